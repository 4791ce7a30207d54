package adhelper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Holds the "Loading Ad..." dialog shown before an app-open ad. The activity must be set before
 * createDialog; the dialog is kept in the static field so a later call can dismiss it.
 */
public final class AdDialogHelper {
    public static Activity activity;
    public static AdDialogHelper instance;
    public static Dialog dialog;

    public AdDialogHelper() {
    }

    public Dialog createDialog(View view) {
        Dialog created = new Dialog(activity);
        // The title feature must be removed before the content is set.
        created.requestWindowFeature(Window.FEATURE_NO_TITLE);
        created.setContentView(view);
        created.setCancelable(false);
        created.setOwnerActivity(activity);
        Window window = created.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog = created;
        return created;
    }

    public void dismissDialog() {
        if (dialog == null || !dialog.isShowing() || activity == null || activity.isFinishing()) {
            return;
        }
        // Dismissing a dialog whose own activity is going away would fail, as its window is gone.
        Activity owner = dialog.getOwnerActivity();
        if (owner != null && owner.isFinishing()) {
            return;
        }
        dialog.dismiss();
    }
}

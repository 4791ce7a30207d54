package listeners;

import android.app.Activity;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;

/**
 * Back button of EnterTextActivity: closes the keyboard and leaves without a result.
 */
public final class BackClickListener implements View.OnClickListener {
    public final EnterTextActivity activity;

    public BackClickListener(EnterTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}

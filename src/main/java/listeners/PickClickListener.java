package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Click handler whose kind selects what to pick. Kind 1 opens the gallery for an image; the result
 * comes back to the activity with request code 101.
 */
public final class PickClickListener implements View.OnClickListener {
    public static final int KIND_GALLERY = 1;
    public static final int REQUEST_PICK_IMAGE = 101;

    public final int kind;
    public final Activity activity;

    public PickClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case KIND_GALLERY: {
                Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            }
        }
    }
}

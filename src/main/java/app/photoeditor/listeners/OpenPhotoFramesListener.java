/*
 * Click listener that starts the PhotoFrames activity from the MainActivity it holds through an
 * explicit intent with no extras; the clicked view is ignored.
 */
package app.photoeditor.listeners;

import android.content.Intent;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoFrames;

public final class OpenPhotoFramesListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenPhotoFramesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PhotoFrames.class);
        activity.startActivity(intent);
    }
}

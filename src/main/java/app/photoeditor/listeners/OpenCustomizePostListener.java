/*
 * Click listener that starts the CustomizePost activity from the MainActivity it holds, using an
 * explicit intent with no extras, whatever view was clicked.
 */
package app.photoeditor.listeners;

import android.content.Intent;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.CustomizePost;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;

public final class OpenCustomizePostListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenCustomizePostListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CustomizePost.class);
        activity.startActivity(intent);
    }
}

/*
 * Click listener that starts the SocialPost activity from the MainActivity it holds through an
 * explicit intent with no extras; the clicked view is ignored.
 */
package app.photoeditor.listeners;

import android.content.Intent;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.SocialPost;

public final class OpenSocialPostListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSocialPostListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SocialPost.class);
        activity.startActivity(intent);
    }
}

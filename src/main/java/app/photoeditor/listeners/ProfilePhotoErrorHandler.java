/*
 * Volley error listener that shows the failed request's error message in a short Toast on the
 * ProfilePhoto screen it holds; it makes no retry and changes no state.
 */
package app.photoeditor.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.ProfilePhoto;

public final class ProfilePhotoErrorHandler implements Response.ErrorListener {
    public final ProfilePhoto profilePhoto;

    public ProfilePhotoErrorHandler(ProfilePhoto profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.profilePhoto, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

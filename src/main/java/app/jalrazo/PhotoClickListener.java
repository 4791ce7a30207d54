/*
 * Opens PhotoView for one saved file. A tap writes the file into the static
 * AppConstants.selectedFile and then starts the activity with a bare intent, so the file reaches
 * the activity only through that shared field.
 */
package app.jalrazo;

import android.content.Intent;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoView;

import constants.AppConstants;

import java.io.File;

public final class PhotoClickListener implements View.OnClickListener {
    public final File file;
    public final CreationAdapter owner;

    public PhotoClickListener(File file, CreationAdapter creationAdapter) {
        this.file = file;
        this.owner = creationAdapter;
    }

    @Override
    public final void onClick(View view) {
        CreationAdapter creationAdapter = this.owner;
        AppConstants.selectedFile = this.file;
        creationAdapter.context.startActivity(new Intent(creationAdapter.context, PhotoView.class));
    }
}

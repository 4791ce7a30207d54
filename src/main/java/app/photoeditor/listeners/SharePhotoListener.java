package app.photoeditor.listeners;


import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoView;

import java.io.File;

import constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shares AppConstants.selectedFile through the system share sheet with a promotional text.
 */
public final class SharePhotoListener implements View.OnClickListener {
    public final PhotoView photoView;

    public SharePhotoListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public void onClick(View view) {
        PhotoView activity = this.photoView;
        String authority = activity.getApplicationContext().getPackageName() + ".provider";
        File sharedImage = AppConstants.selectedFile;
        // selectedFile must be set before this click, or a NullPointerException is thrown.
        Intrinsics.checkNotNull(sharedImage);
        Uri imageUri = FileProvider.getUriForFile(activity, authority, sharedImage);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("Enjoy Photo edit and Download this App free: \n")
                .append(activity.getString(R.string.app_name))
                .append("\nhttps://play.google.com/store/apps/details?id=")
                .append(activity.getPackageName())
                .toString());

        // Lets the receiving app read the content URI; without it the target cannot open the
        // image.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        activity.startActivity(shareIntent);
    }
}

package app.photoeditor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.weltetia.flexmaker.urduflexmaker.mlaps.R;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoView;

import java.io.File;

import constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shares AppConstants.selectedFile directly to the package named below, with a Snackbar fallback.
 */
public final class WhatsAppShareListener implements View.OnClickListener {
    public final PhotoView photoView;

    public WhatsAppShareListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public void onClick(View view) {
        String authority = photoView.getApplicationContext().getPackageName() + ".provider";
        File sharedImage = AppConstants.selectedFile;
        // selectedFile must be set before this click, or a NullPointerException is thrown.
        Intrinsics.checkNotNull(sharedImage);
        // getUriForFile runs before the try, so its IllegalArgumentException for an uncovered path
        // is not turned into the Snackbar.
        Uri imageUri = FileProvider.getUriForFile(photoView,
                authority,
                sharedImage);

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "Enjoy Photo edit and Download this App free: " +
                            photoView.getString(R.string.app_name) +
                            "https://play.google.com/store/apps/details?id=" +
                            photoView.getPackageName());

            shareIntent.setType("image/*");
            // setPackage limits delivery to that one package; if it has no matching activity,
            // startActivity throws ActivityNotFoundException and the catch below shows the
            // Snackbar.
            shareIntent.setPackage("com.whatsapp");
            photoView.startActivity(shareIntent);
        } catch (Exception e) {
            Snackbar.make(photoView.getBinding().getRoot(),
                    "Please Install WhatsApp to share Directly",
                    Snackbar.LENGTH_SHORT).show();
        }
    }
}

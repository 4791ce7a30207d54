/*
 * Handles two click actions chosen by kind, with owner cast to the activity that kind expects.
 * Kind 0 treats owner as MainActivity and hands AdManager.show an OpenSayingsAction, whose invoke
 * starts IKSayings. Every other kind treats owner as SocialPost. Its shared bitmap is written as a
 * PNG into the cache, turned into a content URI through FileProvider and sent with an ACTION_SEND
 * intent. An owner of the wrong type for the kind fails with ClassCastException at click time.
 */
package app.photoeditor.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.SocialPost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity owner;
    public ActionClickListener(AppCompatActivity owner, int kind) {
        this.kind  =  kind;
       this.owner = owner;
       }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                AdManager.show(activity, new OpenSayingsAction(activity));
                break;
            }

        default: {
            SocialPost activity = (SocialPost) owner;
                        // A null bitmap skips the share entirely, so an image.png left from an
                        // earlier share is never sent again.
                        if (activity.getSharedBitmap() != null) {
                            try {
                                File cachePath = new File(activity.getCacheDir(), "images");
                                // The mkdirs result is ignored; if the folder cannot be made, the
                                // FileOutputStream below throws FileNotFoundException, an
                                // IOException, and the catch ends the click.
                                cachePath.mkdirs();
                                // Every share writes to the same image.png, overwriting the
                                // previous one.
                                FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
                                Bitmap bitmap = activity.getSharedBitmap();
                                Intrinsics.checkNotNull(bitmap);
                                // PNG is lossless, so the quality argument 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.close();
                            } catch (IOException e) {
                                // Nothing is shared when the image could not be written.
                                e.printStackTrace();
                                return;
                            }

                            File cachePath = new File(activity.getCacheDir(), "images");
                            File fileUri = new File(cachePath, "image.png");
                            // The authority is the app's package name plus .provider;
                            // getUriForFile throws IllegalArgumentException if no FileProvider
                            // with that authority covers this cache file.
                            Uri uri = FileProvider.getUriForFile(
                                    activity, activity.getApplicationContext().getPackageName() + ".provider", fileUri
                            );

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.putExtra(Intent.EXTRA_TEXT,
                                    new StringBuilder("Enjoy Photo edit and Download this App free: ")
                                            .append(activity.getString(R.string.app_name))
                                            .append("https://play.google.com/store/apps/details?id=")
                                            .append(activity.getPackageName())
                                            .toString()
                            );

                            // Without this flag the receiving app could not read the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setType("image/*");

                            activity.startActivity(shareIntent);
                        }
                    break;

        }

        }

    }
}

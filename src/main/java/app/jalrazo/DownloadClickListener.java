/*
 * Renders a quote row's working layout into a bitmap and saves it twice. A JPEG goes to the shared
 * Pictures collection, and a PNG goes to a numbered file in an app-private folder. The PNG path is
 * then stored in AppConstants.selectedFile. On Android Q and later the JPEG is written through
 * MediaStore, and on older versions it goes straight to the public Pictures directory. Checked
 * exceptions from file work leave onClick unchanged through sneakyThrow.
 */
package app.jalrazo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import constants.AppConstants;

public final class DownloadClickListener implements View.OnClickListener {
    public final QuoteAdapter owner;
    public final QuoteAdapter.QuoteViewHolder holder;

    public DownloadClickListener(QuoteAdapter owner, QuoteAdapter.QuoteViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            QuoteAdapter quoteAdapter = this.owner;
            // The folder sits under the app's internal files directory, and its name comes from a
            // string resource. mkdirs returns false when the folder already exists, so the exists
            // check below decides how to go on.
            File file = new File(quoteAdapter.context.getFilesDir(), quoteAdapter.context.getString(R.string.folder_name));
            file.mkdirs();
            String fileName;
            if (file.exists()) {
                // The name is the number of existing entries plus one. For example, 3 files give
                // "4.png". Where that name is taken, e.g. after an earlier save was removed, the
                // next free number is used, so no saved creation is overwritten.
                int sizeOfFiles = file.listFiles().length + 1;
                while (new File(file, sizeOfFiles + ".png").exists()) {
                    sizeOfFiles++;
                }
                fileName = sizeOfFiles + ".png";
            } else {
                fileName = "";
            }
            File savedFile = new File(file, fileName);
            // Any file already at the chosen path is removed before the PNG is written.
            if (savedFile.exists()) {
                savedFile.delete();
            }

            View workingLayout = this.holder.workingLayout;
            // The bitmap takes the layout's current on-screen size. A layout that has not been
            // measured has width or height 0, and createBitmap rejects that with an
            // IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(workingLayout.getWidth(), workingLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            workingLayout.draw(canvas);
            // Because the name is the current time in milliseconds, two downloads get different
            // JPEG names unless they fall in the same millisecond.
            String jpgName = System.currentTimeMillis() + ".jpg";
            OutputStream fout;
            // From Q on, the image is inserted into MediaStore with RELATIVE_PATH set to Pictures
            // and written through the returned content URI. Earlier versions open a
            // FileOutputStream on a file path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Context context = quoteAdapter.context;
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, jpgName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (uri != null) {
                            fout = contentResolver.openOutputStream(uri);
                        } else {
                            fout = null;
                        }
                    } else {
                        fout = null;
                    }
                } else {
                    fout = null;
                }
            } else {
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File jpg = new File(pictures, jpgName);
                fout = new FileOutputStream(jpg);
            }
            // If the context, resolver, inserted URI or stream is null, the JPEG and its toast are
            // skipped silently, but the PNG copy below is still written.
            if (fout != null) {
                try (OutputStream out = fout) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Toast.makeText(quoteAdapter.context, "Downloaded", Toast.LENGTH_SHORT).show();
                }
            }

            // A failed PNG write is only logged, and selectedFile keeps the last file that was
            // saved whole. try-with-resources closes the stream even if compress or flush throws.
            try (FileOutputStream pngOut = new FileOutputStream(savedFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
                pngOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // The selected file is set only after the PNG is written, because a write failure
            // returns first.
            AppConstants.selectedFile = savedFile;
            workingLayout.draw(canvas);
        } catch (Throwable thrown) {
            // The original exception is thrown unwrapped, so an IOException from mkdirs, listFiles
            // or the streams reaches the click dispatcher with its own type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails. At the call site T becomes
        // RuntimeException, which lets checked throwables through without a throws clause. The
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}

/*
 * Shows each media item as a background image with a quote and a row of action buttons, and holds
 * the state those buttons share. On each bind the quote list is rebuilt by chaining
 * QuoteUtils.addQuote over quote1 to quote39 and then appending quote40. The item's URL is loaded
 * into sayingImage with Glide, and the text is taken from position i of getQuotes(). Six listener
 * classes are attached on each bind; each gets the adapter and, where needed, the holder or
 * position. setImageUri draws a chosen image into imageViewSet, and saveToCache and saveToPictures
 * write bitmaps as JPEG files.
 */
package app.jalrazo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import media.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import utils.QuoteUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class QuoteAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The cast only narrows the declared type, because any function that accepts a supertype of
     * Integer also accepts an Integer.
     */
    public final Function1<Integer, Unit> onSelect;

    /**
     * Replaced by a fresh list at the start of every onBindViewHolder, so it holds only what the
     * latest bind built, whichever row that was.
     */
    public ArrayList<String> quotes;

    /**
     * setImageUri loads into this view, so it has to be assigned before that method is called.
     */
    public ImageView imageViewSet;

    /**
     * Holds the last URI passed to setImageUri.
     */
    public Uri imageUri;

    /**
     * Overwritten on every bind with the item at the bound position, so it tracks the most
     * recently bound row.
     */
    public MediaItem selectedItem;

    /**
     * Reset to false on every bind; setImageUri also clears it.
     */
    public boolean imagePending;

    /**
     * Rows to show; getItemCount returns its size, which bounds position i in onBindViewHolder
     * (with three items, i runs 0 to 2).
     */
    public List<? extends MediaItem> items;

    public List<? extends MediaItem> originalItems;

    /**
     * Reset to false on every bind and set to true by setImageUri.
     */
    public boolean imageSet;

    public QuoteAdapter(Context context, Function1<? super Integer, Unit> onSelect) {
        this.context = context;
        this.onSelect = (Function1<Integer, Unit>) onSelect;
        this.items = new ArrayList<>();
        this.originalItems = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to its parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ik_sayings, viewGroup, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuoteViewHolder holder = (QuoteViewHolder) viewHolder;
        QuoteAdapter adapter = this;
        // A fresh empty list becomes quotes before the chain starts, so the getQuotes() passed to
        // the first addQuote call does not carry the previous bind's quotes.
        ArrayList<String> quotes = new ArrayList<>();
        adapter.quotes = quotes;
        quotes.clear();
        // The quote list is rebuilt from the string resources on every bind.
        ArrayList<String> quotes1 = QuoteUtils.addQuote(adapter.context, R.string.quote1, getQuotes(), adapter);
        ArrayList<String> quotes2 = QuoteUtils.addQuote(this.context, R.string.quote2, quotes1, adapter);
        ArrayList<String> quotes3 = QuoteUtils.addQuote(this.context, R.string.quote3, quotes2, adapter);
        ArrayList<String> quotes4 = QuoteUtils.addQuote(this.context, R.string.quote4, quotes3, adapter);
        ArrayList<String> quotes5 = QuoteUtils.addQuote(this.context, R.string.quote5, quotes4, adapter);
        ArrayList<String> quotes6 = QuoteUtils.addQuote(this.context, R.string.quote6, quotes5, adapter);
        ArrayList<String> quotes7 = QuoteUtils.addQuote(this.context, R.string.quote7, quotes6, adapter);
        ArrayList<String> quotes8 = QuoteUtils.addQuote(this.context, R.string.quote8, quotes7, adapter);
        ArrayList<String> quotes9 = QuoteUtils.addQuote(this.context, R.string.quote9, quotes8, adapter);
        ArrayList<String> quotes10 = QuoteUtils.addQuote(this.context, R.string.quote10, quotes9, adapter);
        ArrayList<String> quotes11 = QuoteUtils.addQuote(this.context, R.string.quote11, quotes10, adapter);
        ArrayList<String> quotes12 = QuoteUtils.addQuote(this.context, R.string.quote12, quotes11, adapter);
        ArrayList<String> quotes13 = QuoteUtils.addQuote(this.context, R.string.quote13, quotes12, adapter);
        ArrayList<String> quotes14 = QuoteUtils.addQuote(this.context, R.string.quote14, quotes13, adapter);
        ArrayList<String> quotes15 = QuoteUtils.addQuote(this.context, R.string.quote15, quotes14, adapter);
        ArrayList<String> quotes16 = QuoteUtils.addQuote(this.context, R.string.quote16, quotes15, adapter);
        ArrayList<String> quotes17 = QuoteUtils.addQuote(this.context, R.string.quote17, quotes16, adapter);
        ArrayList<String> quotes18 = QuoteUtils.addQuote(this.context, R.string.quote18, quotes17, adapter);
        ArrayList<String> quotes19 = QuoteUtils.addQuote(this.context, R.string.quote19, quotes18, adapter);
        ArrayList<String> quotes20 = QuoteUtils.addQuote(this.context, R.string.quote20, quotes19, adapter);
        ArrayList<String> quotes21 = QuoteUtils.addQuote(this.context, R.string.quote21, quotes20, adapter);
        ArrayList<String> quotes22 = QuoteUtils.addQuote(this.context, R.string.quote22, quotes21, adapter);
        ArrayList<String> quotes23 = QuoteUtils.addQuote(this.context, R.string.quote23, quotes22, adapter);
        ArrayList<String> quotes24 = QuoteUtils.addQuote(this.context, R.string.quote24, quotes23, adapter);
        ArrayList<String> quotes25 = QuoteUtils.addQuote(this.context, R.string.quote25, quotes24, adapter);
        ArrayList<String> quotes26 = QuoteUtils.addQuote(this.context, R.string.quote26, quotes25, adapter);
        ArrayList<String> quotes27 = QuoteUtils.addQuote(this.context, R.string.quote27, quotes26, adapter);
        ArrayList<String> quotes28 = QuoteUtils.addQuote(this.context, R.string.quote28, quotes27, adapter);
        ArrayList<String> quotes29 = QuoteUtils.addQuote(this.context, R.string.quote29, quotes28, adapter);
        ArrayList<String> quotes30 = QuoteUtils.addQuote(this.context, R.string.quote30, quotes29, adapter);
        ArrayList<String> quotes31 = QuoteUtils.addQuote(this.context, R.string.quote31, quotes30, adapter);
        ArrayList<String> quotes32 = QuoteUtils.addQuote(this.context, R.string.quote32, quotes31, adapter);
        ArrayList<String> quotes33 = QuoteUtils.addQuote(this.context, R.string.quote33, quotes32, adapter);
        ArrayList<String> quotes34 = QuoteUtils.addQuote(this.context, R.string.quote34, quotes33, adapter);
        ArrayList<String> quotes35 = QuoteUtils.addQuote(this.context, R.string.quote35, quotes34, adapter);
        ArrayList<String> quotes36 = QuoteUtils.addQuote(this.context, R.string.quote36, quotes35, adapter);
        ArrayList<String> quotes37 = QuoteUtils.addQuote(this.context, R.string.quote37, quotes36, adapter);
        ArrayList<String> quotes38 = QuoteUtils.addQuote(this.context, R.string.quote38, quotes37, adapter);
        ArrayList<String> quotes39 = QuoteUtils.addQuote(this.context, R.string.quote39, quotes38, adapter);
        // quote40 is read from the resources and added straight to the list returned by the last
        // addQuote call, not through QuoteUtils.
        quotes39.add(this.context.getResources().getString(R.string.quote40));
        adapter.imagePending = false;
        adapter.imageSet = false;
        List<? extends MediaItem> list = adapter.items;
        // Both mediaItem and selectedItem read position i from items.
        MediaItem mediaItem = list == null ? null : list.get(i);
        adapter.selectedItem = adapter.items.get(i);
        RequestManager requestManager = Glide.with(adapter.context);
        ((RequestBuilder) requestManager.load(mediaItem.url).centerCrop()).into(holder.sayingImage);
        // Rows map to quotes by index; ArrayList.get throws IndexOutOfBoundsException when i is at
        // or beyond the size of getQuotes().
        holder.quoteText.setText(getQuotes().get(i));
        // Ref.IntRef is Kotlin's mutable int holder, so the change-image listener receives a box
        // whose element can be updated after this method returns, not a fixed int.
        Ref.IntRef position = new Ref.IntRef();
        position.element = i;
        // Every listener is replaced on each bind; the copy, select and edit listeners get the
        // position as a plain int captured at this point.
        holder.changeButton.setOnClickListener(new ImageCycleClickListener(position, this, holder));
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, holder));
        holder.copyButton.setOnClickListener(new CopyClickListener(this, i));
        holder.shareButton.setOnClickListener(new ShareClickListener(holder, this));
        holder.cameraButton.setOnClickListener(new SelectClickListener(this, holder, i));
        holder.editButton.setOnClickListener(new PhotoClickListener2(this, mediaItem, holder, i));
    }

    public final ArrayList<String> getQuotes() {
        return this.quotes;
    }

    /**
     * Loads the URI as a bitmap, center-cropped, into imageViewSet, then marks the image as set
     * and no longer pending. The flags change at once, before Glide's asynchronous load completes.
     */
    public final void setImageUri(Uri uri) {
        this.imageUri = uri;
        RequestManager requestManager = Glide.with(this.context);
        RequestBuilder requestBuilder = (RequestBuilder) requestManager.asBitmap().load(this.imageUri).centerCrop();
        requestBuilder.into(this.imageViewSet);
        this.imageSet = true;
        this.imagePending = false;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the external cache and returns a content URI
     * for sharing, or null if the write fails.
     */
    public final Uri saveToCache(Bitmap bitmap) {
        // The file is named after System.currentTimeMillis() with a .jpg suffix and placed in the
        // app's external cache directory.
        File file = new File(this.context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            // A write failure is only printed, and no URI is returned for the missing or
            // incomplete file.
            e.printStackTrace();
            return null;
        }
        // The URI is built only after the stream is closed. FileProvider.getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths configured for this
        // authority.
        return FileProvider.getUriForFile(this.context, "com.weltetia.flexmaker.urduflexmaker.mlaps.provider", file);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's external Pictures directory and
     * returns the file's absolute path. It returns null when that directory is unavailable or when
     * the write throws IOException.
     */
    public final String saveToPictures(Context context, Bitmap bitmap) {
        String path;
        try {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable, and then
            // nothing is written.
            if (externalFilesDir == null) {
                path = null;
            } else {
                File file = new File(externalFilesDir, System.currentTimeMillis() + ".jpg");
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                // The path is read only after the inner try block has closed the stream.
                path = file.getAbsolutePath();
            }
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up the row's views once per inflated row so later binds reuse them. As a non-static
     * inner class, each holder also keeps a reference to its adapter.
     */
    public final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public ImageView sayingImage;
        public ImageView changeButton;
        public ImageView downloadButton;
        public TextView quoteText;
        public ImageView copyButton;
        public ImageView cameraButton;
        public ImageView editButton;
        public ConstraintLayout workingLayout;
        public ImageView shareButton;

        public QuoteViewHolder(View view) {
            super(view);
            this.sayingImage = view.findViewById(R.id.ivSayings);
            this.changeButton = view.findViewById(R.id.ivChange);
            this.downloadButton = view.findViewById(R.id.ivDownload);
            this.shareButton = view.findViewById(R.id.ivShare);
            this.copyButton = view.findViewById(R.id.ivCopy);
            this.cameraButton = view.findViewById(R.id.ivCamera);
            this.quoteText = view.findViewById(R.id.tvQuote);
            this.editButton = view.findViewById(R.id.ivEdit);
            this.workingLayout = view.findViewById(R.id.workingConstraint);
        }
    }
}

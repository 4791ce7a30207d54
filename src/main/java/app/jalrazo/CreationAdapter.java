/*
 * Shows a grid or list of image files as thumbnails, and each item opens its file through
 * PhotoClickListener. The file list starts empty and is replaced from outside through the public
 * files field. Each ViewHolder looks up its ImageView once, so binding only sets the image URI and
 * the click handler.
 */
package app.jalrazo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CreationAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Any code that swaps this list must also tell the adapter the data changed, because
     * getItemCount and onBindViewHolder read whatever list is here at call time.
     */
    public List<? extends File> files;

    public CreationAdapter(Context context) {
        this.context = context;
        this.files = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.creation_view, viewGroup, false);
        return new CreationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) holder;
        File file = this.files.get(position);
        creationViewHolder.thumbnail.setImageURI(Uri.fromFile(file));
        // Each bind makes a new listener that holds the file and this adapter, so a recycled view
        // always opens the file it currently shows.
        creationViewHolder.itemView.setOnClickListener(new PhotoClickListener(file, this));
    }

    public static final class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public CreationViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.image);
        }
    }
}

package slider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the ViewPager2-based home slider: each page is a full-size ImageView showing one
 * SliderItem's image (centerCrop). Callers replace items and notify the adapter themselves.
 */
public final class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderHolder> {
    private final Context context;
    public List<SliderItem> items = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final SliderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // ViewPager2 requires every page to fill it in both directions.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SliderHolder(imageView);
    }

    @Override
    public final void onBindViewHolder(SliderHolder holder, int position) {
        SliderItem item = items.get(position);
        holder.image.setImageDrawable(item.image);
        holder.image.setContentDescription(item.title);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class SliderHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public SliderHolder(ImageView imageView) {
            super(imageView);
            this.image = imageView;
        }
    }
}

/*
 * Supplies a RecyclerView with color swatches. The constructor fills colors once,
 * onCreateViewHolder inflates color_view for each row, and onBindViewHolder paints the swatch and
 * attaches a ColorClickListener holding that row's color int. Taps then reach the shared
 * ColorListener, either as showColorPicker for the first row or as onColorSelected with the color.
 */
package app.jalrazo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.util.ArrayList;

import listeners.ColorListener;

/**
 * A fixed palette of 36 colors. Entry 0, fully transparent, opens the color picker.
 */
public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Callback read by ColorClickListener on every tap; it is set once and shared by all rows.
     */
    public final ColorListener listener;
    /**
     * Packed ARGB ints, one per row. getItemCount follows this list's size, so replacing or
     * changing the list needs a notify call before the view catches up.
     */
    public ArrayList<Integer> colors;

    public static final class ColorHolder extends RecyclerView.ViewHolder {
        public TextView colorBox;

        public ColorHolder(View view) {
            super(view);
            // Looks up the box once per inflated view, so later binds reuse it instead of
            // searching the view tree again.
            this.colorBox = view.findViewById(R.id.box);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorHolder colorHolder = (ColorHolder) viewHolder;
        int color = this.colors.get(i);
        // Row 0 shows the picker placeholder from color_view, set again here because a holder
        // rebound from a colour row still has that colour. Painting its alpha-0 value would leave
        // the box see-through.
        if (i != 0) {
            colorHolder.colorBox.setBackgroundColor(color);
        } else {
            colorHolder.colorBox.setBackgroundResource(R.drawable.ic_pick_color);
        }
        // A new listener is made on each bind because the color differs per row, and the holder
        // may have shown another row before.
        colorHolder.itemView.setOnClickListener(new ColorClickListener(colorHolder, this, color));
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params from color_view apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_view, viewGroup, false);
        return new ColorHolder(view);
    }

    public ColorAdapter(Context context, ColorListener colorListener) {
        this.listener = colorListener;
        ArrayList<Integer> colorArrayList = new ArrayList<Integer>();
        // With eight hex digits, parseColor reads the first two as alpha, so "#00FFFFFF" yields
        // 0x00FFFFFF with alpha 0.
        colorArrayList.add(Color.parseColor("#00FFFFFF"));
        // Six-digit strings get alpha FF, so "#000000" becomes 0xFF000000, and every swatch from
        // here on is opaque.
        colorArrayList.add(Color.parseColor("#000000"));
        colorArrayList.add(Color.parseColor("#FFFFFF"));
        colorArrayList.add(Color.parseColor("#7dfaf2"));
        colorArrayList.add(Color.parseColor("#045e58"));
        colorArrayList.add(Color.parseColor("#81b5b2"));
        colorArrayList.add(Color.parseColor("#4aa7f7"));
        colorArrayList.add(Color.parseColor("#0d5ca1"));
        colorArrayList.add(Color.parseColor("#073761"));
        colorArrayList.add(Color.parseColor("#1328e8"));
        colorArrayList.add(Color.parseColor("#09147a"));
        colorArrayList.add(Color.parseColor("#4a12b3"));
        colorArrayList.add(Color.parseColor("#2f057d"));
        colorArrayList.add(Color.parseColor("#8423d9"));
        colorArrayList.add(Color.parseColor("#44067a"));
        colorArrayList.add(Color.parseColor("#9a16c9"));
        colorArrayList.add(Color.parseColor("#6c128c"));
        colorArrayList.add(Color.parseColor("#420459"));
        colorArrayList.add(Color.parseColor("#d329e6"));
        colorArrayList.add(Color.parseColor("#82108f"));
        colorArrayList.add(Color.parseColor("#43034a"));
        colorArrayList.add(Color.parseColor("#e615b5"));
        colorArrayList.add(Color.parseColor("#9e107d"));
        colorArrayList.add(Color.parseColor("#52023f"));
        colorArrayList.add(Color.parseColor("#cbeb4d"));
        colorArrayList.add(Color.parseColor("#7a9415"));
        colorArrayList.add(Color.parseColor("#4d5e08"));
        colorArrayList.add(Color.parseColor("#a5fa50"));
        colorArrayList.add(Color.parseColor("#6dba20"));
        colorArrayList.add(Color.parseColor("#3d6e0c"));
        colorArrayList.add(Color.parseColor("#65e687"));
        colorArrayList.add(Color.parseColor("#1ba13f"));
        colorArrayList.add(Color.parseColor("#07591d"));
        colorArrayList.add(Color.parseColor("#eb3636"));
        colorArrayList.add(Color.parseColor("#ab1f1f"));
        colorArrayList.add(Color.parseColor("#7d0404"));
        // Keep the transparent entry first. ColorClickListener and onBindViewHolder both treat
        // index 0 as the color picker's row, so moving it would break opening the picker.
        this.colors = colorArrayList;
    }
}

/*
 * Shows the main tabs, each with its name and icon drawable. Each row gets a TabClickListener that
 * reads the holder's current position when tapped and reports that tab's id to the TabListener.
 */
package app.jalrazo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.util.ArrayList;
import java.util.List;

import listeners.TabListener;

import maintab.MainTab;

public final class TabAdapter extends RecyclerView.Adapter {
    public Context context;
    public final TabListener listener;
    /**
     * Starts empty. setTabs stores the caller's list itself, not a copy, so later changes to that
     * list are what binds and clicks read.
     */
    public List<MainTab> tabs;

    public static final class TabHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public TabHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.icon);
            this.name = view.findViewById(R.id.name);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TabHolder tabHolder = (TabHolder) viewHolder;
        MainTab tab = this.tabs.get(i);
        tabHolder.name.setText(tab.name);
        // tab.icon is a drawable resource id, resolved through the adapter's context on each bind.
        tabHolder.icon.setImageDrawable(this.context.getDrawable(tab.icon));
        tabHolder.itemView.setOnClickListener(new TabClickListener(this, tabHolder));
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_view, viewGroup, false);
        return new TabHolder(view);
    }

    /**
     * This only swaps the reference; rows redraw once the caller notifies the adapter of the
     * change.
     */
    public final void setTabs(List<MainTab> mainTabs) {
        this.tabs = mainTabs;
    }

    public TabAdapter(Context context, TabListener tabListener) {
        this.context = context;
        this.listener = tabListener;
        this.tabs = new ArrayList<MainTab>();
    }
}

package app.jalrazo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TabClickListener implements View.OnClickListener {
    public final TabAdapter owner;
    public final TabAdapter.TabHolder holder;

    public TabClickListener(TabAdapter tabAdapter, TabAdapter.TabHolder tabHolder) {
        this.owner = tabAdapter;
        this.holder = tabHolder;
    }

    @Override
    public final void onClick(View view) {
        TabAdapter tabAdapter = this.owner;
        // The index comes from the holder at click time, not from a value captured at
        // bind. The list read is also the one current at click time. While the list is being
        // updated the holder has no position, and the tap is ignored.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        tabAdapter.listener.onTabSelected(tabAdapter.tabs.get(position)
            .id);
    }
}

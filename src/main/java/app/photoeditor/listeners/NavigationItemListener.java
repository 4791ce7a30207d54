package app.photoeditor.listeners;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.R;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;

/**
 * Holds the MainActivity it was built with, for use as a NavigationView.OnNavigationItemSelectedListener.
 * Each drawer item carries the id of the home tile it stands for, so a pick opens the screen that tile opens.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        activity.findViewById(item.getItemId()).performClick();
        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START);
        return true;
    }
}

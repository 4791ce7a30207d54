package app.photoeditor.listeners;

import com.google.android.material.navigation.NavigationView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;

/**
 * Holds the MainActivity it was built with, for use as a NavigationView.a_2.
 */
public final class NavigationItemListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Checks MainActivity under Robolectric: each home tile and the drawer's creation item must start
 * its own screen, and navigating from the drawer must also close it. Back must first close an open
 * drawer, then show an exit dialog whose cancel button keeps the activity and whose exit button
 * finishes it. assertClosing steps the drawer's slide by hand inside AppTestBase's idleUntil until
 * the drawer reports closed.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    @Test
    public void tilesAndDrawerOpenTheirScreens() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tiles and screens are parallel arrays: the tile at index i must start the screen at the
        // same index, so a new tile needs its screen added at the same place.
        int[] tiles = {R.id.profilePhoto, R.id.profileFrame, R.id.socialPost, R.id.customFlex, R.id.creation, R.id.ikSaying};
        Class<?>[] screens = {ProfilePhoto.class, PhotoFrames.class, SocialPost.class, CustomizePost.class,
                MyCreation.class, IKSayings.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Passing false opens the drawer at once, with no slide to wait for.
        drawer.openDrawer(Gravity.START, false);
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.creation, 0);
        assertEquals(MyCreation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertClosing(drawer);
    }

    @Test
    public void backClosesDrawerThenAsksBeforeExit() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, the first back press only closes it and shows no dialog.
        home.onBackPressed();
        assertClosing(drawer);
        assertNull(ShadowDialog.getLatestDialog());

        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel dismisses the dialog and leaves the activity running; the next back press shows
        // the dialog again, and exit then finishes the activity.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    private static void assertClosing(DrawerLayout drawer) throws InterruptedException {
        // Robolectric does not draw, so the slide is stepped here as draw() would.
        idleUntil(() -> {
            // Each poll advances the drawer's settle by one step; isDrawerOpen turns false only
            // once the drawer has slid fully shut, so without this call the condition would not
            // become true.
            drawer.computeScroll();
            return !drawer.isDrawerOpen(Gravity.START);
        });
    }
}

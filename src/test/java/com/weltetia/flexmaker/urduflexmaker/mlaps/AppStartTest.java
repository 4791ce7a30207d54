/*
 * Follows a cold start the way a user makes one. It takes the launcher intent, runs Splash until
 * it starts the home screen, and then waits for the catalog fetched from the local content server.
 * It then reads the home screen's tiles, drawer menu and slider page count. It also saves a
 * screenshot to target/home.png and prints a summary, so the run leaves something to look at. The
 * assertions pin the counts: six tiles, six drawer items and three slides.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cache.AssetCache;

/** The app as a user starts it: the launcher intent, Splash, then the home screen (also the README's start command). */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherIntentReachesHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startContentServer(app);
        // Resolving the launch intent through the package manager proves the manifest marks a
        // launcher activity, instead of naming Splash directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Moves the clock on two seconds, so a delayed hand-off from Splash has run. If nothing
        // was started, next is null and the test fails at getComponent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Only posts is waited on. The other catalog counts printed below are whatever they are at
        // that moment.
        idleUntil(() -> !AssetCache.posts.isEmpty());
        List<String> tiles = new ArrayList<>();
        for (int id : new int[]{R.id.profilePhoto, R.id.profileFrame, R.id.socialPost, R.id.customFlex, R.id.creation, R.id.ikSaying}) {
            // Each tile's label is taken as the first text found inside it. A tile with no
            // TextView at all gives null and fails the check below.
            tiles.add(firstText(home.findViewById(id)));
        }
        Menu drawer = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < drawer.size(); i++) {
            items.add(drawer.getItem(i).getTitle().toString());
        }
        // The slider page count is read from the ViewPager2 that sits as the first child of the
        // slider view.
        int slides = ((ViewPager2) ((ViewGroup) home.findViewById(R.id.webSliderView)).getChildAt(0)).getAdapter().getItemCount();
        View root = home.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen (" + home.getClass().getSimpleName() + ")"
                + "\n  title: " + home.getTitle()
                + "\n  slider: " + slides + " images"
                + "\n  tiles: " + tiles
                + "\n  drawer: " + items
                + "\n  catalog: " + AssetCache.posts.size() + " posts, " + AssetCache.frames.size() + " frames, "
                + AssetCache.banners.size() + " banners, " + AssetCache.backgrounds.size() + " backgrounds, "
                + AssetCache.sayings.size() + " sayings, " + AssetCache.avatars.size() + " avatars"
                + "\n  screenshot: " + png.getAbsolutePath());
        assertEquals(6, tiles.size());
        assertFalse(tiles.contains(null));
        assertEquals(6, items.size());
        assertEquals(3, slides);
    }

    /**
     * Searches depth first, in child order, and returns the first TextView's text. For example, a
     * tile holding an image and then a label returns the label. An empty label gives "" rather
     * than null, so it still counts as present.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}

/*
 * Checks how the app's ads behave when no ad network answers. It checks three cases. An
 * interstitial request with nothing to show must let the next step run at once. An app-open ad the
 * manager already holds must be shown on the current screen when the app returns to the
 * foreground. A screen whose native ad fails must hide its ad card and still log its analytics
 * event. Each test builds a real activity with Robolectric and runs the main looper by hand.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltetia.flexmaker.urduflexmaker.mlaps.Ads.AppOpenAdClass;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MyCreation;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ads.AdManager;
import kotlin.Unit;

public class AdsTest extends AppTestBase {

    @Test
    public void interstitialWithoutAdContinuesAtOnce() {
        MyCreation screen = Robolectric.buildActivity(MyCreation.class).setup().get();
        // Back must finish this screen right away, without waiting for an ad to show.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The no-fill answer to the load started above arrives; the next step still runs at once.
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger steps = new AtomicInteger();
        // The step is a Kotlin function type, so the lambda returns Unit.INSTANCE. The count is
        // read without running the looper again, so show must call the step before it returns.
        AdManager.show(screen, () -> { steps.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(1, steps.get());
    }

    @Test
    public void cachedAppOpenAdIsShownWhenTheAppReturns() throws Exception {
        MyCreation screen = Robolectric.buildActivity(MyCreation.class).setup().get();
        // The manager instance is held in the private static field appOpenAdManager, so the test
        // reads it by reflection once the screen is built.
        Field created = Class.forName("com.weltetia.flexmaker.urduflexmaker.mlaps.Ads.AppOpenKt")
                .getDeclaredField("appOpenAdManager");
        created.setAccessible(true);
        AppOpenAdClass manager = (AppOpenAdClass) created.get(null);
        List<Activity> shown = new ArrayList<>();
        // The fake ad only records which activity it was shown on and ignores the content
        // callback, so no dismissal code runs.
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown.add(activity);
            }
        };
        Method foregrounded = AppOpenAdClass.class.getDeclaredMethod("onAppForegrounded");
        foregrounded.setAccessible(true);
        foregrounded.invoke(manager);
        // Moves the looper clock on by 1.5 s, so any show that the foreground handler posts with a
        // delay up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The list must hold exactly one entry, the current screen: one show per return to the
        // foreground.
        assertEquals(Arrays.asList(screen), shown);
    }

    @Test
    public void nativeCardHiddenWhenNoAdAndScreenLogged() {
        PhotoView screen = Robolectric.buildActivity(PhotoView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad to fill it, the native card must be GONE rather than left as an empty gap.
        assertEquals(View.GONE, screen.getBinding().nativeAdContainerAd.getVisibility());
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(screen).getLoggedEvents();
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("PhotoView", last.name);
        assertEquals("PhotoView", last.params.getString("PhotoView"));
    }
}

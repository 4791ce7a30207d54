package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MyCreation;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ads.AdManager;
import kotlin.Unit;

public class AdsTest extends AppTestBase {

    @Test
    public void interstitialWithoutAdContinuesAtOnce() {
        MyCreation screen = Robolectric.buildActivity(MyCreation.class).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The no-fill answer to the load started above arrives; the next step still runs at once.
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger steps = new AtomicInteger();
        AdManager.show(screen, () -> { steps.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(1, steps.get());
    }

    @Test
    public void nativeCardHiddenWhenNoAdAndScreenLogged() {
        PhotoView screen = Robolectric.buildActivity(PhotoView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.getBinding().nativeAdContainerAd.getVisibility());
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(screen).getLoggedEvents();
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("PhotoView", last.name);
        assertEquals("PhotoView", last.params.getString("PhotoView"));
    }
}

/*
 * Checks small helper classes against fixed inputs: ArgbEvaluator's colour blend,
 * AnimationUtils.lerp's clamped window, ChildrenAlphaProperty on a FrameLayout with one child,
 * ThemeOverlayWrapper's wrapping and PackageHelper's answers for the app's own package. Each test
 * stands alone and needs only the Robolectric application.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.animation.AnimationUtils;
import app.animation.ArgbEvaluator;
import app.animation.ChildrenAlphaProperty;
import app.permission.PackageHelper;
import app.theme.ThemeOverlayWrapper;

public class LibraryClassesTest extends AppTestBase {

    @Test
    public void argbEvaluatorBlendsInLinearLight() {
        // At fractions 0 and 1 the start and end colours come back exactly, including the end
        // colour's zero alpha.
        assertEquals(0xFFFF0000, ArgbEvaluator.INSTANCE.evaluate(0f, 0xFFFF0000, 0x000000FF));
        assertEquals(0x000000FF, ArgbEvaluator.INSTANCE.evaluate(1f, 0xFFFF0000, 0x000000FF));
        // Halfway from opaque red to transparent blue, alpha blends directly and 255 to 0 gives
        // 0x80. Red and blue each end at 0xBA rather than 0x80, because the channels are mixed as
        // linear light, and half intensity re-encodes well above half of 255.
        assertEquals(0x80BA00BA, ArgbEvaluator.INSTANCE.evaluate(0.5f, 0xFFFF0000, 0x000000FF));
    }

    @Test
    public void lerpClampsOutsideTheRange() {
        // The last argument is mapped from the window 0.2..0.6 onto 10..20: 0.4 lies halfway and
        // gives 15, 0.1 below the window gives 10, and 0.9 above it gives 20.
        assertEquals(10f, AnimationUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(15f, AnimationUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.4f), 1e-4f);
        assertEquals(20f, AnimationUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.9f), 0f);
    }

    @Test
    public void childrenAlphaIsKeptAndPassedToChildren() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(group.getContext());
        group.addView(child);
        // A group whose value was never set reads 1, and a value that is set is both kept on the
        // group and applied to each child's alpha.
        assertEquals(1f, ChildrenAlphaProperty.INSTANCE.get(group));
        ChildrenAlphaProperty.INSTANCE.set(group, 0.3f);
        assertEquals(0.3f, ChildrenAlphaProperty.INSTANCE.get(group));
        assertEquals(0.3f, child.getAlpha(), 0f);
    }

    @Test
    public void themeOverlayIsWrappedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The application context comes back as the very same object.
        assertSame(app, ThemeOverlayWrapper.wrapWithThemeOverlay(app, null, 0, 0));
        Context themed = new android.view.ContextThemeWrapper(app, R.style.AppTheme);
        themed.getTheme().applyStyle(R.style.Widget_MaterialComponents_BottomAppBar_Colored, true);
        // After the BottomAppBar Colored style is applied, a new androidx ContextThemeWrapper
        // carrying the BottomAppBar Primary overlay is returned. Passing that result back in
        // returns it unchanged, so the overlay is not stacked twice.
        Context wrapped = ThemeOverlayWrapper.wrapWithThemeOverlay(themed, null, 0, 0);
        assertNotSame(themed, wrapped);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_BottomAppBar_Primary, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertSame(wrapped, ThemeOverlayWrapper.wrapWithThemeOverlay(wrapped, null, 0, 0));
    }

    @Test
    public void packageHelperAnswersForOwnPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageHelper helper = new PackageHelper(app);
        // For its own package the helper must give the app_name string as the label, report
        // INTERNET as granted and say that the caller is not an instant app.
        assertEquals(app.getString(R.string.app_name), helper.getAppLabel(app.getPackageName()).toString());
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkPermission(Manifest.permission.INTERNET, app.getPackageName()));
        assertFalse(helper.isCallerInstantApp());
    }
}

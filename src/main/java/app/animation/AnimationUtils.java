/*
 * Holds shared interpolator instances for animations and a helper that linearly maps a fraction
 * within a sub-range onto a value range.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR =
            new LinearInterpolator();

    public static final FastOutSlowInInterpolator EASE_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator EASE_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator EASE_OUT_INTERPOLATOR =
            new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Clamps to startValue before startFraction and to endValue after endFraction, and scales
     * linearly between them; e.g. lerp(0, 100, 0.2, 0.6, 0.4) = 100 * (0.2 / 0.4) = 50.
     */
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        return fraction < startFraction ? startValue : fraction > endFraction ? endValue
                : (endValue - startValue) * ((fraction - startFraction) / (endFraction - startFraction)) + startValue;
    }
}

package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR =
            new LinearInterpolator();

    public static final z0.b_2 EASE_INTERPOLATOR = new z0.b_2();
    public static final z0.a_2 EASE_IN_INTERPOLATOR = new z0.a_2();
    public static final z0.c_2 EASE_OUT_INTERPOLATOR =
            new z0.c_2();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Below startFraction this returns startValue and above endFraction endValue; in between the
     * fraction is rescaled, e.g. 0.4 within 0.2..0.6 becomes 0.5.
     */
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        return fraction < startFraction ? startValue : fraction > endFraction ? endValue
                : g.d_2.a(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
    }
}

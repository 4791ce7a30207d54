/*
 * Interpolates between two colours packed as ARGB integers, for use as an animator's type
 * evaluator. Alpha is blended linearly, while red, green and blue are converted to linear light
 * with a 2.2 gamma, blended there and converted back.
 */
package app.animation;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startObj, Object endObj) {
        int startInt = ((Integer) startObj).intValue();
        float startA = ((startInt >> 24) & 255) / 255.0f;
        // Each channel is decoded with power 2.2 before blending; halfway between black and white
        // then re-encodes as 0.5^(1/2.2)*255 ≈ 186 rather than 128.
        float startR = (float) Math.pow(((startInt >> 16) & 255) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((startInt >> 8) & 255) / 255.0f, 2.2d);
        float startB = (float) Math.pow((startInt & 255) / 255.0f, 2.2d);
        int endInt = ((Integer) endObj).intValue();
        float endR = (float) Math.pow(((endInt >> 16) & 255) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((endInt >> 8) & 255) / 255.0f, 2.2d);
        float endB = (float) Math.pow((endInt & 255) / 255.0f, 2.2d);
        float alpha = (((endInt >> 24) & 255) / 255.0f - startA) * fraction + startA;
        float red = (endR - startR) * fraction + startR;
        float green = (endG - startG) * fraction + startG;
        float blue = (endB - startB) * fraction + startB;
        float redOut = ((float) Math.pow(red, 0.45454545454545453d)) * 255.0f;
        float greenOut = ((float) Math.pow(green, 0.45454545454545453d)) * 255.0f;
        float blueOut = ((float) Math.pow(blue, 0.45454545454545453d)) * 255.0f;
        // Rounded channels are packed back as A<<24|R<<16|G<<8|B; the OR order doesn't matter
        // because the fields don't overlap.
        return Integer.valueOf(Math.round(alpha * 255.0f) << 24 | (Math.round(greenOut) << 8) | (Math.round(redOut) << 16) | Math.round(blueOut));
    }
}

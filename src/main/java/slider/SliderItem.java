package slider;

import android.graphics.drawable.Drawable;

/**
 * One page of the home screen slider: a title and the image shown on the page.
 */
public final class SliderItem {
    public final String title;
    public final Drawable image;

    public SliderItem(String title, Drawable image) {
        this.title = title;
        this.image = image;
    }
}

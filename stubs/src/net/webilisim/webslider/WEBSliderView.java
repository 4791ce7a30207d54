// Stand-in for net.webilisim.webslider.WEBSliderView (WEBSlider library, not served by any registry here).
package net.webilisim.webslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Image slider: a horizontal ViewPager2 filling this frame, one adapter item per page.
 */
public final class WEBSliderView extends FrameLayout {

    private final ViewPager2 pager;

    public WEBSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the adapter's items as pages; the adapter's item views must fill the page (match_parent). */
    public void setSliderAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }
}

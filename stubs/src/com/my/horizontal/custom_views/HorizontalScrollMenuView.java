// Stand-in for com.my.horizontal.custom_views.HorizontalScrollMenuView (HorizontalScrollMenuView library, not served by any registry here).
package com.my.horizontal.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontally scrolling strip of menu items declared in the layout.
 */
public final class HorizontalScrollMenuView extends HorizontalScrollView {

    public HorizontalScrollMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}

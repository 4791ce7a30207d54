/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute of a view's
 * attributes or default style, then layers the view's own theme attribute on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayWrapper {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /**
     * Returns the given context when no overlay is set or a ContextThemeWrapper whose theme is the overlay
     * id is passed in, so it is never wrapped twice for one overlay.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeId;
        TypedArray overlayAttrs = context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        boolean alreadyWrapped = false;
        // Zero means no overlay was found in the attributes, defStyleAttr or defStyleRes.
        int resourceId = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId) {
            alreadyWrapped = true;
        }
        if (resourceId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, resourceId);
        // Read against the original context with only the attribute set, so just the view's own
        // android:theme or app theme counts; android:theme wins when both are set.
        TypedArray themeAttrs = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int androidThemeId = themeAttrs.getResourceId(0, 0);
        int appThemeId = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();
        if (androidThemeId == 0) {
            themeId = appThemeId;
        } else {
            themeId = androidThemeId;
        }
        if (themeId != 0) {
            // Applied with force true after the overlay, so values in the view's theme override
            // matching overlay values.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}

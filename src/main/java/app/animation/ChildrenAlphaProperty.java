/*
 * Animatable float property that fades every direct child of a ViewGroup to the same alpha,
 * remembering the value in a view tag so reads return the last value set.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

public final class ChildrenAlphaProperty
        extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reads as fully opaque, 1.0.
        return alpha != null ? alpha : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object obj, Object value) {
        float alpha;
        ViewGroup viewGroup = (ViewGroup) obj;
        alpha = (Float) value;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        int childCount = viewGroup.getChildCount();
        // Only the children present now are set; the group's own alpha stays as it is.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}

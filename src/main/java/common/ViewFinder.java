package common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children of a layout root, as the generated view bindings do.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Returns null when rootView is not a ViewGroup or no child holds the id. The root itself is
     * not matched, only its children and their descendants.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        int count = rootGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = rootGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

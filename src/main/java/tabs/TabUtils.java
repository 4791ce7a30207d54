package tabs;

import java.util.List;

import maintab.MainTab;

/**
 * Builds the tab lists of the editor's bottom bar.
 */
public final class TabUtils {

    private TabUtils() {
    }

    /** Appends a new tab to the end of list, so tabs show in the order they are added. */
    public static void addTab(String id, int icon, String name, List<MainTab> list) {
        list.add(new MainTab(id, icon, name));
    }
}

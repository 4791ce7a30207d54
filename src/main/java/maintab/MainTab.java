package maintab;

/**
 * One entry of the editor's bottom tab bar: the id reported when it is tapped, its icon (a
 * drawable resource id) and its label.
 */
public final class MainTab {
    public final String id;
    public final int icon;
    public final String name;

    public MainTab(String id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }
}

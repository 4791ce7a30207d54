package listeners;

/**
 * Told the id of the bottom-bar tab the user tapped.
 */
public interface TabListener {
    void onTabSelected(String tabId);
}

package listeners;

/**
 * Told the font (an R.font resource id) the user picked.
 */
public interface FontListener {
    void onFontSelected(int font);
}

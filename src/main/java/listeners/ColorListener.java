package listeners;

/**
 * Told the colour the user picked from a swatch list, or asked to open the full colour picker.
 */
public interface ColorListener {
    void onColorSelected(int color);

    void showColorPicker();
}

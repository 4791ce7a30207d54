// Stand-in for com.github.dhaval2404.colorpicker.listener.ColorListener (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker.listener;

/**
 * Told of each colour the user picks.
 */
@FunctionalInterface
public interface ColorListener {

    void onColorSelected(int color, String hex);
}

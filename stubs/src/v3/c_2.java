// Stand-in for com.github.dhaval2404.colorpicker.listener.ColorListener (colorpicker library, not served by any registry here).
package v3;

/**
 * Told of each colour the user picks.
 */
@FunctionalInterface
public interface c_2 {

    void a(int color, String hex);
}

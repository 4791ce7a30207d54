package constants;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import maintab.MainTab;

/**
 * Shared editor state and the built-in resources the editor offers: tab lists, font ids and the
 * names of the bundled sticker, ribbon and slogan images.
 */
public final class AppConstants {
    public static List<MainTab> mainTabs = new ArrayList<>();
    public static List<MainTab> formatTabs = new ArrayList<>();
    public static List<MainTab> editTabs = new ArrayList<>();

    public static int[] fonts = {R.font.dejavu_sans_condensed, R.font.dejavu_serif, R.font.dejavu_sans_mono};

    // Both have Arabic-script glyphs, including the Urdu letters.
    public static int[] urduFonts = {R.font.urdu_dejavu_sans, R.font.urdu_dejavu_sans_bold};

    // File names only: the adapters prefix "stickers/", "ribbons/" and "slogan/" to open them
    // from the assets.
    public static String[] stickers = {"sticker1.png", "sticker2.png", "sticker3.png"};
    public static String[] ribbons = {"ribbon1.png", "ribbon2.png", "ribbon3.png"};
    public static String[] SLOGANS = {"slogan1.png", "slogan2.png", "slogan3.png"};

    // The image the viewer shows and shares.
    public static File selectedFile;

    private AppConstants() {
    }
}

// Stand-in for com.github.dhaval2404.colorpicker.util.SharedPref (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently picked colours, kept in SharedPreferences as a JSON array of "#RRGGBB" strings, newest first.
 */
public final class SharedPref {

    private static final String PREFS_NAME = "com.github.dhaval2404.colorpicker";
    private static final String KEY_RECENT_COLORS = "recent_colors";
    private static final int MAX_RECENT_COLORS = 10;

    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored colours, newest first; empty when none are stored or the stored value is not a JSON array. */
    public List<String> getRecentColors() {
        List<String> colors = new ArrayList<>();
        String json = preferences.getString(KEY_RECENT_COLORS, null);
        if (json == null || json.trim().isEmpty()) {
            return colors;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int index = 0; index < array.length(); index++) {
                colors.add(array.getString(index));
            }
        } catch (JSONException e) {
            colors.clear();
        }
        return colors;
    }

    /** Puts a colour first; an equal colour already stored (ignoring case) is moved rather than repeated. */
    public void addColor(String hex) {
        List<String> colors = getRecentColors();
        for (int index = colors.size() - 1; index >= 0; index--) {
            if (colors.get(index).equalsIgnoreCase(hex)) {
                colors.remove(index);
            }
        }
        colors.add(0, hex);
        while (colors.size() > MAX_RECENT_COLORS) {
            colors.remove(colors.size() - 1);
        }
        preferences.edit().putString(KEY_RECENT_COLORS, new JSONArray(colors).toString()).apply();
    }
}

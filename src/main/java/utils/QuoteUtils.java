package utils;

import android.content.Context;

import java.util.ArrayList;

import app.jalrazo.QuoteAdapter;

/**
 * Builds the quote list of the sayings rows from string resources.
 */
public final class QuoteUtils {

    private QuoteUtils() {
    }

    /**
     * Appends the text of resId to list and returns the same list, so calls can be chained. The
     * adapter is the one the list belongs to; the list is changed in place.
     */
    public static ArrayList<String> addQuote(Context context, int resId, ArrayList<String> list, QuoteAdapter adapter) {
        list.add(context.getString(resId));
        return list;
    }
}

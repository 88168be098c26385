/*
 * Reads and writes strings in one private preferences file named jrdz. Writes use apply, which
 * updates memory at once and commits to disk asynchronously.
 */
package com.misaza.jrdz.tools;

import android.content.Context;

public class SharedPreferencesTool {
    private static final String NAME = "jrdz";

    public static String getSharedPreferences(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setEditor(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

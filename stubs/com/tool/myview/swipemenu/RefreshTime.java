// Small replacement written for this app: keeps the time of the last pull refresh in the preferences.
package com.tool.myview.swipemenu;

import android.content.Context;

public class RefreshTime {

    private static final String PREFS = "swipemenu_refresh_time";

    public static String getRefreshTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("time", "");
    }

    static void setRefreshTime(Context context, String time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("time", time).apply();
    }
}

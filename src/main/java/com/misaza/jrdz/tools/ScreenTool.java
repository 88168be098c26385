/*
 * Looks up the platform's status_bar_height dimension by name through getIdentifier and returns
 * its size in pixels.
 */
package com.misaza.jrdz.tools;

import android.content.Context;

public class ScreenTool {
    /**
     * 状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

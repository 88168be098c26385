package com.misaza.jrdz.tools;

public class ToolsSetting {
    /**
     * 调试开关：发布版改为 false 关闭 LogHelper 输出
     */
    private static final boolean DEBUG = true;

    public static boolean isDebugMode() {
        return DEBUG;
    }
}

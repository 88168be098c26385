package com.misaza.jrdz;

import android.app.Application;

/**
 * 应用入口，启动时无需额外初始化。
 */
public class APP extends Application {
    /**
     * 七牛上传凭证，由 HttpTool 获取后写入，上传图片时读取。
     */
    public static String qiniuToken;
}

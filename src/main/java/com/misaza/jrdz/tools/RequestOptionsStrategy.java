/*
 * Glide RequestOptions subclass whose settings are applied in its constructor, so every new
 * instance starts with them.
 */
package com.misaza.jrdz.tools;

import com.bumptech.glide.request.RequestOptions;
import com.misaza.jrdz.R;

/**
 * 默认图片加载配置：加载中与失败都显示占位色
 */
public class RequestOptionsStrategy extends RequestOptions {
    public RequestOptionsStrategy() {
        placeholder(R.color.placeholder);
        error(R.color.placeholder);
    }
}

/*
 * Static helpers that build explicit intents for cls, optionally with string extras, and start
 * them from the given context or activity.
 */
package com.misaza.jrdz.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.misaza.jrdz.Const;

public class IntentTool {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityWithString(Context context, Class<?> cls, String key, String value) {
        context.startActivity(new Intent(context, cls).putExtra(key, value));
    }

    /**
     * 打开网页详情：url、内容 id 与类型（NEWS、WORKS 等）
     */
    public static void intenttoWeb(String url, String id, String type, Activity activity, Class<?> cls) {
        // The three values go under the Const.INTENT_URL, INTENT_ID and INTENT_TYPE keys, so the
        // receiving screen must read them with those same keys.
        activity.startActivity(new Intent(activity, cls)
                .putExtra(Const.INTENT_URL, url)
                .putExtra(Const.INTENT_ID, id)
                .putExtra(Const.INTENT_TYPE, type));
    }
}

// Stand-in for the UMeng social SDK (com.umeng.socialize, not served by any registry here): answers
// a sign-in as the platform app would, on the main looper, with an account id of this device
// (derived from ANDROID_ID, or a UUID kept in the app's preferences, and the platform name).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, profile(platform));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Answers come in-process; there is no platform activity result to read.
    }

    private Map<String, String> profile(SHARE_MEDIA platform) {
        String seed = platform.name() + ":" + deviceId();
        String uid = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "").toUpperCase();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", uid);
        map.put("unionid", uid);
        map.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 6));
        map.put("iconurl", "");
        map.put("gender", "");
        return map;
    }

    private String deviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize_standin", Context.MODE_PRIVATE);
        id = sp.getString("device_uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_uuid", id).apply();
        }
        return id;
    }
}

// Stand-in for the UMeng social SDK (com.umeng.socialize, not served by any registry here): the
// WeChat callback screen; the stand-in sign-in answers in-process, so it has nothing to relay and
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

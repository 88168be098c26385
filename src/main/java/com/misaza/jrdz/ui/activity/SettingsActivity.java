/*
 * Handles two taps in onViewClicked. One opens ForgetActivity with the Const.INTENT_FIX_PSWD extra
 * set to "CHANGE". The other ends the session, shows a toast and closes this screen.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.ui.UiHelper;

/**
 * Change password (ForgetActivity in its "CHANGE" form) and log out. Logging out clears the saved
 * and current user; the Mine tab shows 未登录 on its next onResume.
 */
@BindPresenter(BasePresenter.class)
public class SettingsActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.tv_change_pswd)
    TextView tvChangePswd;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "设置");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
    }

    @OnClick({R.id.tv_change_pswd, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_pswd:
                IntentTool.startActivityWithString(ct, ForgetActivity.class, Const.INTENT_FIX_PSWD, "CHANGE");
                break;
            case R.id.tv_logout:
                // The saved token and uid and the in-memory Const copies that other code reads are
                // blanked together. Clearing only one set would leave the old session in the
                // other.
                SharedPreferencesTool.setEditor(ct, Const.SHARE_TOKEN, "");
                SharedPreferencesTool.setEditor(ct, Const.SHARE_UID, "");
                // The nickname is cleared from memory only; this class stores none for it.
                Const.TOKEN = "";
                Const.uid = "";
                Const.nickName = "";
                // The toast is shown before finish; a toast stays on screen after its activity
                // closes.
                showToast("已退出登录");
                finish();
                break;
        }
    }
}

/*
 * Login screen that either skips itself or passes credentials to LoginPresenter. On initView it
 * attaches itself as the presenter's view and styles the title and status bar. If a token is
 * stored in shared preferences, it loads the token and uid into the static Const fields, opens
 * MainTabActivity and finishes. Otherwise the user stays here. One click handler routes to the
 * rule, register and forgot-password screens. Once the agreement checkbox is ticked, the same
 * handler can instead start the presenter's password, QQLogin or WXLogin path. Activity results
 * are forwarded to UMShareAPI.
 */
package com.misaza.jrdz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.presenter.activity.LoginPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.socialize.UMShareAPI;

@BindPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter>
        implements ILoginView {


    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.et_pasd)
    MaterialEditText etPasd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_rigester)
    TextView tvRigester;
    @BindView(R.id.tv_forget_pswd)
    TextView tvForgetPswd;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    /**
     * Agreement checkbox. While it is unchecked, each of the three login clicks shows a toast and
     * returns without reaching the presenter.
     */
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;


    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.setTitle(LoginActivity.this, true, "登录");
        UiHelper.immerbar(LoginActivity.this, R.color.white);
        UiHelper.lightMode(LoginActivity.this);
        //token不为空则直接自动登录
        if (!TextUtils.isEmpty(SharedPreferencesTool.getSharedPreferences(ct,
                Const.SHARE_TOKEN, ""))) {
            // Const.TOKEN and Const.uid are filled from their preference keys before leaving, so
            // the next screen sees the stored values rather than defaults.
            Const.TOKEN = SharedPreferencesTool.getSharedPreferences(ct,
                    Const.SHARE_TOKEN, "");
            Const.uid = SharedPreferencesTool.getSharedPreferences(ct,
                    Const.SHARE_UID, "");
            IntentTool.startActivity(ct, MainTabActivity.class);
            // finish() removes the login screen from the back stack, so Back on the main screen
            // does not return here.
            finish();
        }

    }

    /**
     * This method, showServerErrorView and showRetryView have empty bodies, so those signals leave
     * this screen unchanged.
     */
    @Override
    public void showFailedError(final String message) {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showLoading() {
        showLoadingAnim();

    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(final String message) {
        showToast(message);
    }

    @Override
    public void showRetryView() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through the window's decor view, so the layout must already be in place
        // when this runs; it fills the @BindView fields and attaches the click listeners.
        ButterKnife.bind(this);
    }


    @Override
    protected int creatView(final Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_rigester, R.id.tv_rule, R.id.tv_forget_pswd, R.id
            .tv_login, R.id.ll_qq, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                IntentTool.startActivity(ct, RuleActivity.class);
                break;
            case R.id.tv_rigester:
                IntentTool.startActivity(ct, RigesterActivity.class);
                break;
            case R.id.tv_forget_pswd:
                // ForgetActivity is started with the string "1" under the Const.INTENT_FIX_PSWD
                // key.
                IntentTool.startActivityWithString(ct, ForgetActivity.class,
                        Const.INTENT_FIX_PSWD, "1");
                break;
            case R.id.tv_login:
                if (!cb.isChecked()) {
                    showToast("请先阅读《用户协议》");
                    return;
                }
                // Both fields are trimmed before the call. An empty field is passed on as an empty
                // string, with no check made here.
                getPresenter().login(etPhone.getText().toString().trim(), etPasd
                        .getText().toString().trim());
                break;
            case R.id.ll_qq:
                if (!cb.isChecked()) {
                    showToast("请先阅读《用户协议》");
                    return;
                }
                getPresenter().QQLogin();
                break;
            case R.id.ll_wechat:
                if (!cb.isChecked()) {
                    showToast("请先阅读《用户协议》");
                    return;
                }
                getPresenter().WXLogin();
                break;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int
            resultCode, final Intent data) {
        // Every result, whatever its requestCode, is handed to UMShareAPI so the social SDK
        // receives results from the screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

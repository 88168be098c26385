/*
 * Screen for changing or resetting a password by phone verification. tv_get_code asks the
 * presenter to send a code to the entered phone, and tv_rigester submits the phone, the code, the
 * password and the pay password. The presenter then drives the code button through sendSuccess,
 * updateTimerText and updateTimerFinish, which grey out and lock the button while a countdown runs
 * and unlock it afterwards. The screen title depends on the INTENT_FIX_PSWD extra.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.presenter.activity.ForgetPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

@BindPresenter(ForgetPresenter.class)
public class ForgetActivity extends BaseActivity<ForgetPresenter> implements IForgetView {


    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.et_verycode)
    MaterialEditText etVerycode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pasd)
    MaterialEditText etPasd;
    @BindView(R.id.tv_rigester)
    TextView tvRigester;
    @BindView(R.id.et_pay_pasd)
    MaterialEditText etPayPasd;

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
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
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_forget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // The extra must be present, because getStringExtra returns null when it is absent and
        // equals would then throw. "CHANGE" picks the change-password title, and any other value
        // picks the forgot-password title.
        UiHelper.setTitle(this, true, getIntent().getStringExtra(Const.INTENT_FIX_PSWD).equals("CHANGE") ? "修改密码" : "忘记密码");
    }


    @OnClick({R.id.tv_get_code, R.id.tv_rigester})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Spaces around the typed phone number are trimmed before it is sent.
                getPresenter().getCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_rigester:
                // Arguments go in the order phone, code, password, pay password, each one trimmed.
                getPresenter().rigester(etPhone.getText().toString().trim(), etVerycode.getText().toString().trim(), etPasd.getText().toString().trim(), etPayPasd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void sendSuccess() {
        // The button is locked here but keeps its text; the countdown text comes later through
        // updateTimerText.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }

    @Override
    public void updateTimerFinish() {
        // Restores the main background and the original label, so the button reads as usable
        // again.
        tvGetCode.setBackgroundResource(R.drawable.radius_main_solid);
        tvGetCode.setText("获取验证码");
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
    }

    @Override
    public void updateTimerText(String s) {
        // Each tick sets the grey background and the locked state again, so the button stays
        // locked even if sendSuccess never ran first.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setText(s);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }
}

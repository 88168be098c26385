/*
 * Sends the phone, code, both passwords and nickname to RigesterPresenter, each read from its
 * field and trimmed, when the user taps. Results come back through the IRigesterView callbacks
 * registered in initView. The get-code button's look and state depend only on those callbacks:
 * sendSuccess and updateTimerText grey it out and disable it, and updateTimerFinish restores the
 * main-colour background, the label and clicks. Loading and toast requests go straight to the
 * BaseActivity helpers.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.presenter.activity.RigesterPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Registration: phone, SMS code with a 60 s resend countdown, password twice and nickname. The
 * presenter closes the screen once the account is created.
 */
@BindPresenter(RigesterPresenter.class)
public class RigesterActivity extends BaseActivity<RigesterPresenter> implements IRigesterView {

    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.et_verycode)
    MaterialEditText etVerycode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pasd)
    MaterialEditText etPasd;
    @BindView(R.id.et_re_pasd)
    MaterialEditText etRePasd;
    @BindView(R.id.et_nick)
    MaterialEditText etNick;
    @BindView(R.id.tv_rigester)
    TextView tvRigester;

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
        return R.layout.activity_rigester;
    }

    @Override
    protected void initView() {
        // setIView hands this screen to the presenter as its IRigesterView, which is how the
        // presenter reaches the callbacks below.
        getPresenter().setIView(this);
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "注册");
    }

    @OnClick({R.id.tv_get_code, R.id.tv_rigester})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only the trimmed phone goes with the code request. Nothing is checked here, so
                // an empty field is passed on as an empty string.
                getPresenter().getCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_rigester:
                // Both password fields are passed separately, so no comparison between them
                // happens in this class. Trimming also drops any leading or trailing spaces typed
                // into a password.
                getPresenter().rigester(etPhone.getText().toString().trim(), etVerycode.getText().toString().trim(),
                        etPasd.getText().toString().trim(), etRePasd.getText().toString().trim(),
                        etNick.getText().toString().trim());
                break;
        }
    }

    @Override
    public void sendSuccess() {
        // Locks the button as soon as the code is sent, so a second tap can't ask for another code
        // before the first countdown text arrives.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }

    @Override
    public void updateTimerFinish() {
        // Undoes both sendSuccess and the last updateTimerText, putting back the clickable state
        // and the original label.
        tvGetCode.setBackgroundResource(R.drawable.radius_main_solid);
        tvGetCode.setText("获取验证码");
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
    }

    @Override
    public void updateTimerText(String s) {
        // Sets the background and the disabled state on every tick, not just the text, so the
        // button stays locked even if sendSuccess was never called.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setText(s);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }
}

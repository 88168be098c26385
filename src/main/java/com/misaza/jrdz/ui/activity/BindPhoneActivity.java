/*
 * initView reads type and openId once from the launching intent and keeps them for the bind click.
 * Clicks send the trimmed phone and code text to the presenter. The presenter reports back through
 * sendSuccess and the two timer callbacks, which switch the get-code button between a grey
 * disabled state during the countdown and the main-colored enabled state with its original label.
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
import com.misaza.jrdz.ui.presenter.activity.BindPhonePresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds a phone to a QQ / WeChat account that has none. LoginPresenter.thirdLogin opens it with
 * the "type" and "openId" extras; a successful bind logs in and returns to the main tabs.
 */
@BindPresenter(BindPhonePresenter.class)
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhoneView {

    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.et_verycode)
    MaterialEditText etVerycode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * Null when the intent lacks the extra; passed to bindPhone unchanged.
     */
    String type;
    String openId;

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
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "绑定手机号");
        type = getIntent().getStringExtra("type");
        openId = getIntent().getStringExtra("openId");
    }

    @OnClick({R.id.tv_get_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Trimming removes spaces around the number before the presenter sees it.
                getPresenter().getCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_bind:
                getPresenter().bindPhone(etPhone.getText().toString().trim(),
                        etVerycode.getText().toString().trim(), type, openId);
                break;
        }
    }

    @Override
    public void sendSuccess() {
        // Disables the button as soon as a code is sent; its text stays until updateTimerText
        // replaces it.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }

    @Override
    public void updateTimerFinish() {
        // When the countdown ends, restores the label, the main color and clickability.
        tvGetCode.setBackgroundResource(R.drawable.radius_main_solid);
        tvGetCode.setText("获取验证码");
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
    }

    @Override
    public void updateTimerText(String s) {
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        // Each tick sets the grey background and disabled state again, so the button stays
        // disabled even if sendSuccess did not run first.
        tvGetCode.setText(s);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }
}

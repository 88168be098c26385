/*
 * Static screen that only inflates activity_rule and sets the title and the white, light-mode
 * status bar. It has no click handling and no presenter logic beyond BasePresenter.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;

import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.ui.UiHelper;

/**
 * The user agreement, opened from the login screen's 《用户协议》; its text is R.string.rule_text.
 */
@BindPresenter(BasePresenter.class)
public class RuleActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_rule;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "用户协议");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
    }
}

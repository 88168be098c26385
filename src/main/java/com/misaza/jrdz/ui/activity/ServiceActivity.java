/*
 * Shell screen that places a ServiceTabFragment into fl_service and otherwise only styles the
 * status bar.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;

import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.fragment.ServiceTabFragment;

/**
 * Platform services: hosts ServiceTabFragment, which brings its own title bar (平台服务, back
 * closes this screen) and the category tabs.
 */
@BindPresenter(BasePresenter.class)
public class ServiceActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // After a recreation such as rotation, the fragment manager restores the earlier fragment
        // into fl_service. This check adds one only on first creation, so a second copy is never
        // stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_service) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_service, new ServiceTabFragment())
                    .commit();
        }
    }
}

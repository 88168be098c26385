/*
 * Sets the title, attaches itself to OrganizationPresenter as its view, and asks for categories
 * with getCatogory as soon as the view is initialized. The presenter's showLoading and hideLoading
 * calls are forwarded to the base activity's loading animation. The error, message, retry and
 * server-error callbacks do nothing.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;

import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.presenter.activity.OrganizationPresenter;

@BindPresenter(OrganizationPresenter.class)
public class OrganizationTabActivity extends BaseActivity<OrganizationPresenter> implements IorgnizationView {


    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "入驻机构");
        // Attached before getCatogory, so the presenter's loading callbacks can reach this
        // activity.
        getPresenter().setIView(this);
        getPresenter().getCatogory();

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
    public void showFailedError(String error) {

    }

    @Override
    public void showMessageToast(String message) {

    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_organization_tab;
    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }
}

/*
 * Requests the organization category list with a plain GET whose response is typed only as a raw
 * HttpResault.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.IorgnizationView;
import com.misaza.jrdz.ui.activity.OrganizationTabActivity;
import com.lzy.okgo.OkGo;

public class OrganizationPresenter extends BasePresenter<OrganizationTabActivity, IorgnizationView> {

    public void getCatogory() {
        // No headers or query parameters are added, unlike the paged presenters that send a bearer
        // token.
        OkGo.<HttpResault>get(HttpPath.getUrl(HttpPath.ORGANIZATION_CATOGORY)).execute(new HttpReqCallback<HttpResault>(getView()) {
            @Override
            public void onComplete(HttpResault resault) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }
}

/*
 * Loads one page of organizations from ORGANIZATOIN, passes the list to setOrgnization and ends
 * the view's load-more state once the request finishes.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.IOrganizeView;
import com.misaza.jrdz.ui.activity.OrganizeActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class OrganizePresenter extends BasePresenter<OrganizeActivity,IOrganizeView> {

    /**
     * The page size is sent as limit rather than pagesize, and no total is forwarded, so the view
     * gets only the list. For example, getOrgnize(2, 10) sends limit=10 and pageNum=2.
     */
    public void getOrgnize(int pageNum,int limit){
        OkGo.<HttpResault<ArrayList<OrganizationBean>>>get(HttpPath.getUrl(HttpPath.ORGANIZATOIN))
                .params("limit",limit).params("pageNum",pageNum).execute(new HttpReqCallback<HttpResault<ArrayList<OrganizationBean>>>(getView()) {
            @Override
            public void onComplete(HttpResault<ArrayList<OrganizationBean>> resault) {
                iView.setOrgnization(resault.getData());
            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                iView.finishLoadmore();
            }
        });
    }
}

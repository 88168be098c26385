/*
 * Fetches the list of active categories with an OkGo GET and hands it to the view. The callback is
 * built from the activity returned by getView(). When a response arrives, its data field goes
 * straight to setCatogory, and onFailed does nothing.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.ActiveCatogoryBean;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.ActiveTabActivity;
import com.misaza.jrdz.ui.activity.IActiveTabView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class ActiveTabPresenter extends BasePresenter<ActiveTabActivity,IActiveTabView> {

    public void getActiveCatogory()
    {
         OkGo.<HttpResault<ArrayList<ActiveCatogoryBean>>>get(HttpPath.getUrl(HttpPath.ACTIVE_CATOGORY))
                 .execute(new HttpReqCallback<HttpResault<ArrayList<ActiveCatogoryBean>>>(getView()) {
                     @Override
                     public void onComplete(HttpResault<ArrayList<ActiveCatogoryBean>> data) {
                         // No response code is checked here, unlike the login presenters, so
                         // whatever data holds is passed on.
                         iView.setCatogory(data.getData());
                     }

                     @Override
                     public void onFailed(Throwable e) {

                     }
                 });
    }
}

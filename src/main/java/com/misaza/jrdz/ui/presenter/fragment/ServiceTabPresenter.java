/*
 * Requests the service categories and forwards them to the tab view through setCatogory; nothing
 * is cached, so each call repeats the request.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.ServiceCatogoryBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.IServiceTabView;
import com.misaza.jrdz.ui.fragment.ServiceTabFragment;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class ServiceTabPresenter extends BasePresenter<ServiceTabFragment,IServiceTabView> {
    /**
     * Loads the service categories from SERVICE_CATOGORY.
     */
    public void getServiceCatogory() {
        OkGo.<HttpResault<ArrayList<ServiceCatogoryBean>>>get(HttpPath.getUrl(HttpPath.SERVICE_CATOGORY))
                .execute(new HttpReqCallback<HttpResault<ArrayList<ServiceCatogoryBean>>>(getView()) {
                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onComplete(HttpResault<ArrayList<ServiceCatogoryBean>> resault) {
                        // The payload is taken out of the response wrapper and passed on
                        // unchanged, so the view receives whatever list the server returned.
                        iView.setCatogory(resault.getData());
                    }
                });
    }
}

/*
 * Loads one page of the user's collected items with an authorised GET and passes it to the view.
 * The request sends Const.TOKEN as a Bearer header, so it depends on a login having set that token
 * first. onFinish ends the view's refresh state after every request, whether it succeeded or
 * failed.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.SearchBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.CollectActivity;
import com.misaza.jrdz.ui.activity.ICollectView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class CollectPresenter extends BasePresenter<CollectActivity,ICollectView> {

    public void getData(int pageNum,int pageSize) {
        // The path is the collect base path with "/page" added; pageNum and pageSize go as query
        // parameters, for example pageNum 1 and pageSize 10.
        OkGo.<HttpResault<ArrayList<SearchBean>>>get(HttpPath.getUrl(HttpPath.collect+"/page"))
                .headers("Authorization", "Bearer " + Const.TOKEN)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new HttpReqCallback<HttpResault<ArrayList<SearchBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<SearchBean>> data) {
                        // The list is passed on without checking the response code.
                        iView.setData(data.getData());
                    }

                    @Override
                    public void onFinish() {
                        // The base callback's onFinish is kept, and then the view's refresh
                        // indicator is ended.
                        super.onFinish();
                        iView.refreshFinish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

    }
}

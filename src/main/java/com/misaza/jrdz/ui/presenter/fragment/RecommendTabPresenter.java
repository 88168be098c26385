/*
 * Fetches the recommended product categories with one GET request and passes the returned list to
 * the view; the presenter keeps no state of its own, so each call sends a fresh request.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.ProductCatogoryBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.IRecommendTabView;
import com.misaza.jrdz.ui.fragment.RecommendTabFragment;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class RecommendTabPresenter extends BasePresenter<RecommendTabFragment,IRecommendTabView> {
    public void getRecommendCatogory() {
        OkGo.<HttpResault<ArrayList<ProductCatogoryBean>>>get(HttpPath.getUrl(HttpPath.RECOMMEND_CATOGORY))
                .execute(new HttpReqCallback<HttpResault<ArrayList<ProductCatogoryBean>>>(getView()) {
                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onComplete(HttpResault<ArrayList<ProductCatogoryBean>> resault) {
                        // On success, the list inside the response wrapper is handed to
                        // setCatogory as it is, with no filtering or copying in between.
                        iView.setCatogory(resault.getData());
                    }
                });
    }
}

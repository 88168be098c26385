/*
 * Runs a keyword search against the server's search endpoint and hands the returned list of
 * results to the search screen through its view interface.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.SearchBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.ISearchView;
import com.misaza.jrdz.ui.activity.SearchActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter<SearchActivity, ISearchView> {

    /**
     * Always requests page 1 with a page size of 100, so only the first page is ever fetched;
     * searching again with a new keyword just issues another request.
     */
    public void search(String s) {
        OkGo.<HttpResault<ArrayList<SearchBean>>> get(HttpPath.getUrl(HttpPath.SEARCH))
                .params("word",s)
                .params("pagesize", 100)
                .params("pageNum",1)
                .execute(new HttpReqCallback<HttpResault<ArrayList<SearchBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<SearchBean>> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}

/*
 * Fetches one page of news from NEWS_LIST, filtered to status PUBLIC, and passes the list and the
 * server total to the view; when the request ends, it calls loadfinish.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.NewsBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.INewsListView;
import com.misaza.jrdz.ui.activity.NewsListActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class NewsListPresenter extends BasePresenter<NewsListActivity,INewsListView>{

    /**
     * page is sent as pageNum and pageSize as pagesize. The status value is fixed, so only PUBLIC
     * entries are requested; for example, getNews(2, 15) sends pagesize=15, status=PUBLIC and
     * pageNum=2.
     */
    public void getNews(int page,int pageSize){
        OkGo.<HttpResault<ArrayList<NewsBean>>>get(HttpPath.getUrl(HttpPath.NEWS_LIST))
                .params("pagesize",pageSize)
                .params("status","PUBLIC")
                .params("pageNum",page).execute(new HttpReqCallback<HttpResault<ArrayList<NewsBean>>>(getView()) {
            @Override
            public void onComplete(HttpResault<ArrayList<NewsBean>> resault) {
                iView.setNews(resault.getData(),resault.getTotal());
            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                iView.loadfinish();
            }
        });
    }
}

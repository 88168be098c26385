/*
 * Loads the five content blocks of the home screen from their own endpoints: banner, news,
 * recommended products, organizations and pictures. Every method is a parameterless GET whose
 * result list goes straight to a matching setter on the view. They share no state, so they can be
 * called in any order, or one at a time to refresh a single block. Each callback is built with the
 * view passed in, unlike the paged list presenters.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.BannerBean;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.NewsBean;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.bean.PicBean;
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.HomeFragment;
import com.misaza.jrdz.ui.fragment.IHomeView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<HomeFragment, IHomeView> {
    /**
     * The list in the response is handed over as is; the view receives whatever getData returns,
     * including an empty list.
     */
    public void getBanner() {
        OkGo.<HttpResault<ArrayList<BannerBean>>>get(HttpPath.getUrl(HttpPath.HOME_BANNER))
                .execute(new HttpReqCallback<HttpResault<ArrayList<BannerBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<BannerBean>> resault) {
                        iView.setBanner(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * News, like the other blocks, is requested without paging parameters, so the server decides
     * how many items arrive.
     */
    public void getNews() {
        OkGo.<HttpResault<ArrayList<NewsBean>>>get(HttpPath.getUrl(HttpPath.HOME_NEWS))
                .execute(new HttpReqCallback<HttpResault<ArrayList<NewsBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<NewsBean>> resault) {
                        iView.setNews(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Recommended products use ProductBean, the same type that the paged recommend list uses.
     */
    public void getRecommend() {
        OkGo.<HttpResault<ArrayList<ProductBean>>>get(HttpPath.getUrl(HttpPath.HOME_RECOMMEND))
                .execute(new HttpReqCallback<HttpResault<ArrayList<ProductBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<ProductBean>> resault) {
                        iView.setRecommend(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });


    }

    public void getOrgnize() {
        OkGo.<HttpResault<ArrayList<OrganizationBean>>>get(HttpPath.getUrl(HttpPath.ORGANIZATOIN))
                .execute(new HttpReqCallback<HttpResault<ArrayList<OrganizationBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<OrganizationBean>> resault) {
                        iView.setOrgnization(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Pictures are the last block; because each request is separate, a failure here leaves the
     * other blocks untouched.
     */
    public void getPics() {
        OkGo.<HttpResault<ArrayList<PicBean>>>get(HttpPath.getUrl(HttpPath.HOME_PIC))
                .execute(new HttpReqCallback<HttpResault<ArrayList<PicBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<PicBean>> resault) {
                        iView.setPic(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}

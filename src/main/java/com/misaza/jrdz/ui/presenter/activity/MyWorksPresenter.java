/*
 * Loads paged lists of product entries from MY_WORKS and organization entries from MY_PROJECT.
 * Both methods send the token twice, as a bearer header and as a token query parameter, and pass
 * the view the page data together with the server's total. When either request ends, it calls
 * loadfinish, so one view method ends the loading state for both lists.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.IMyWorksView;
import com.misaza.jrdz.ui.activity.MyWorksActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class MyWorksPresenter extends BasePresenter<MyWorksActivity,IMyWorksView>{

    /**
     * The query keys are lower-case pagesize beside camel-case pageNum, and that exact spelling is
     * what goes on the wire. For example, getProduct(1, 10) sends token, pagesize=10 and
     * pageNum=1.
     */
    public void getProduct(int pageNum,int pageSize){
        OkGo.<HttpResault<ArrayList<ProductBean>>>get(HttpPath.getUrl(HttpPath.MY_WORKS))
                .headers("Authorization","Bearer "+ Const.TOKEN)
                .params("token", Const.TOKEN)
                .params("pagesize",pageSize)
                .params("pageNum",pageNum).execute(new HttpReqCallback<HttpResault<ArrayList<ProductBean>>>(getView()) {
            @Override
            public void onComplete(HttpResault<ArrayList<ProductBean>> resault) {
                iView.setProduct(resault.getData(),resault.getTotal());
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

    /**
     * This has the same request shape as getProduct but targets MY_PROJECT, and it sends the
     * result to setProject. Unlike getProduct, it passes no view to the callback constructor.
     */
    public void getService(int pageNum,int pagesize){
                OkGo.<HttpResault<ArrayList<OrganizationBean>>>get(HttpPath.getUrl(HttpPath.MY_PROJECT))
                .headers("Authorization","Bearer "+ Const.TOKEN)
                .params("token", Const.TOKEN)
                .params("pagesize",pagesize)
                .params("pageNum",pageNum).execute(new HttpReqCallback<HttpResault<ArrayList<OrganizationBean>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<OrganizationBean>> resault) {
                        iView.setProject(resault.getData(),resault.getTotal());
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

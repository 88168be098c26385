/*
 * Fetches one page of pictures from PIC_LIST restricted to status PUBLIC, gives the view the list
 * and the server total, and calls loadFinish when the request ends.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.PicBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.IPicListView;
import com.misaza.jrdz.ui.activity.PicListAcitivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class PicListPresenter extends BasePresenter<PicListAcitivity,IPicListView>{
    /**
     * page maps to pageNum and pageSize maps to pagesize, so getPics(1, 20) sends pagesize=20,
     * status=PUBLIC and pageNum=1.
     */
    public void getPics(int page,int pageSize){
        OkGo.<HttpResault<ArrayList<PicBean>>>get(HttpPath.getUrl(HttpPath.PIC_LIST))
                .params("pagesize",pageSize)
                .params("status","PUBLIC")
                .params("pageNum",page).execute(new HttpReqCallback<HttpResault<ArrayList<PicBean>>>(getView()) {
            @Override
            public void onComplete(HttpResault<ArrayList<PicBean>> resault) {
                iView.setPic(resault.getData(),resault.getTotal());

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {
                // super.onFinish runs before the view is told, so whatever the base callback does
                // at request end happens ahead of the view update.
                super.onFinish();
                iView.loadFinish();
            }
        });

    }
}

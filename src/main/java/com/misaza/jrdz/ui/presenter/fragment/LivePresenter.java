/*
 * Fetches a page of live entries and passes the response data to the live fragment; the data is a
 * single LiveBean rather than a list. Errors are reported to the view as text, and the loading
 * state is ended when the request finishes.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.LiveBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.ILiveView;
import com.misaza.jrdz.ui.fragment.LiveFragment;
import com.lzy.okgo.OkGo;

public class LivePresenter extends BasePresenter<LiveFragment, ILiveView> {
    /**
     * Unlike the other list presenters, this method takes the page size before the page number.
     */
    public void getLiveList(int pagesize,int pageNum){
        OkGo.<HttpResault<LiveBean>>get(HttpPath.getUrl(HttpPath.GET_LIVE_LIST))
                .params("pagesize",pagesize)
                .params("pageNum",pageNum)
                .execute(new HttpReqCallback<HttpResault<LiveBean>>() {
                    @Override
                    public void onComplete(HttpResault<LiveBean> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // String.valueOf renders the throwable through its toString, or as "null"
                        // if it is null.
                        iView.showFailedError(String.valueOf(e));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.loadFinish();
                    }
                });
    }
}

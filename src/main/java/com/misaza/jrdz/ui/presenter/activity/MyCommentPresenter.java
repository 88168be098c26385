/*
 * Loads one page of comments from the MyComments endpoint and hands the view either the list or an
 * error text; when the request ends, the view is asked to stop refreshing.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.CommentMode;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.IMyCommentView;
import com.misaza.jrdz.ui.activity.MyCommentActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class MyCommentPresenter extends BasePresenter<MyCommentActivity,IMyCommentView> {

    /**
     * The bearer header is built from Const.TOKEN on each call, and pageNum and pageSize are sent
     * unchanged as query parameters.
     */
    public void getData(int pageNum,int pageSize){
        OkGo.<HttpResault<ArrayList<CommentMode>>>get(HttpPath.getUrl(HttpPath.MyComments))
                .headers("Authorization","Bearer "+ Const.TOKEN)
                .params("pageNum",pageNum).params("pageSize",pageSize).execute(new HttpReqCallback<HttpResault<ArrayList<CommentMode>>>() {
            @Override
            public void onComplete(HttpResault<ArrayList<CommentMode>> resault) {
                iView.setData(resault.getData());
            }

            // Each failure route ends in showFailedError: a thrown error as its toString text, a
            // server error as its message, and a business failure as the bare code, so code 403
            // shows "403".
            @Override
            public void onFailed(Throwable e) {
                iView.showFailedError(String.valueOf(e));
            }

            @Override
            public void onServerError(int code, String msg) {
                iView.showFailedError(msg);
            }

            @Override
            public void onBusinessFailed(int code) {
                iView.showFailedError(String.valueOf(code));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                iView.finishRefresh();
            }
        });
    }
}

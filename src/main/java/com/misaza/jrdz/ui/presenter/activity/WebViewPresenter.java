/*
 * Handles comments and likes for the item shown in the web view screen, where each item is
 * identified by a reference id and a reference type. addComments posts a comment and getComments
 * pages through them. like, deleteLike and getLikeStatus keep the view's liked flag and its stored
 * delete id in step with the server. The id that like or getLikeStatus stores is the one the view
 * later passes to deleteLike. addComments and like open the login screen instead of sending when
 * Const.TOKEN is empty.
 */
package com.misaza.jrdz.ui.presenter.activity;

import android.text.TextUtils;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.CommentMode;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.LikeStatusMode;
import com.misaza.jrdz.bean.req.CommentseqMode;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.tools.GsonTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.activity.IWebViewView;
import com.misaza.jrdz.ui.activity.LoginActivity;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class WebViewPresenter extends BasePresenter<WebViewActivity, IWebViewView> {
    /**
     * The checks run in order, so a missing token wins over empty content: a logged-out user is
     * sent to login and never sees the empty-content toast.
     */
    public void addComments(String id, String type, String content) {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(getView(), LoginActivity.class);
            return;
        }
        if (TextUtils.isEmpty(content)){
            iView.showMessageToast("评论内容不能为空");
            return;
        }
        // The body is a CommentseqMode with refId, content and refType; on success the view is
        // only told to react, and no new comment is passed to it.
        OkGo.<HttpResault>post(HttpPath.getUrl(HttpPath.Comments))
                .headers("Authorization","Bearer "+Const.TOKEN)
                .upJson(GsonTool.toJson(CommentseqMode.builder().refId(id).content(content).refType(type).build()))
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        iView.commentSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void getComments(String id, String type, int pageNum, int pageSize) {
        // Pages come from the comments path with a "/page" suffix; pageNum and pageSize are passed
        // through unchanged, so the numbering base is the caller's choice.
        OkGo.<HttpResault<ArrayList<CommentMode>>>get(HttpPath.getUrl(HttpPath.Comments+"/page"))
                .headers("Authorization","Bearer "+Const.TOKEN)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("refId",id)
                .params("refType",type)
                .execute(new HttpReqCallback<HttpResault<ArrayList<CommentMode>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<CommentMode>> resault) {
                        iView.setComment(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void like(String id, String type) {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(getView(), LoginActivity.class);
            return;
        }
        // Uses the same request model as comments but without content, posted to the collect path.
        OkGo.<HttpResault<LikeStatusMode>>post(HttpPath.getUrl(HttpPath.collect))
                .headers("Authorization","Bearer "+Const.TOKEN)
                .upJson(GsonTool.toJson(CommentseqMode.builder().refId(id).refType(type).build()))
                .execute(new HttpReqCallback<HttpResault<LikeStatusMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<LikeStatusMode> resault) {
                        // A non-null result marks the item liked and records the server's id for
                        // this like, which deleteLike later needs.
                        if (resault!=null){
                            iView.setStatus(true);
                            iView.setDeleteId(resault.getData().getId());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });


    }

    public void deleteLike(String deleteId,String type) {
        // The like id goes both into the path and into the id parameter; on success the liked flag
        // is cleared and the stored id is reset to an empty string.
        OkGo.<HttpResault>delete(HttpPath.getUrl(HttpPath.collect)+"/"+deleteId)
                .headers("Authorization","Bearer "+Const.TOKEN)
                .params("refType",type)
                .params("id",deleteId)
                .execute(new HttpReqCallback<HttpResault>() {
                    @Override
                    public void onComplete(HttpResault resault) {
                        iView.setStatus(false);
                        iView.setDeleteId("");
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void getLikeStatus(String refId, String refType) {
        OkGo.<HttpResault<LikeStatusMode>>get(HttpPath.getUrl(HttpPath.collect))
                .headers("Authorization","Bearer "+Const.TOKEN)
                .params("refId",refId)
                .params("refType",refType)
                .execute(new HttpReqCallback<HttpResault<LikeStatusMode>>() {
                    @Override
                    public void onComplete(HttpResault<LikeStatusMode> resault) {
                        // Three cases: no result, or a result without data, means not liked with
                        // an empty delete id; data present means liked, and its id is kept for a
                        // later deleteLike.
                        if (resault==null){
                            iView.setStatus(false);
                            iView.setDeleteId("");
                        }else if (resault.getData()!=null){
                            iView.setStatus(true);
                            iView.setDeleteId(resault.getData().getId());
                        }else {
                            iView.setStatus(false);
                            iView.setDeleteId("");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}

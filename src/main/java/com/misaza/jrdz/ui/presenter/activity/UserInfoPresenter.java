/*
 * Loads and saves the signed-in user's profile for the user info screen. getUserInfo reads the
 * profile and passes it to the view, and commit sends an edited profile back to the same path with
 * PUT and then closes the screen. Both requests take their credentials from the shared
 * Const.TOKEN.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.UserBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.tools.GsonTool;
import com.misaza.jrdz.ui.activity.IUserInfoView;
import com.misaza.jrdz.ui.activity.UserInfoActivity;
import com.lzy.okgo.OkGo;

public class UserInfoPresenter extends BasePresenter<UserInfoActivity, IUserInfoView> {
    /**
     * The token is sent three ways: as a Bearer Authorization header, as a token header and as a
     * token query parameter.
     */
    public void getUserInfo(){
        OkGo.<HttpResault<UserBean>>get(HttpPath.getUrl(HttpPath.GET_USER_INFO))
                .headers("Authorization", "Bearer " + Const.TOKEN)
                .headers("token", Const.TOKEN)
                .params("token", Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<UserBean>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<UserBean> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        super.onServerError(code, msg);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * The whole bean is serialized with GsonTool and sent as the JSON body; unlike getUserInfo, no
     * token query parameter is added.
     */
    public void commit(UserBean build) {
        OkGo.<HttpResault> put(HttpPath.getUrl(HttpPath.GET_USER_INFO))
                .headers("Authorization", "Bearer " + Const.TOKEN)
                .headers("token", Const.TOKEN)
                .upJson(GsonTool.toJson(build))
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        iView.showMessageToast("操作成功");
                        // finish() is called on the activity only after the success toast, so the
                        // form stays open when the request does not complete.
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}

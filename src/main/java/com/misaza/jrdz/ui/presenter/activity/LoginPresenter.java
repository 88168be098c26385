/*
 * Handles password login and third-party login through the Umeng share SDK. On code "100000",
 * login and thirdLogin both store the returned token in Const.TOKEN and shared preferences and
 * close the login screen. QQLogin and WXLogin fetch the platform's user info and pass its uid to
 * thirdLogin, where a 200401 answer sends the user to BindPhoneActivity instead. onResult forwards
 * activity results to UMShareAPI so the SDK receives the outcome of its authorisation screens.
 */
package com.misaza.jrdz.ui.presenter.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.ui.activity.BindPhoneActivity;
import com.misaza.jrdz.ui.activity.ILoginView;
import com.misaza.jrdz.ui.activity.LoginActivity;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginActivity, ILoginView> {


    public void login(String loginName, String password) {
        // Only emptiness is checked here, not the phone format, and both checks run before any
        // request.
        if (TextUtils.isEmpty(loginName)) {
            iView.showMessageToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            iView.showMessageToast("密码不能为空");
            return;
        }
        // The credentials go as form parameters of a POST.
        OkGo.<HttpResault<String>>post(HttpPath.getUrl(HttpPath.LOGIN))
                .params("loginName", loginName)
                .params("password", password)
                .execute(new HttpReqCallback<HttpResault<String>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<String> data) {
                        if (!data.getCode().equals("100000")) {
                            iView.showMessageToast(data.getMessage());
                            return;
                        }
                        Const.TOKEN = data.getData();
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN, Const.TOKEN);
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void thirdLogin(final String type, final String openId) {
        // Same path as login, but sent as a GET carrying openId and loginType.
        OkGo.<HttpResault<String>>get(HttpPath.getUrl(HttpPath.LOGIN))
                .params("openId", openId)
                .params("loginType", type)
                .execute(new HttpReqCallback<HttpResault<String>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<String> data) {
                        // "200401" is checked before the success code, so this answer opens phone
                        // binding instead of showing an error toast. The type and openId travel as
                        // the "type" and "openId" extras.
                        if (data.getCode().equals("200401")) {
                            Intent intent = new Intent(getView(), BindPhoneActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("openId", openId);
                            getView().startActivity(intent);
                            // The login screen stays open; a successful bind later closes
                            // activities other than MainTabActivity.
                            return;
                        }
                        if (!data.getCode().equals("100000")) {
                            iView.showMessageToast(data.getMessage());
                            return;
                        }
                        Const.TOKEN = data.getData();
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN, Const.TOKEN);
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void QQLogin() {
        UMShareAPI.get(getView()).getPlatformInfo(getView(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The uid from QQ's user info is used as the openId, with the login type "QQ".
                thirdLogin("QQ", map.get("uid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }
    public void WXLogin() {
        UMShareConfig config=new UMShareConfig();
        // Getting the user info is set to go through authorisation, and the config is applied
        // before the WeChat request below.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getView()).setShareConfig(config);
        UMShareAPI.get(getView()).getPlatformInfo(getView(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // WeChat is sent with the login type "WECHAT", not the SHARE_MEDIA name.
                thirdLogin("WECHAT", map.get("uid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // The result is forwarded after the base handling, so the SDK can finish a pending QQ or
        // WeChat authorisation.
        UMShareAPI.get(getView()).onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Backs the profile tab by loading the user's info and replacing the avatar. Picked-image results
 * arrive as ResaultEvent posts on EventBus and are routed to onResult; the presenter registers for
 * them in onCreate and unregisters in onDestroy. The first picked image is uploaded with
 * HttpTool.uploadPic. The storage key from the upload response becomes a URL under
 * Const.QINIU_PRE, which is sent to the server. On success the view shows the local file as the
 * new avatar.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.misaza.jrdz.APP;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.UserBean;
import com.misaza.jrdz.event.ResaultEvent;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.ui.fragment.IMineView;
import com.misaza.jrdz.ui.fragment.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MinePresenter extends BasePresenter<MineFragment, IMineView> {
    /**
     * Holds the latest picked media list between results; only its first entry is uploaded.
     */
    private ArrayList<LocalMedia> bitmaps;

    @Override
    protected void onCreate(@NonNull MineFragment view, @Nullable Bundle savedInstanceState) {
        super.onCreate(view, savedInstanceState);
        // Registering here pairs with unregistering in onDestroy; without the unregister, the bus
        // would keep a reference to a destroyed presenter and still deliver events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getUserInfo() {
        // Sends the token in the same three ways as the user info screen; the callback here is
        // built without the view.
        OkGo.<HttpResault<UserBean>>get(HttpPath.getUrl(HttpPath.GET_USER_INFO))
                .headers("Authorization","Bearer "+Const.TOKEN)
                .headers("token", Const.TOKEN)
                .params("token", Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<UserBean>>() {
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
     * Delivered on the main thread, so onResult and the loading UI it starts run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resault(ResaultEvent event) {
        onResult(event.requestCode, event.resultCode, event.data);
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // Nothing happens for cancelled picks or other request codes, and a null or empty
        // selection uploads nothing.
        if (resultCode == Activity.RESULT_OK) {
            // picked avatar image: upload the first compressed file
            if (requestCode == MineFragment.UPDATA_PIC) {
                if (bitmaps != null && bitmaps.size() != 0) {
                    bitmaps.clear();
                }
                bitmaps = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (bitmaps != null && bitmaps.size() != 0)
                updateQiniuYun(bitmaps.get(0).getCompressPath());
            }
        }
    }

    private void updateQiniuYun(String path) {
        // Loading is shown before the upload starts and is hidden as soon as the completion
        // handler runs, whatever the outcome.
        iView.showLoading();
        HttpTool.uploadPic(path, APP.qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                iView.hideLoading();
                // A null response, or one without a "key" field, throws; the catch turns that into
                // a network error toast instead of an avatar update.
                try {
                    String name = response.getString("key");
                    updataAvatar(name,path);
                }catch (Exception e){
                    iView.showMessageToast("网络连接失败，请检查网络设置");
                    e.printStackTrace();
                    getView().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        }, null));
    }

    public void updataAvatar(String key, String localpath) {
        // The avatar sent to the server is the URL prefix, a slash and the upload key, so key abc
        // becomes Const.QINIU_PRE + "/abc"; the local path is kept only for display.
        OkGo.<HttpResault>put(HttpPath.getUrl(HttpPath.CHANGE_AVATAR))
                .headers("Authorization","Bearer "+Const.TOKEN)
                .params("avatar", Const.QINIU_PRE+"/"+key)
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        iView.setAvatar(localpath);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });



    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}

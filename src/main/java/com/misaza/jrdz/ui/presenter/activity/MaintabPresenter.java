/*
 * Presenter for the main tab screen: it rebroadcasts every activity result on the default EventBus
 * and fetches one string value from the UPDATA endpoint for the view's setUpdata.
 */
package com.misaza.jrdz.ui.presenter.activity;

import android.content.Intent;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.event.ResaultEvent;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.IMainTabView;
import com.misaza.jrdz.ui.activity.MainTabActivity;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

public class MaintabPresenter extends BasePresenter<MainTabActivity, IMainTabView> {
    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // The result is wrapped in a ResaultEvent that carries the request code, the result code
        // and the intent, so any EventBus subscriber receives it without the activity calling that
        // subscriber directly.
        EventBus.getDefault().post(ResaultEvent.builder().data(data).requestCode(requestCode).resultCode(resultCode).build());
    }

    public void getUpdata() {
        OkGo.<HttpResault<String>>get(HttpPath.getUrl(HttpPath.UPDATA)).execute(new HttpReqCallback<HttpResault<String>>(getView()) {
            @Override
            public void onComplete(HttpResault<String> resault) {
                iView.setUpdata(resault.getData());
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }
}

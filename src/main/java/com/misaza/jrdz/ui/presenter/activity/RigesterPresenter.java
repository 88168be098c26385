/*
 * Handles sign-up: requesting a code for a phone number, validating the form, posting the
 * registration and running a 60-second countdown. A code request answered with result code
 * "100000" starts executeTimeTask, whose TimerTask runs once a second on the Timer thread and
 * posts each update to the UI thread. The Timer lives as long as the presenter and is cancelled in
 * onDestroy.
 */
package com.misaza.jrdz.ui.presenter.activity;

import android.text.TextUtils;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.LoginMode;
import com.misaza.jrdz.bean.req.RigesterReqMode;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.tools.GsonTool;
import com.misaza.jrdz.tools.StringTool;
import com.misaza.jrdz.ui.activity.IRigesterView;
import com.misaza.jrdz.ui.activity.RigesterActivity;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

public class RigesterPresenter extends BasePresenter<RigesterActivity, IRigesterView> {

    /**
     * Seconds left in the countdown; executeTimeTask resets it and the Timer thread decrements it.
     */
    private int timeLimite = 60;
    private TimerTask timerTask;
    /**
     * One Timer serves the presenter's whole life; after onDestroy cancels it, scheduling on it
     * throws IllegalStateException.
     */
    Timer timer = new Timer();

    /**
     * The phone number is checked with StringTool.matePhoneNumber before any request, and the JSON
     * body holds only phoneNumber.
     */
    public void getCode(String phoneNumber) {
        if (!StringTool.matePhoneNumber(phoneNumber)) {
            iView.showMessageToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return;
        }

        OkGo.<HttpResault>post(HttpPath.getUrl(HttpPath.GET_MESSAGE)).upJson(GsonTool.toJson(RigesterReqMode.builder().phoneNumber(phoneNumber).build())).execute(new HttpReqCallback<HttpResault>(getView()) {
            @Override
            public void onComplete(HttpResault resault) {
                // Any result code other than "100000" shows the server message and does not start
                // the countdown.
                if (!resault.getCode().equals("100000")) {
                    iView.showMessageToast(resault.getMessage());
                    return;
                }
                executeTimeTask();
                iView.showMessageToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                iView.sendSuccess();
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * Fields are checked in the order phone, code, password, confirm, nickname. The first failure
     * shows a toast and stops. confirmPassword must equal password and is not part of the request.
     */
    public void rigester(String phoneNumber, String code, String password, String confirmPassword, String nickname) {
        if (!StringTool.matePhoneNumber(phoneNumber)) {
            iView.showMessageToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            iView.showMessageToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            iView.showMessageToast("\u8bf7\u8f93\u5165\u5bc6\u7801");
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            iView.showMessageToast("\u8bf7\u8f93\u5165\u786e\u8ba4\u5bc6\u7801");
            return;
        }

        if (!password.equals(confirmPassword)) {
            iView.showMessageToast("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return;
        }

        if (TextUtils.isEmpty(nickname)) {
            iView.showMessageToast("\u8bf7\u8f93\u5165\u6635\u79f0");
            return;
        }

        // confirmPassword is dropped here, and the body carries code, nickname, phoneNumber and
        // password. Only result code "100000" closes the activity; any other code shows the server
        // message.
        OkGo.<HttpResault<LoginMode>>post(HttpPath.getUrl(HttpPath.REGISTER)).upJson(GsonTool.toJson(RigesterReqMode.builder().code(code).nickname(nickname)
                .phoneNumber(phoneNumber).password(password).build())).execute(new HttpReqCallback<HttpResault<LoginMode>>(getView()) {
            @Override
            public void onComplete(HttpResault<LoginMode> resault) {
                if (!resault.getCode().equals("100000")) {
                    iView.showMessageToast(resault.getMessage());
                    return;
                }
                getView().finish();
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });
    }

    /**
     * Resets timeLimite to 60 and schedules a tick after one second and then every second. The
     * ticks show 60s down to 2s, which is 59 updates, and the 60th tick, about 60 seconds in,
     * cancels the task and calls updateTimerFinish.
     */
    public void executeTimeTask() {
        timeLimite = 60;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling the task from its own run stops later ticks but leaves the Timer
                // usable, so the countdown can be started again.
                if (timeLimite <= 1) {
                    timerTask.cancel();
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iView.updateTimerFinish();
                        }
                    });
                    return;
                }
                // The value is read here, before the decrement below.
                final String text = timeLimite + "s";
                // The TimerTask runs off the UI thread, so view updates are posted. The runnable
                // may run after timeLimite-- below, which is why it uses the captured text.
                getView().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iView.updateTimerText(text);
                    }
                });
                timeLimite--;
            }
        };
        timer.schedule(timerTask, 1000, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer ends its thread and drops pending ticks, so no new countdown tick
        // is scheduled after the screen is destroyed.
        timer.cancel();
    }

}

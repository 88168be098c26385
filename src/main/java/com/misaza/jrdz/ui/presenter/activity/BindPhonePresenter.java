/*
 * Drives the phone-binding screen that LoginPresenter opens after a third-party login. getCode
 * asks the server to text a code and starts a 60-second countdown, and bindPhone submits the
 * phone, code, login type and openId. A successful bind stores the returned token in Const.TOKEN
 * and in shared preferences, finishes this screen and closes the other activities except
 * MainTabActivity. The countdown ticks on the presenter's Timer thread and posts each update to
 * the UI thread, and onDestroy cancels that Timer.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.req.BindPhoneMode;
import com.misaza.jrdz.bean.req.RigesterReqMode;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.tools.AppManager;
import com.misaza.jrdz.tools.GsonTool;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.tools.StringTool;
import com.misaza.jrdz.ui.activity.BindPhoneActivity;
import com.misaza.jrdz.ui.activity.IBindPhoneView;
import com.misaza.jrdz.ui.activity.MainTabActivity;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity,IBindPhoneView> {
    /**
     * Seconds left on the resend countdown; executeTimeTask resets it to 60 each time it starts.
     */
    private int timeLimite = 60;
    /**
     * One Timer for the presenter's lifetime; once onDestroy cancels it, it cannot schedule tasks
     * again.
     */
    Timer timer = new Timer();
    private TimerTask timerTask;
    public void bindPhone(String phone,String code,String type,String openId)
    {
        // The request body is built with a builder and serialised to JSON by GsonTool.
        BindPhoneMode data=BindPhoneMode.builder().loginType(type).phoneNumber(phone).code(code).openId(openId).build();
        OkGo.<HttpResault<String>>post(HttpPath.getUrl(HttpPath.BIND_PHONE))
                .upJson(GsonTool.toJson(data))
                .execute(new HttpReqCallback<HttpResault<String>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<String> data) {
                        // Any code other than "100000" is treated as failure and its message is
                        // shown; because the comparison calls getCode().equals, the code must not
                        // be null.
                        if (!data.getCode().equals("100000"))
                        {
                            iView.showMessageToast(data.getMessage());
                            return;
                        }
                        // The token is kept in memory for later requests, such as
                        // CollectPresenter's Bearer header, and is stored under Const.SHARE_TOKEN
                        // so it lasts across app restarts.
                        Const.TOKEN = data.getData();
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN,Const.TOKEN);
                        getView().finish();
                        // The bind screen is finished first, then the activities AppManager tracks
                        // are closed except MainTabActivity.
                        AppManager.getInstance().killAllActivityExcept(MainTabActivity.class);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

    }
    public void getCode(String phone)
    {
        // An invalid number stops here with a toast, and no request is sent.
        if (!StringTool.matePhoneNumber(phone)) {
            iView.showMessageToast("请输入正确的手机号码");
            return;
        }
        RigesterReqMode data=RigesterReqMode.builder().phoneNumber(phone).build();
        OkGo.<HttpResault>post(HttpPath.getUrl(HttpPath.GET_MESSAGE_THIRD))
                .upJson(GsonTool.toJson(data))
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault data) {
                        if (!data.getCode().equals("100000"))
                        {
                            iView.showMessageToast(data.getMessage());
                            return;
                        }
                        // The countdown starts only after the server has accepted the send
                        // request.
                        executeTimeTask();
                        iView.showMessageToast("验证码已发送");
                        iView.sendSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
    public void executeTimeTask() {
        timeLimite = 60;
        // Each tick runs on the Timer thread, so every view update is posted through
        // runOnUiThread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Trace from 60: the ticks show "60s", "59s", … "2s", decrementing after each one;
                // the tick that sees 1 cancels the task and signals finish. That gives 59 texts
                // and then a finish, about 60 seconds after start.
                if (timeLimite <= 1) {
                    timerTask.cancel();
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iView.updateTimerFinish();
                        }
                    });
                } else {
                    // The text is fixed in a final local before the decrement, so the UI shows
                    // this tick's value even though timeLimite keeps changing on the Timer thread.
                    final String text = timeLimite + "s";
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iView.updateTimerText(text);
                        }
                    });
                    timeLimite--;
                }
            }
        };
        // The first tick comes after one second and then every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer discards any countdown ticks still scheduled.
        timer.cancel();
    }
}

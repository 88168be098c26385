/*
 * Runs a password reset in two steps. getCode checks the phone, asks the server to text a code and
 * starts a 60-second resend countdown. rigester checks every input and posts the phone, code and
 * new password to the change-password path, and closes the screen on success. The countdown runs
 * on a Timer owned by the presenter whose ticks post text updates to the UI thread, and onDestroy
 * cancels that Timer.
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
import com.misaza.jrdz.ui.activity.ForgetActivity;
import com.misaza.jrdz.ui.activity.IForgetView;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPresenter extends BasePresenter<ForgetActivity,IForgetView> {
    /**
     * Seconds left before a new code may be requested; reset to 60 at every start.
     */
    private int timeLimite = 60;
    /**
     * Shared by every countdown this presenter starts, and cancelled for good in onDestroy.
     */
    Timer timer = new Timer();
    private TimerTask timerTask;
    public void getCode(String phone)
    {
        // The phone format is checked locally by StringTool.matePhoneNumber before any request is
        // made.
        if (!StringTool.matePhoneNumber(phone)) {
            iView.showMessageToast("请输入正确的手机号码");
            return;
        }
        RigesterReqMode data=RigesterReqMode.builder().phoneNumber(phone).build();
        OkGo.<HttpResault>post(HttpPath.getUrl(HttpPath.GET_MESSAGE_FORGET))
                .upJson(GsonTool.toJson(data))
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault data) {
                        if (!data.getCode().equals("100000"))
                        {
                            iView.showMessageToast(data.getMessage());
                            return;
                        }
                        // The countdown begins only once the server reports that the code was
                        // sent.
                        executeTimeTask();
                        iView.showMessageToast("验证码已发送");
                        iView.sendSuccess();

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
    public void rigester(String phone,String code,String psw,String rePsw)
    {
        // The checks run in a fixed order and stop at the first failure, so only one toast
        // appears: phone format, code, password, confirmation, then equality. For example, an
        // empty code together with a bad phone reports only the phone.
        if (!StringTool.matePhoneNumber(phone)) {
            iView.showMessageToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            iView.showMessageToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            iView.showMessageToast("请输入密码");
            return;
        }
        // TextUtils.isEmpty does not trim, so a password made only of spaces passes these checks.
        if (TextUtils.isEmpty(rePsw)) {
            iView.showMessageToast("请输入确认密码");
            return;
        }
        // The two passwords are compared exactly, so "abc" and "abc " count as different.
        if (!psw.equals(rePsw)) {
            iView.showMessageToast("两次输入的密码不一致");
            return;
        }
        // The request reuses the register request model, with the code and new password set.
        RigesterReqMode data=RigesterReqMode.builder().code(code).phoneNumber(phone).password(psw).build();
        // The response is typed as LoginMode, but only its code and message are read.
        OkGo.<HttpResault< LoginMode>>post(HttpPath.getUrl(HttpPath.CHANGE_PSWD))
                .upJson(GsonTool.toJson(data))
                .execute(new HttpReqCallback<HttpResault<LoginMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<LoginMode> data) {
                        if (!data.getCode().equals("100000"))
                        {
                            iView.showMessageToast(data.getMessage());
                            return;
                        }
                        // Nothing from the response body is stored; a success only closes the
                        // screen.
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
    public void executeTimeTask() {
        timeLimite = 60;
        // Same countdown as the phone-binding screen: starting at 60, the texts "60s" down to
        // "2s", then a finish on the tick that sees 1.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (timeLimite <= 1) {
                    timerTask.cancel();
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iView.updateTimerFinish();
                        }
                    });
                } else {
                    // The text is captured before the decrement, so the posted Runnable shows this
                    // tick's value.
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
        // Ticks start one second after scheduling and repeat every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discards any countdown ticks still pending on the Timer.
        timer.cancel();
    }
}

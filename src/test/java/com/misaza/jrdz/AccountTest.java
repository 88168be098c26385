/*
 * Drives the account screens through Robolectric against the PortalServer that AppTestBase starts,
 * with the token cleared before each test. Each test builds activities with screen, fills fields
 * with type, and presses views with click or expectToast. It then polls with waitFor or
 * waitForToast, because server answers arrive on other threads and only take effect once the main
 * looper is idled. Registrations use fresh numbers from newPhone, while 13800000000 with password
 * 123456 is the account already on the server. Const.TOKEN and the saved token preference are
 * shared state that several tests set and clear by hand.
 */
package com.misaza.jrdz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.misaza.cfsc.wxapi.WXEntryActivity;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.ui.activity.BindPhoneActivity;
import com.misaza.jrdz.ui.activity.ForgetActivity;
import com.misaza.jrdz.ui.activity.LoginActivity;
import com.misaza.jrdz.ui.activity.MainTabActivity;
import com.misaza.jrdz.ui.activity.RigesterActivity;
import com.misaza.jrdz.ui.activity.RuleActivity;
import com.misaza.jrdz.ui.activity.SettingsActivity;
import com.misaza.jrdz.ui.activity.UserInfoActivity;
import com.misaza.jrdz.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {
    /**
     * One generator shared by every newPhone call in the class.
     */
    private static final Random RANDOM = new Random();

    /** Login gates every route on the agreement box, then asks for the phone, then the password. */
    @Test
    public void loginValidatesAgreementThenPhoneThenPassword() {
        LoginActivity login = screen(LoginActivity.class, null);
        // The login button and both third-party routes must each be refused while the agreement
        // box is unticked.
        for (int id : new int[]{R.id.tv_login, R.id.ll_qq, R.id.ll_wechat}) {
            // Without the reset, the identical toast from the previous iteration would already
            // satisfy waitForToast, and the wait would pass without this click doing anything.
            ShadowToast.reset();
            click(login, id);
            waitForToast("请先阅读《用户协议》");
        }
        // Idling first runs anything the clicks queued, so the null check covers launches posted
        // after the clicks too.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        // Ticking the agreement box lets the login button get past the agreement check and reach
        // phone validation.
        click(login, R.id.cb);
        click(login, R.id.tv_login);
        waitForToast("手机号不能为空");
        type(login, R.id.et_phone, "13800000000");
        click(login, R.id.tv_login);
        waitForToast("密码不能为空");
        // Neither attempt reached the server, so no token was set.
        assertEquals("", Const.TOKEN);
        assertFalse(login.isFinishing());
    }

    /** A wrong password shows the server's message; the right one logs in and is kept for the next start; the password is posted, not put in the address. */
    @Test
    public void loginWithPasswordAndThenWithSavedToken() {
        // The interceptor runs on OkHttp's worker thread while the test thread reads the list,
        // hence a thread-safe list.
        List<okhttp3.Request> sent = new CopyOnWriteArrayList<>();
        OkHttpClient before = OkGo.getInstance().getOkHttpClient();
        // Wraps the current client so every request is recorded and then sent on unchanged.
        OkGo.getInstance().setOkHttpClient(before.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build());
        LoginActivity wrong;
        try {
            wrong = logIn("13800000000", "654321");
            waitForToast("密码错误");
        } finally {
            OkGo.getInstance().setOkHttpClient(before);
        }
        // The first recorded request is the login call; the password must travel in a POST body
        // rather than as a query parameter.
        assertEquals("POST", sent.get(0).method());
        assertNull(sent.get(0).url().queryParameter("password"));
        assertEquals("", Const.TOKEN);
        assertFalse(wrong.isFinishing());
        LoginActivity right = logIn("13800000000", "123456");
        waitFor("login", right::isFinishing);
        String token = Const.TOKEN;
        assertFalse(token.isEmpty());
        assertEquals(token, SharedPreferencesTool.getSharedPreferences(app(), Const.SHARE_TOKEN, ""));
        // Only the in-memory token is cleared; the saved preference remains, so a new login screen
        // restores it, opens MainTabActivity and finishes at once.
        Const.TOKEN = "";
        LoginActivity again = screen(LoginActivity.class, null);
        assertTrue(again.isFinishing());
        assertEquals(token, Const.TOKEN);
        assertEquals(MainTabActivity.class.getName(), started(again).getComponent().getClassName());
    }

    /** Register from the login screen with the sent code (the code button counts down), then log in. */
    @Test
    public void registerWithCodeThenLogIn() {
        String phone = newPhone();
        RigesterActivity reg = register(phone, "abc123", "新人");
        TextView getCode = reg.findViewById(R.id.tv_get_code);
        // The code button's label turns into digits followed by s while counting down, and the
        // button stays disabled until it ends.
        waitFor("countdown", () -> getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());
        LoginActivity login = logIn(phone, "abc123");
        waitFor("login", login::isFinishing);
        assertFalse(Const.TOKEN.isEmpty());
    }

    /** Register checks phone, code, password, confirmation (and that it matches) and nickname in that order, then shows a wrong code's answer. */
    @Test
    public void registerValidationOrder() {
        RigesterActivity reg = screen(RigesterActivity.class, null);
        // An empty phone is rejected before any other field is checked.
        expectToast(reg, R.id.tv_rigester, "请输入正确的手机号码");
        // An eleven-digit number that the code button still rejects, so the check is on format,
        // not only on length.
        type(reg, R.id.et_phone, "12345678901");
        expectToast(reg, R.id.tv_get_code, "请输入正确的手机号码");
        type(reg, R.id.et_phone, "13800000000");
        // The seeded number is already registered, so the server refuses to send it a code.
        expectToast(reg, R.id.tv_get_code, "该手机号已注册");
        expectToast(reg, R.id.tv_rigester, "请输入验证码");
        type(reg, R.id.et_verycode, "123456");
        expectToast(reg, R.id.tv_rigester, "请输入密码");
        type(reg, R.id.et_pasd, "abc123");
        expectToast(reg, R.id.tv_rigester, "请输入确认密码");
        type(reg, R.id.et_re_pasd, "abc124");
        expectToast(reg, R.id.tv_rigester, "两次输入的密码不一致");
        type(reg, R.id.et_re_pasd, "abc123");
        expectToast(reg, R.id.tv_rigester, "请输入昵称");
        type(reg, R.id.et_nick, "新人");
        // Switching to an unregistered number lets the request reach the server's code check, and
        // no code was ever sent for it.
        type(reg, R.id.et_phone, newPhone());
        expectToast(reg, R.id.tv_rigester, "验证码错误或已过期");
        assertFalse(reg.isFinishing());
    }

    /** Forgot password checks phone, code, password and confirmation (and that it matches) in that order, then shows a wrong code's answer. */
    @Test
    public void forgetValidationOrder() {
        ForgetActivity forget = screen(ForgetActivity.class,
                new Intent().putExtra(Const.INTENT_FIX_PSWD, "1"));
        expectToast(forget, R.id.tv_rigester, "请输入正确的手机号码");
        type(forget, R.id.et_phone, newPhone());
        // A fresh random number is unregistered, so a reset code is refused.
        expectToast(forget, R.id.tv_get_code, "该手机号未注册");
        expectToast(forget, R.id.tv_rigester, "请输入验证码");
        type(forget, R.id.et_verycode, "123456");
        expectToast(forget, R.id.tv_rigester, "请输入密码");
        type(forget, R.id.et_pasd, "abc123");
        expectToast(forget, R.id.tv_rigester, "请输入确认密码");
        type(forget, R.id.et_pay_pasd, "abc124");
        expectToast(forget, R.id.tv_rigester, "两次输入的密码不一致");
        type(forget, R.id.et_pay_pasd, "abc123");
        // Only a registered number gets past the server's account check, so the unsent code is
        // what fails.
        type(forget, R.id.et_phone, "13800000000");
        expectToast(forget, R.id.tv_rigester, "验证码错误或已过期");
        assertFalse(forget.isFinishing());
    }

    /** Closing a register, forgot-password or bind-phone screen stops its code countdown. */
    @Test
    public void countdownStopsWhenTheScreenCloses() throws InterruptedException {
        // Each of the three screens sends a code; the bind screen needs a type and an openId, and
        // newPhone digits make the openId unlikely to repeat.
        List<ActivityController<? extends Activity>> screens = Arrays.asList(
                Robolectric.buildActivity(RigesterActivity.class).setup(),
                Robolectric.buildActivity(ForgetActivity.class, new Intent().putExtra(Const.INTENT_FIX_PSWD, "1")).setup(),
                Robolectric.buildActivity(BindPhoneActivity.class,
                        new Intent().putExtra("type", "WECHAT").putExtra("openId", "o" + newPhone())).setup());
        // Registration and binding need an unused number and password reset needs a registered
        // one, so each code request succeeds.
        String[] phones = {newPhone(), "13800000000", newPhone()};
        for (int i = 0; i < 3; i++) {
            type(screens.get(i).get(), R.id.et_phone, phones[i]);
            expectToast(screens.get(i).get(), R.id.tv_get_code, "验证码已发送");
        }
        String[] shown = new String[3];
        // Waits for the countdown to start, then closes and destroys the screen and records the
        // label shown at that moment.
        for (int i = 0; i < 3; i++) {
            TextView code = screens.get(i).get().findViewById(R.id.tv_get_code);
            waitFor("countdown", () -> code.getText().toString().matches("\\d+s"));
            screens.get(i).get().finish();
            screens.get(i).pause().stop().destroy();
            shown[i] = code.getText().toString();
        }
        // Waiting 1.5 s and then idling the looper gives any countdown still ticking per second
        // time to rewrite the label.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i], ((TextView) screens.get(i).get().findViewById(R.id.tv_get_code)).getText().toString());
        }
    }

    /** Forgot password from the login screen resets it with a code; only the new one logs in. */
    @Test
    public void forgetPasswordThenLogInWithTheNewOne() {
        String phone = newPhone();
        register(phone, "old111", "忘记");
        LoginActivity login = screen(LoginActivity.class, null);
        click(login, R.id.tv_forget_pswd);
        // Started from the intent the login screen fired, so the screen gets whatever extras login
        // put in it.
        ForgetActivity forget = screen(ForgetActivity.class, started(login));
        assertEquals("忘记密码", title(forget));
        type(forget, R.id.et_phone, phone);
        expectToast(forget, R.id.tv_get_code, "验证码已发送");
        // The server keeps the last code it issued for each phone, so the test can enter the real
        // one.
        type(forget, R.id.et_verycode, server.lastCode(phone));
        type(forget, R.id.et_pasd, "new222");
        type(forget, R.id.et_pay_pasd, "new222");
        click(forget, R.id.tv_rigester);
        waitFor("reset", forget::isFinishing);
        // After the reset the old password must be refused.
        logIn(phone, "old111");
        waitForToast("密码错误");
        LoginActivity fresh = logIn(phone, "new222");
        waitFor("login", fresh::isFinishing);
    }

    /** WeChat login of a new account binds a phone and logs in; the next WeChat login is immediate; QQ reaches it too. */
    @Test
    public void wechatLoginBindsPhoneThenLogsInAtOnce() {
        LoginActivity login = screen(LoginActivity.class, null);
        click(login, R.id.cb);
        click(login, R.id.ll_wechat);
        // next polls because the bind screen is launched only after an asynchronous answer, so a
        // single started check could run too early.
        Intent bindIntent = next(login);
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals("WECHAT", bindIntent.getStringExtra("type"));
        String openId = bindIntent.getStringExtra("openId");
        assertFalse(openId.isEmpty());
        BindPhoneActivity bind = screen(BindPhoneActivity.class, bindIntent);
        String phone = newPhone();
        type(bind, R.id.et_phone, phone);
        expectToast(bind, R.id.tv_get_code, "验证码已发送");
        type(bind, R.id.et_verycode, server.lastCode(phone));
        click(bind, R.id.tv_bind);
        waitFor("bound", bind::isFinishing);
        // A successful bind also finishes the login screen that started it.
        assertTrue(login.isFinishing());
        assertFalse(Const.TOKEN.isEmpty());
        assertEquals(Const.TOKEN, SharedPreferencesTool.getSharedPreferences(app(), Const.SHARE_TOKEN, ""));

        // Clearing both the saved and the in-memory token makes the second login screen stay open
        // instead of restoring a token.
        SharedPreferencesTool.setEditor(app(), Const.SHARE_TOKEN, "");
        Const.TOKEN = "";
        LoginActivity second = screen(LoginActivity.class, null);
        click(second, R.id.cb);
        click(second, R.id.ll_wechat);
        // The same WeChat identity is now bound, so login finishes without opening the bind
        // screen, as the null check below confirms.
        waitFor("wechat login", second::isFinishing);
        assertFalse(Const.TOKEN.isEmpty());
        assertNull(shadowOf(second).getNextStartedActivity());

        // Only the saved preference is cleared here; the QQ route still leads to the bind screen,
        // now with type QQ.
        SharedPreferencesTool.setEditor(app(), Const.SHARE_TOKEN, "");
        LoginActivity qq = screen(LoginActivity.class, null);
        click(qq, R.id.cb);
        click(qq, R.id.ll_qq);
        Intent qqBind = next(qq);
        assertEquals(BindPhoneActivity.class.getName(), qqBind.getComponent().getClassName());
        assertEquals("QQ", qqBind.getStringExtra("type"));
    }

    /** Logged out, the Mine tab shows 未登录 and every row, the avatar and settings lead to login. */
    @Test
    public void mineLoggedOutLeadsToLogin() {
        MainTabActivity main = screen(MainTabActivity.class, null);
        View mine = mineTab(main);
        assertTrue(shows(mine, "未登录"));
        // Every row, the avatar and the settings icon are tried in turn.
        for (int id : new int[]{R.id.rl_info, R.id.rl_work, R.id.rl_project, R.id.rl_favourite,
                R.id.rl_comment, R.id.civ_avatar, R.id.iv_right}) {
            mine.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // started consumes the recorded intent, so each iteration checks only the screen that
            // its own click opened.
            assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        }
    }

    /** Logged in, Mine greets by nickname; the profile screen edits it and Mine shows the new one on return. */
    @Test
    public void mineShowsNicknameAndUserInfoEditsIt() {
        String phone = newPhone();
        register(phone, "abc123", "阿明");
        waitFor("login", logIn(phone, "abc123")::isFinishing);
        // Clearing the in-memory token makes MainTabActivity rely on the token saved by the login
        // above.
        Const.TOKEN = "";
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        View mine = mineTab(controller.get());
        waitFor("nickname", () -> shows(mine, "hi! 阿明"));
        mine.findViewById(R.id.rl_info).performClick();
        UserInfoActivity info = screen(UserInfoActivity.class, started(controller.get()));
        waitFor("profile", () -> shows(info.getWindow().getDecorView(), phone));
        assertEquals("阿明", ((EditText) info.findViewById(R.id.et_nick)).getText().toString());
        type(info, R.id.et_nick, "阿明二号");
        expectToast(info, R.id.tv_save, "操作成功");
        assertTrue(info.isFinishing());
        // Pausing and resuming stands for returning from the profile screen, which is when Mine
        // reloads the nickname.
        controller.pause().resume();
        waitFor("new nickname", () -> shows(mine, "hi! 阿明二号"));
    }

    /** Settings opens the change-password form and logs out, after which Mine shows 未登录. */
    @Test
    public void settingsChangePasswordAndLogOut() {
        // Saves the seeded account's token as a previous login would have, so MainTabActivity
        // starts logged in.
        SharedPreferencesTool.setEditor(app(), Const.SHARE_TOKEN, seededToken());
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        View mine = mineTab(controller.get());
        waitFor("nickname", () -> shows(mine, "hi! 小林"));
        mine.findViewById(R.id.iv_right).performClick();
        SettingsActivity settings = screen(SettingsActivity.class, started(controller.get()));
        click(settings, R.id.tv_change_pswd);
        Intent change = started(settings);
        // The login route's forget screen is titled 忘记密码, while this extra makes the same activity
        // show 修改密码.
        assertEquals("CHANGE", change.getStringExtra(Const.INTENT_FIX_PSWD));
        assertEquals("修改密码", title(screen(ForgetActivity.class, change)));
        // Logout must clear both the in-memory token and the saved preference, as the two checks
        // below show.
        expectToast(settings, R.id.tv_logout, "已退出登录");
        assertTrue(settings.isFinishing());
        assertEquals("", Const.TOKEN);
        assertEquals("", SharedPreferencesTool.getSharedPreferences(app(), Const.SHARE_TOKEN, ""));
        controller.pause().resume();
        waitFor("logged out", () -> shows(mine, "未登录"));
    }

    /** 《用户协议》 on the login screen opens the agreement text. */
    @Test
    public void ruleLinkShowsAgreement() {
        LoginActivity login = screen(LoginActivity.class, null);
        click(login, R.id.tv_rule);
        RuleActivity rule = screen(RuleActivity.class, started(login));
        assertEquals("用户协议", title(rule));
        // The whole rule_text resource must appear as one TextView's text.
        assertTrue(shows(rule.getWindow().getDecorView(), rule.getString(R.string.rule_text)));
    }

    /** The WeChat callback screen is registered, exported, and starts. */
    @Test
    public void wechatCallbackIsRegisteredAndStarts() {
        // An explicit intent by class name; resolveActivity returns non-null only if the manifest
        // declares the activity.
        Intent intent = new Intent().setClassName(app(), WXEntryActivity.class.getName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(info);
        assertEquals(WXEntryActivity.class.getName(), info.activityInfo.name);
        assertTrue(info.activityInfo.exported);
        // With no WeChat payload in the intent, the callback screen finishes itself as soon as it
        // starts.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    /**
     * Registers through the login screen's register button with a real server code, then waits
     * until the form closes. The phone must be unregistered, or the code request fails and the
     * toast wait times out. It returns the finished activity.
     */
    private static RigesterActivity register(String phone, String password, String nick) {
        LoginActivity login = screen(LoginActivity.class, null);
        click(login, R.id.tv_rigester);
        RigesterActivity reg = screen(RigesterActivity.class, started(login));
        type(reg, R.id.et_phone, phone);
        expectToast(reg, R.id.tv_get_code, "验证码已发送");
        type(reg, R.id.et_verycode, server.lastCode(phone));
        type(reg, R.id.et_pasd, password);
        type(reg, R.id.et_re_pasd, password);
        type(reg, R.id.et_nick, nick);
        click(reg, R.id.tv_rigester);
        waitFor("registered", reg::isFinishing);
        return reg;
    }

    /**
     * Ticks the agreement box, fills both fields and presses login without waiting; callers wait
     * for the outcome they expect. The toast reset lets a repeated error toast be detected again.
     */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = screen(LoginActivity.class, null);
        click(login, R.id.cb);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pasd, password);
        ShadowToast.reset();
        click(login, R.id.tv_login);
        return login;
    }

    /**
     * Presses the fifth child of the tab bar, then returns the view of whichever attached fragment
     * is a MineFragment, failing if none is.
     */
    private static View mineTab(MainTabActivity main) {
        ((ViewGroup) main.findViewById(R.id.ctl_main)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * setup runs the activity through create, start and resume; a null intent gives it a default
     * one.
     */
    private static <T extends Activity> T screen(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Unlike started, which checks once, this polls until a launch is recorded; the one-slot array
     * carries the result out of the lambda.
     */
    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a screen from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Resetting before the click means only a toast raised by this click can match the text.
     */
    private static void expectToast(Activity screen, int button, String text) {
        ShadowToast.reset();
        click(screen, button);
        waitForToast(text);
    }

    /**
     * Idling after the click runs any handlers the click posted to the main thread.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text; nothing runs until the next click idles the looper.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * nextInt(90000000) spans 0 to 89999999, so the suffix is always eight digits, 10000000 to
     * 99999999; for example, 5 gives 13910000005, eleven digits in all.
     */
    private static String newPhone() {
        return "139" + (10000000 + RANDOM.nextInt(90000000));
    }
}

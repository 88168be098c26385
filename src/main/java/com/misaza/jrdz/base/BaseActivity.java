/*
 * Abstract base activity tied to a presenter through PresenterHelper. onCreate hides the title bar
 * and locks portrait, hands saved state and the launch intent to the helper, inflates the subclass
 * layout, binds ButterKnife and runs initView, then registers with AppManager and EventBus. Pause,
 * resume, result, save and destroy are forwarded to the helper. Shared UI helpers cover toasts, a
 * lazily built KProgressHUD, error and retry panels, and status-bar padding.
 */
package com.misaza.jrdz.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.misaza.jrdz.event.BaseEvent;
import com.misaza.jrdz.tools.AppManager;
import com.misaza.jrdz.tools.ScreenTool;
import com.misaza.jrdz.tools.ViewTool;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<PresenterType extends BasePresenter> extends AppCompatActivity {

    /**
     * Created with this activity; getPresenter and every lifecycle forward go through this helper.
     */
    private PresenterHelper<PresenterType> presenterHelper = new PresenterHelper<>(this);
    //有面板则显示，正在显示则不会再显示此面板
    protected View serverErrorView;
    protected boolean isFirst = true;
    /**
     * Assigned only after setContentView and binding, so showToast and the loading HUD must not be
     * used from getIntentData or creatView.
     */
    protected Context ct;
    protected KProgressHUD progressView;
    static {
        // Runs once when the class loads, letting AppCompat load vector drawables from resources
        // on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView or the framework throws; here it
        // also precedes super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The presenter is set up before the intent is read and the layout is built, so it already
        // has the intent data when initView runs.
        presenterHelper.OnCreate(savedInstanceState);
        getIntentData();
        setContentView(creatView(savedInstanceState));   //设置内容视图
        // Binding needs the content view in place, and initView relies on the fields bound here.
        ButterKnife.bind(this);
        ct = this;

        initView();

        AppManager.getInstance().addActivity(this);

        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Dispatches on event.action. "toLogin" calls the toLogin hook, and "finish" closes this
        // activity only when event.tag matches the presenter TAG. Any other action is ignored.
        switch (event.action) {
            case "toLogin":
                toLogin();
                break;
            case "finish":
                // TAG is a static field, shared by all presenters, holding the class name of
                // whichever BaseActivity presenter was created last.
                if (event.tag.equals(getPresenter().TAG)) {
                    busFinish(true);
                }
                break;
        }
    }

    /**
     * Overridable hook; by default it finishes only when passed true.
     */
    protected void busFinish(boolean finish) {
        if (finish)
            finish();
    }

    /**
     * Empty hook called after the retry button hides its panel; subclasses reload here.
     */
    protected void reloadData() {

    }

    /**
     * Empty by default; reached through a "toLogin" BaseEvent.
     */
    protected void toLogin() {

    }

    protected void showToast(String s, boolean isLong) {

    }

    /**
     * 加载错误面板
     */
    protected void showServerErrorView(int viewId) {
        // Only the first call looks up and shows the panel. Later calls do nothing, even with
        // another id or after the panel was hidden elsewhere.
        if (serverErrorView == null) {
            serverErrorView = findViewById(viewId);
            serverErrorView.setVisibility(View.VISIBLE);
        }
    }

    //重试面板
    protected View retryView;


    /**
     * 重试面板点击重试
     */
    protected void showRetryView(int showViewId, int retyBtnid) {
        // The panel and its click listener are bound on the first call only, and later ids are
        // ignored. Every call makes the cached panel visible again.
        if (retryView == null) {
            retryView = findViewById(showViewId);
            findViewById(retyBtnid).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideRetryView();
                    reloadData();
                }
            });
        }
        retryView.setVisibility(View.VISIBLE);
    }

    protected void hideRetryView() {
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
    }

    public PresenterType getPresenter() {
        return presenterHelper.getPresenter();
    }

    /**
     * 创建布局views
     */
    protected abstract int creatView(Bundle savedInstanceState);

    /**
     * 初始化views
     */
    protected abstract void initView();

    /**
     * 向Presenter获取启动Activity的数据
     */
    protected void getIntentData() {
        presenterHelper.onIntentData(getIntent());
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // onDestroyView is forwarded on every destroy, but the presenter's onDestroy runs only
        // when the activity is really finishing, not on a configuration-change rebuild.
        super.onDestroy();
        presenterHelper.onDestroyView();
        if (isFinishing()) {
            presenterHelper.onDestroy();
        }
        // Dismissing here keeps the HUD's window from outliving the activity.
        if(progressView!=null)
            progressView.dismiss();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().killActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterHelper.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenterHelper.onResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHelper.onSave(outState);
    }

    /**
     * 显示toast
     */
    public void showToast(String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示loading
     */
    public void showLoadingAnim() {
        // Built once and then reused: cancellable, 40dp square via ViewTool.dip2px, spinning at
        // speed 2 over a half-dimmed background.
        if (progressView == null) {
            progressView = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setSize(ViewTool.dip2px(ct, 40), ViewTool.dip2px(ct,40))
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        progressView.show();

    }
    /**
     * 显示loading
     */
    public void showLoadingAnim(String txt) {
        // txt becomes the label only when this call creates the HUD; a HUD already built by either
        // overload keeps its old label.
        if (progressView == null) {
            progressView = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setSize(ViewTool.dip2px(ct, 40), ViewTool.dip2px(ct, 40))
                    .setAnimationSpeed(2)
                    .setLabel(txt)
                    .setDimAmount(0.5f);
        }
        progressView.show();
    }

    /**
     * dismiss
     */
    public void dissmissLoading() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }
    /**
     * 沉侵式状态栏
     * @param immerseView
     */
    protected void  setImmerseLayout(View immerseView) {
        // Applies only from KITKAT (API 19) upward; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //先获取状态栏高度
            int statusBarHeight = ScreenTool.getStatusBarHeight(getBaseContext());
            // With a translucent status bar the content draws beneath it, so immerseView is pushed
            // down by the bar's height. This also zeroes its left, right and bottom padding.
            immerseView.setPadding(0,statusBarHeight,0,0);
        }
    }

}

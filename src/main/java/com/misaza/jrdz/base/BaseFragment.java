/*
 * Fragment counterpart of BaseActivity, tied to a presenter through PresenterHelper. onCreate
 * forwards saved state, onCreateView inflates the subclass layout into rootView and binds
 * ButterKnife, onViewCreated runs initView, and onActivityCreated triggers the helper's
 * onPostCreate. Visibility hints, resume, pause, result, save and destroy are forwarded as well.
 * The panel, toast and HUD helpers work against rootView and the host activity. Unlike the
 * activity, this class does no EventBus or AppManager registration and no intent forwarding.
 */
package com.misaza.jrdz.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.misaza.jrdz.tools.ScreenTool;
import com.misaza.jrdz.tools.ViewTool;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class BaseFragment<PresenterType extends BasePresenter> extends Fragment {


    /**
     * Created with this fragment; getPresenter and each lifecycle forward go through it.
     */
    private PresenterHelper<PresenterType> presenterHelper = new PresenterHelper<>(this);
    //根布局
    protected View rootView;
    protected KProgressHUD progressView;
    protected LayoutInflater inflater;
    protected View serverErrorView;
    //重试面板
    protected View retryView;

    protected Context ct;


    public PresenterType getPresenter() {
        return presenterHelper.getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ct is the host activity and is set only here, so showToast and the HUD need onCreateView
        // to have run first.
        ct=getActivity();
        this.inflater=inflater;
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against container; the framework attaches the returned view itself.
        rootView = inflater.inflate(createView(container, savedInstanceState), null);
        // Panels found in an earlier view are looked up again in this one.
        serverErrorView = null;
        retryView = null;
        // Binds against rootView rather than the activity, since the fragment's views live there.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 创建布局views
     */
    public abstract int createView(ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化views
     */
    public abstract void initView();

    /**
     * 加载错误面板
     */
    protected void showServerErrorView(int viewId) {
        // Uses rootView, so this is only valid after onCreateView. Only the first call for each
        // view shows the panel.
        if (serverErrorView == null) {
            serverErrorView = rootView.findViewById(viewId);
            serverErrorView.setVisibility(View.VISIBLE);
        }
    }

    protected void reloadData() {

    }

    protected void showToast(String s, boolean isLong) {

    }


    /**
     * 重试面板点击重试
     */
    protected void showRetryView(int showViewId, int retyBtnid) {
        // Bound once for each view, and later calls reuse that view's panel and ids.
        if (retryView == null) {
            retryView = rootView.findViewById(showViewId);
            rootView.findViewById(retyBtnid).setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenterHelper.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state reaches the presenter before any view exists.
        presenterHelper.OnCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity's onCreate has finished, after this fragment's view has been
        // built.
        presenterHelper.onPostCreate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the ButterKnife fields are already set.
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility-hint change, as sent by pager adapters, is passed on, whether the
        // fragment is shown or hidden.
        presenterHelper.onFragmentVisible(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterHelper.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's onDestroyView is forwarded from onDestroy, not from the fragment's own
        // onDestroyView. Its onDestroy runs only when the host activity is finishing.
        presenterHelper.onDestroyView();
        dissmissLoading();
        if (getActivity().isFinishing()) {
            presenterHelper.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHelper.onSave(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 显示toast
     */
    protected void showToast(String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示loading
     */
    public void showLoadingAnim() {
        if (progressView == null) {
            // Built once on the host activity and reused, styled like BaseActivity's HUD but
            // without a label option.
            progressView = KProgressHUD.create(ct)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setSize(ViewTool.dip2px(ct, 40), ViewTool.dip2px(ct,40))
                    .setAnimationSpeed(2)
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent flag goes on the host activity's window, so it affects the whole
            // screen, not just this fragment.
            Window window = getActivity().getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //先获取状态栏高度
            int statusBarHeight = ScreenTool.getStatusBarHeight(getActivity().getBaseContext());
            immerseView.setPadding(0,statusBarHeight,0,0);
        }
    }
}

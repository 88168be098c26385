/*
 * Base presenter holding its view (the activity or fragment) and an optional IView set from
 * outside. create stores the view and then calls onCreate. Each lifecycle hook by default only
 * passes a line naming the view's class to LogHelper.i. Every hook reads view.getClass(), so
 * create or onCreateView must have set view first, or the hook throws NullPointerException.
 */
package com.misaza.jrdz.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.misaza.jrdz.tools.LogHelper;

public class BasePresenter<ViewType, IView extends IBaseView> {
    ViewType view;
    protected IView iView;
    /**
     * Static, so a single value is shared by every presenter instance.
     */
    public static String TAG;
    String id;
    /**
     * Stores view before calling onCreate so the overridable hooks can read it.
     */
    void create(ViewType view, Bundle savedInstanceState) {
        this.view = view;
        onCreate(view, savedInstanceState);
    }

    /**
     * onCreate
     * Activity里面的onCreate(){}
     * Fragment里面的onCreate()
     */
    protected void onCreate(@NonNull ViewType view, Bundle savedInstanceState) {
        // Only activity views set TAG; creating a fragment presenter leaves TAG at the last
        // activity's class name.
        if (view instanceof BaseActivity) {
            TAG = view.getClass().getName();
        }
        LogHelper.i("------------" + view.getClass().getName() + "--------->OnCreate");
    }

    /**
     * onDestroy
     * Activity里面的onDestroy(){}
     * Fragment里面的onDestroy()
     */
    protected void onDestroy() {
        LogHelper.i("------------" + view.getClass().getName() + "--------->onDestroy");
    }

    /**
     * onCreateView
     * Fragment里面的onCreateView()
     */
    protected void onCreateView(@NonNull ViewType view) {
        // Replaces the stored view, so later hooks and getView see the newest instance.
        this.view = view;
        LogHelper.i("------------" + view.getClass().getName() + "--------->onCreateView");
    }

    /**
     * onDestroy
     * Fragment里面的onDestroyView()
     */
    protected void onDestroyView() {
        LogHelper.i("------------" + view.getClass().getName() + "--------->onDestroyView");
    }

    /**
     * onResume
     * Activity里面的OnResume(){}
     * Fragment里面的onResume()
     */
    protected void onResume() {
        LogHelper.i("------------" + view.getClass().getName() + "--------->onResume");
    }

    /**
     * onPause
     * Activity里面的OnPause(){}
     * Fragment里面的onPause()
     */
    protected void onPause() {
        LogHelper.i("------------" + view.getClass().getName() + "--------->onPause");
    }

    /**
     * onSave
     * Activity里面的onSave(){}
     * Fragment里面的onSaveInstanceState()
     */
    protected void onSave(Bundle outState) {
        LogHelper.i("------------" + view.getClass().getName() + "--------->onSave");
    }

    /**
     * onResult
     * Activity里面的onResult(){}
     * Fragment里面的onResult()
     */
    protected void onResult(int requestCode, int resultCode, Intent data) {
        LogHelper.i("------------" + view.getClass().getName() + "--------->onResult");
    }

    /**
     * OnFragmentVisible
     * Fragment可见性变化时调用
     */
    protected void OnFragmentVisible(boolean visable) {
        LogHelper.i("------------" + view.getClass().getName() + "--------->OnFragmentVisible");
    }

    /**
     * onIntentData
     * View获取到Intent数据
     */
    protected void onIntentData(Intent intent) {
        LogHelper.i("------------" + view.getClass().getName() + "--------->onIntentData");
    }

    /**
     * 获取View
     */
    public final ViewType getView() {
        // Null until create or onCreateView has run.
        return view;
    }

    public void setIView(IView iView) {
        // iView is assigned only here; it stays null until a caller sets it.
        this.iView = iView;
    }

}

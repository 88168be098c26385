/*
 * Creates the presenter named by the view class's @BindPresenter annotation and passes the view's
 * lifecycle calls on to it. OnCreate is the only place the presenter is set, so the forwarding
 * methods do something only after it has run.
 */
package com.misaza.jrdz.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * 按 view 类上的 @BindPresenter 创建 presenter，并转发 view 的生命周期。
 * 没有注解或尚未创建时 presenter 为 null，所有转发都不做任何事。
 */
@SuppressWarnings("unchecked")
public class PresenterHelper<P extends BasePresenter> {
    private final Object view;
    private P presenter;

    public PresenterHelper(Object view) {
        this.view = view;
    }

    public P getPresenter() {
        return presenter;
    }

    public void OnCreate(Bundle savedInstanceState) {
        // Returning early when a presenter already exists keeps one instance per helper, so create
        // runs at most once even if OnCreate is called again.
        if (presenter != null) return;
        BindPresenter bind = view.getClass().getAnnotation(BindPresenter.class);
        if (bind == null) return;
        try {
            // Uses the no-argument constructor at any access level; setAccessible lets a private
            // one work, and a class without one throws NoSuchMethodException.
            java.lang.reflect.Constructor<? extends BasePresenter> c = bind.value().getDeclaredConstructor();
            c.setAccessible(true);
            presenter = (P) c.newInstance();
        } catch (Exception e) {
            // Every reflection failure is rethrown unchecked with the presenter class name, so a
            // bad annotation fails the screen at creation.
            throw new RuntimeException("无法创建 " + bind.value().getName(), e);
        }
        // create gets the view and saved state only after the new instance is stored.
        presenter.create(view, savedInstanceState);
    }

    public void onIntentData(Intent intent) {
        if (presenter != null) presenter.onIntentData(intent);
    }

    //Fragment: onActivityCreated 后调用
    public void onPostCreate() {
        if (presenter != null) presenter.onCreateView(view);
    }

    public void onFragmentVisible(boolean visible) {
        if (presenter != null) presenter.OnFragmentVisible(visible);
    }

    public void onResume() {
        if (presenter != null) presenter.onResume();
    }

    public void onPause() {
        if (presenter != null) presenter.onPause();
    }

    public void onSave(Bundle outState) {
        if (presenter != null) presenter.onSave(outState);
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) presenter.onResult(requestCode, resultCode, data);
    }

    public void onDestroyView() {
        if (presenter != null) presenter.onDestroyView();
    }

    public void onDestroy() {
        if (presenter != null) presenter.onDestroy();
    }
}

/*
 * Finds the change-password and logout views under the given root and casts them into
 * SettingsActivity's fields. ButterKnife debounces clicks on both and sends them to onViewClicked,
 * which tells them apart by view id. unbind drops the fields and listeners, and a second call
 * throws.
 */
package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Kept so unbind can detach each listener from the view it was put on, even after the activity's
   * fields are nulled.
   */
  private View viewTvChangePswd;

  private View viewTvLogout;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a layout missing this id reports what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.tv_change_pswd, "field 'tvChangePswd' and method 'onViewClicked'");
    target.tvChangePswd = Utils.castView(view, R.id.tv_change_pswd, "field 'tvChangePswd'", TextView.class);
    viewTvChangePswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is cleared on the first call, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.tvChangePswd = null;
    target.tvLogout = null;

    // Each listener refers to the activity, so it is removed from its view before the reference is
    // dropped.
    viewTvChangePswd.setOnClickListener(null);
    viewTvChangePswd = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}

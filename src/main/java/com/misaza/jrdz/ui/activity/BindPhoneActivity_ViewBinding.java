/*
 * Butter Knife binding for BindPhoneActivity. It finds the two edit fields and two text buttons by
 * id and routes clicks on both buttons to onViewClicked, which tells them apart by view id. The
 * clickable views are also kept in their own fields, so unbind can remove their listeners after
 * nulling the activity's fields.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvGetCode;

  private View viewTvBind;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.etVerycode = Utils.findRequiredViewAsType(source, R.id.et_verycode, "field 'etVerycode'", MaterialEditText.class);
    // Lookup and cast are separate, so one found view serves both the field and the listener; a
    // wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewTvBind = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerycode = null;
    target.tvGetCode = null;
    target.tvBind = null;

    // Clearing the listeners stops the views from holding the activity through the captured
    // target.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}

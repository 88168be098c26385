/*
 * Binds ForgetActivity's ten fields from a view tree and wires clicks on tv_get_code and
 * tv_rigester to onViewClicked. Each click target is looked up untyped, cast into its field, and
 * kept in a private field so that unbind can detach its listener later. Lookups fail with a
 * message naming the field and method when an id is missing or a view has another type. unbind
 * clears the target, then the fields, then both listeners, and it throws if it is called again.
 */
package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTvGetCode;

  private View viewTvRigester;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.etVerycode = Utils.findRequiredViewAsType(source, R.id.et_verycode, "field 'etVerycode'", MaterialEditText.class);
    View view;
    // The untyped view gets the listener and is stored for unbind, while the field receives the
    // cast TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPasd = Utils.findRequiredViewAsType(source, R.id.et_pasd, "field 'etPasd'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rigester, "field 'tvRigester' and method 'onViewClicked'");
    target.tvRigester = Utils.castView(view, R.id.tv_rigester, "field 'tvRigester'", TextView.class);
    viewTvRigester = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPayPasd = Utils.findRequiredViewAsType(source, R.id.et_pay_pasd, "field 'etPayPasd'", MaterialEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.etPhone = null;
    target.etVerycode = null;
    target.tvGetCode = null;
    target.etPasd = null;
    target.tvRigester = null;
    target.etPayPasd = null;

    // Removing the listeners drops the anonymous listeners, which hold the final target, so the
    // views no longer refer to the activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvRigester.setOnClickListener(null);
    viewTvRigester = null;
  }
}

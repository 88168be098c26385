/*
 * Connects LoginActivity's @BindView fields and its onViewClicked handler to the views of its
 * layout; ButterKnife.bind(this) in LoginActivity creates an instance. The constructor looks up
 * each id under a root view, casts it and writes it into the target's field. For the six clickable
 * ids it also keeps the view in a private field and attaches a debouncing listener that forwards
 * to target.onViewClicked. unbind reverses this exactly once: it nulls the target fields, detaches
 * those listeners and drops the target.
 */
package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * view2131689691 holds tv_login, view2131689658 holds tv_rigester, view2131689690 holds
   * tv_forget_pswd, view2131689689 holds tv_rule, view2131689692 holds ll_qq and view2131689693
   * holds ll_wechat. They are kept only so that unbind can detach their listeners.
   */
  private View view2131689691;

  private View view2131689658;

  private View view2131689690;

  private View view2131689689;

  private View view2131689692;

  private View view2131689693;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id. Each id is looked up once, cast into the target field,
    // saved for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the description if the id
    // is absent or the view is of another class.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.etPasd = Utils.findRequiredViewAsType(source, R.id.et_pasd, "field 'etPasd'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131689691 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. Every listener here calls the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rigester, "field 'tvRigester' and method 'onViewClicked'");
    target.tvRigester = Utils.castView(view, R.id.tv_rigester, "field 'tvRigester'", TextView.class);
    view2131689658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pswd, "field 'tvForgetPswd' and method 'onViewClicked'");
    target.tvForgetPswd = Utils.castView(view, R.id.tv_forget_pswd, "field 'tvForgetPswd'", TextView.class);
    view2131689690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back is kept as a plain View, so no cast is made.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    // cb gets no listener; onViewClicked only reads its checked state.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPasd = null;
    target.tvLogin = null;
    target.tvRigester = null;
    target.tvForgetPswd = null;
    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.cb = null;
    target.tvRule = null;
    target.llQq = null;
    target.llWechat = null;

    // Each anonymous listener captures target, so these listeners must be cleared; otherwise the
    // views would still reference the activity after unbind.
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689658.setOnClickListener(null);
    view2131689658 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
  }
}

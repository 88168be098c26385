/*
 * Butter Knife binding for PublishActivity, where every listed id must exist with the cast type or
 * construction throws. The right-hand title text triggers commit and the type text triggers
 * chooseType, each through a debounced listener. unbind nulls the ten fields and detaches both
 * listeners.
 */
package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View viewTvRight;

  private View viewTvType;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Binding against the decor view lets the lookups reach the whole window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is found once and used for both the field and the commit listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'commit'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // commit takes no argument, so the clicked view is dropped.
        target.commit();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvUp = Utils.findRequiredViewAsType(source, R.id.rv_up, "field 'rvUp'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // tv_type is wired to chooseType in the same way.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'chooseType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseType();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rvUp = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.tvType = null;

    // Detached listeners no longer hold the activity through their captured target.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
  }
}

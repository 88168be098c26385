/*
 * Butter Knife binding for ActiveTabActivity. The constructors look up each bound field by id in
 * the given root view, and unbind sets the fields back to null. The findRequired calls throw
 * IllegalStateException when an id is missing or the view has the wrong type, so the layout must
 * contain all nine ids.
 */
package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.misaza.jrdz.R;

public class ActiveTabActivity_ViewBinding implements Unbinder {
  private ActiveTabActivity target;

  @UiThread
  public ActiveTabActivity_ViewBinding(ActiveTabActivity target) {
    // The one-argument form searches the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveTabActivity_ViewBinding(ActiveTabActivity target, View source) {
    this.target = target;

    // back is bound as a plain View, so any view type passes.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.stlActive = Utils.findRequiredViewAsType(source, R.id.stl_active, "field 'stlActive'", SlidingTabLayout.class);
    target.vpActive = Utils.findRequiredViewAsType(source, R.id.vp_active, "field 'vpActive'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActiveTabActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.stlActive = null;
    target.vpActive = null;
  }
}

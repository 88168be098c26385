/*
 * Fills RecommendTabFragment's title bar views, tab strip and pager from its inflated layout, and
 * clears them on unbind. Each lookup uses the required-view helpers, which fail with the quoted
 * field name if an id is missing or of another type. back is bound as a plain View, and the rest
 * are bound with a type check. unbind clears the target reference first, so a second call throws.
 * No listeners are attached, so nothing else needs undoing.
 */
package com.misaza.jrdz.ui.fragment;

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

public class RecommendTabFragment_ViewBinding implements Unbinder {
  private RecommendTabFragment target;

  @UiThread
  public RecommendTabFragment_ViewBinding(RecommendTabFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    // The field stlComment is bound to the id stl_home; the description names the field, not the
    // id.
    target.stlComment = Utils.findRequiredViewAsType(source, R.id.stl_home, "field 'stlComment'", SlidingTabLayout.class);
    target.vpComment = Utils.findRequiredViewAsType(source, R.id.vp_comment, "field 'vpComment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.stlComment = null;
    target.vpComment = null;
  }
}

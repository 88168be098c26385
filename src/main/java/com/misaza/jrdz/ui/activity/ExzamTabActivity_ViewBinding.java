/*
 * Fills ExzamTabActivity's bound fields, including the tab strip and the pager, from a view tree,
 * and nulls them again in unbind. Without a given root, the constructor searches the activity
 * window's decor view. Each lookup fails with a message naming the field when its id is missing or
 * its view has a different type. unbind clears the stored target before the fields, so calling it
 * a second time throws instead of silently doing nothing.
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

public class ExzamTabActivity_ViewBinding implements Unbinder {
  private ExzamTabActivity target;

  @UiThread
  public ExzamTabActivity_ViewBinding(ExzamTabActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExzamTabActivity_ViewBinding(ExzamTabActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.stlExam = Utils.findRequiredViewAsType(source, R.id.stl_exam, "field 'stlExam'", SlidingTabLayout.class);
    target.vpExzam = Utils.findRequiredViewAsType(source, R.id.vp_exzam, "field 'vpExzam'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExzamTabActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.stlExam = null;
    target.vpExzam = null;
  }
}

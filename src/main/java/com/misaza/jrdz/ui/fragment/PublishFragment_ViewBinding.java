/*
 * Binds PublishFragment's title bar views and two clickable rows from an inflated layout into the
 * fragment's fields, and undoes that on unbind. The constructor looks up every view with the
 * required-view helpers, which throw if an id is absent or of another type. It then sends clicks
 * on the rl_up_work and rl_up_pro rows to the fragment's onViewClicked. unbind clears the fields
 * and both listeners, and may run only once per binding.
 */
package com.misaza.jrdz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;

public class PublishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which marks the binding as
   * cleared.
   */
  private PublishFragment target;

  /**
   * The rl_up_work view, kept so unbind can detach its click listener.
   */
  private View view2131689783;

  /**
   * The rl_up_pro view, kept for the same reason.
   */
  private View view2131689784;

  @UiThread
  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    // The description names both the field and the handler, so a failed lookup reports both uses
    // of the view.
    view = Utils.findRequiredView(source, R.id.rl_up_work, "field 'rlUpWork' and method 'onViewClicked'");
    target.rlUpWork = Utils.castView(view, R.id.rl_up_work, "field 'rlUpWork'", RelativeLayout.class);
    view2131689783 = view;
    // Both rows share one handler, which tells them apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_up_pro, "field 'rlUpPro' and method 'onViewClicked'");
    target.rlUpPro = Utils.castView(view, R.id.rl_up_pro, "field 'rlUpPro'", RelativeLayout.class);
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.rlUpWork = null;
    target.rlUpPro = null;

    // The listeners capture the fragment, so removing them stops the views from holding it after
    // the binding is cleared.
    view2131689783.setOnClickListener(null);
    view2131689783 = null;
    view2131689784.setOnClickListener(null);
    view2131689784 = null;
  }
}

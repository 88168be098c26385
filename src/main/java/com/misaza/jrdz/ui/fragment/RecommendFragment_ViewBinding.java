/*
 * Looks up the RecyclerView and the SmartRefreshLayout of RecommendFragment's layout into its
 * fields, and clears them again on unbind. Each lookup fails with the quoted field name if its id
 * is missing or the view has another type.
 */
package com.misaza.jrdz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srl_recommend, "field 'srlRecommend'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.srlRecommend = null;
  }
}

/*
 * Fills WebViewActivity's six view fields from a root view, which is the decor view when only the
 * activity is given. ButterKnife debounces taps on the send and like views and sends them to
 * onViewClicked, which branches on view id. unbind nulls every field, removes both listeners and
 * throws if it has already run.
 */
package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept with viewTvLike so unbind can detach each listener from the view it was set on, even
   * after the activity's fields are nulled.
   */
  private View viewTvSend;

  private View viewTvLike;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type. The activity never sees a half-bound screen.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Fetched as a plain View so the same object can be cast into tvSend and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewTvLike = view;
    // ButterKnife's debouncing listener turns a quick double tap into a single call, so it can't
    // fire like and deleteLike back to back.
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
    WebViewActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no views once unbound.
    target.wvContent = null;
    target.rvComment = null;
    target.llComment = null;
    target.etComment = null;
    target.tvSend = null;
    target.tvLike = null;

    // Each listener refers to the activity, so it is removed before its view reference is dropped.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
  }
}

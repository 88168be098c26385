/*
 * Connects RigesterActivity's seven view fields to the views under a root, which is the window's
 * decor view by default. Taps on the get-code and register views go to onViewClicked, which tells
 * them apart by id. Lookups throw if an id is missing or has the wrong type, and the message names
 * the field. ButterKnife debounces both listeners, so a burst of taps gives a single call. unbind
 * reverses all of this.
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

public class RigesterActivity_ViewBinding implements Unbinder {
  private RigesterActivity target;

  /**
   * Kept so unbind can take the listener off the exact view it was set on, even after the
   * activity's field has been nulled.
   */
  private View viewTvGetCode;

  private View viewTvRigester;

  @UiThread
  public RigesterActivity_ViewBinding(RigesterActivity target) {
    // Searching from the decor view makes every id in the activity's content reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RigesterActivity_ViewBinding(final RigesterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.etVerycode = Utils.findRequiredViewAsType(source, R.id.et_verycode, "field 'etVerycode'", MaterialEditText.class);
    // Fetched as a plain View because the same object both fills tvGetCode and receives the
    // listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasd = Utils.findRequiredViewAsType(source, R.id.et_pasd, "field 'etPasd'", MaterialEditText.class);
    target.etRePasd = Utils.findRequiredViewAsType(source, R.id.et_re_pasd, "field 'etRePasd'", MaterialEditText.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rigester, "field 'tvRigester' and method 'onViewClicked'");
    target.tvRigester = Utils.castView(view, R.id.tv_rigester, "field 'tvRigester'", TextView.class);
    viewTvRigester = view;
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
    RigesterActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so the activity no longer holds these views once unbound.
    target.etPhone = null;
    target.etVerycode = null;
    target.tvGetCode = null;
    target.etPasd = null;
    target.etRePasd = null;
    target.etNick = null;
    target.tvRigester = null;

    // Removing the listeners drops each view's link to the anonymous listener, which refers to the
    // activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvRigester.setOnClickListener(null);
    viewTvRigester = null;
  }
}

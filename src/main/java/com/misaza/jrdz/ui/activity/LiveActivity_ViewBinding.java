/*
 * Butter Knife binding that finds the required VideoView vv_live in the given root and clears the
 * field on unbind. Binding throws if the view is missing or is not a VideoView.
 */
package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.vvLive = Utils.findRequiredViewAsType(source, R.id.vv_live, "field 'vvLive'", VideoView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvLive = null;
  }
}

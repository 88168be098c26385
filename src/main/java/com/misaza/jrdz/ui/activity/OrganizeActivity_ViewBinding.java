package com.misaza.jrdz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.jrdz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills OrganizeActivity's view fields with the views that carry matching ids under a root view,
 * and sets them back to null on unbind. Each lookup throws an exception naming the field when the
 * id is absent or the view has another type. A layout that drops one of these ids therefore fails
 * as soon as binding runs. The constructor that takes only the activity searches its window's
 * decor view. unbind may run only once per binding.
 */
public class OrganizeActivity_ViewBinding implements Unbinder {
    private OrganizeActivity target;

    @UiThread
    public OrganizeActivity_ViewBinding(OrganizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizeActivity_ViewBinding(OrganizeActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        target.rvOrgnize = Utils.findRequiredViewAsType(source, R.id.rv_orgnize, "field 'rvOrgnize'", RecyclerView.class);
        target.smlOrgnize = Utils.findRequiredViewAsType(source, R.id.sml_orgnize, "field 'smlOrgnize'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizeActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.rvOrgnize = null;
        target.smlOrgnize = null;
    }
}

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
 * Fills PicListAcitivity's view fields with the views that carry matching ids under a root view,
 * and sets them back to null on unbind. A missing id or a view of another type makes the lookup
 * throw with the field's name. Any layout used here must therefore contain every one of these ids.
 * The constructor that takes only the activity searches its window's decor view. unbind may run
 * only once per binding.
 */
public class PicListAcitivity_ViewBinding implements Unbinder {
    private PicListAcitivity target;

    @UiThread
    public PicListAcitivity_ViewBinding(PicListAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicListAcitivity_ViewBinding(PicListAcitivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicListAcitivity target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.rv = null;
        target.sml = null;
    }
}

/*
 * Links the nine views of ExamTabFragment to their fields by id, and sets every one of those
 * fields back to null when the binding is released.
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

public class ExamTabFragment_ViewBinding implements Unbinder {
    private ExamTabFragment target;

    @UiThread
    public ExamTabFragment_ViewBinding(ExamTabFragment target, View source) {
        this.target = target;

        // back is looked up as a plain View with no cast, while each of the other fields is
        // checked against its own widget type.
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        // Every lookup here throws if its id is missing from the view tree or, for the typed ones,
        // if the view has a different class. A layout without any one of these ids therefore fails
        // as soon as it is bound.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        // The stl_home id fills the field named stlComment. The id and field name differ, so both
        // must be kept in step with the BindView annotation.
        target.stlComment = Utils.findRequiredViewAsType(source, R.id.stl_home, "field 'stlComment'", SlidingTabLayout.class);
        target.vpComment = Utils.findRequiredViewAsType(source, R.id.vp_comment, "field 'vpComment'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamTabFragment target = this.target;
        // target is null after the first unbind, so a second call throws here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field is null, so the fragment must not touch these views after
        // onDestroyView.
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

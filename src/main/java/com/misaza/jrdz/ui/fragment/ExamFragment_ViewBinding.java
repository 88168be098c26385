/*
 * Links ExamFragment's rvService and srlService fields to the views with ids rv_service and
 * srl_service, and clears them when the binding is released.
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

public class ExamFragment_ViewBinding implements Unbinder {
    private ExamFragment target;

    @UiThread
    public ExamFragment_ViewBinding(ExamFragment target, View source) {
        this.target = target;

        // These lookups throw if an id is missing from the layout or names a view of another type.
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        target.srlService = Utils.findRequiredViewAsType(source, R.id.srl_service, "field 'srlService'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamFragment target = this.target;
        // The first unbind sets target to null, so a repeated call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvService = null;
        target.srlService = null;
    }
}

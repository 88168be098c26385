package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.PicBean;

import java.util.ArrayList;

public interface IPicListView extends IBaseView {
    /**
     * The pictures and the server's total always arrive together in a single call.
     */
    void setPic(final ArrayList<PicBean> picBeans, final int total);

    void loadFinish();
}

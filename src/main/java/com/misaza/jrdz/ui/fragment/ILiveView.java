/*
 * View callbacks delivering one LiveBean, then signalling that loading has finished.
 */
package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.LiveBean;

public interface ILiveView extends IBaseView {

    void setData(LiveBean live);

    void loadFinish();
}

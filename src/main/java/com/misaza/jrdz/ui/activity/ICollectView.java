/*
 * Receives each page of SearchBean results, plus a signal that ends the pending refresh or load.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.SearchBean;

import java.util.ArrayList;

public interface ICollectView extends IBaseView {

    void refreshFinish();

    void setData(ArrayList<SearchBean> searchBeanListResult);


}

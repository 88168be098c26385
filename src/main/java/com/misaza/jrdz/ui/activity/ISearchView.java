/*
 * View contract extending IBaseView that receives a list of SearchBean items.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.SearchBean;

import java.util.ArrayList;

public interface ISearchView extends IBaseView {
    void setData(final ArrayList<SearchBean> list);
}

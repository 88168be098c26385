/*
 * View contract for a tab screen that receives its ActiveCatogoryBean categories in one call.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ActiveCatogoryBean;

import java.util.ArrayList;

public interface IActiveTabView extends IBaseView {
    void setCatogory(ArrayList<ActiveCatogoryBean> arrayList);
}

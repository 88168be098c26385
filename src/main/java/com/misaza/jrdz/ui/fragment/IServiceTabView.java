/*
 * View callback that receives the whole list of ServiceCatogoryBean entries in one call.
 */
package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ServiceCatogoryBean;

import java.util.ArrayList;

public interface IServiceTabView extends IBaseView {

    void setCatogory(ArrayList<ServiceCatogoryBean> catogoryBeans);
}

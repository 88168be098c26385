package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.OrganizationBean;

import java.util.ArrayList;

/**
 * List-plus-total and loadFinish shape, carrying OrganizationBean items.
 */
public interface IServiceView extends IBaseView {

    void setData(ArrayList<OrganizationBean> list,int total);

    void loadFinish();
}

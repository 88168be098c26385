/*
 * View contract extending IBaseView that receives OrganizationBean lists and a finishLoadmore
 * signal.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.OrganizationBean;

import java.util.ArrayList;

public interface IOrganizeView extends IBaseView {
    void setOrgnization(ArrayList<OrganizationBean> organizationBeans);

    void finishLoadmore();
}

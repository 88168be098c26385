/*
 * View contract extending IBaseView that receives a single UserBean.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.UserBean;

public interface IUserInfoView extends IBaseView {
    void setData(final UserBean userBean);
}

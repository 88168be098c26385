/*
 * View callbacks delivering a UserBean and, separately, an avatar URL string.
 */
package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.UserBean;

public interface IMineView extends IBaseView {

    void setData(UserBean userBean);

    void setAvatar(String url);
}

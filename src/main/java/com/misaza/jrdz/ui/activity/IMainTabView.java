package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;

/**
 * Adds a single callback that carries the update flag string.
 */
public interface IMainTabView extends IBaseView {
    void setUpdata(String updateFlag);
}

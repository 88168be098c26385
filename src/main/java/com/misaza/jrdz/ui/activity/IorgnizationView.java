/*
 * Empty view contract that adds nothing to the methods of IBaseView.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;

public interface IorgnizationView extends IBaseView {
}

/*
 * Declares no methods beyond the ones it inherits from IBaseView.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;

public interface ILoginView extends IBaseView{
}

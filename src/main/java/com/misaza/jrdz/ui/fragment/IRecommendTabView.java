/*
 * View callback that receives the whole list of ProductCatogoryBean entries in one call.
 */
package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ProductCatogoryBean;

import java.util.ArrayList;

public interface IRecommendTabView extends IBaseView {

    void setCatogory(ArrayList<ProductCatogoryBean> catogoryBeans);
}

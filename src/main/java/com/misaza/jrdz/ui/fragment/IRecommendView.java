package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ProductBean;

import java.util.ArrayList;

/**
 * List-plus-total and loadFinish shape, carrying ProductBean items.
 */
public interface IRecommendView extends IBaseView {

    void setData(ArrayList<ProductBean> list,int total);

    void loadFinish();
}

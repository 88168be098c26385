/*
 * View contract extending IBaseView. Its callbacks deliver a list of image path strings and
 * separate lists of product and service category beans.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ProductCatogoryBean;
import com.misaza.jrdz.bean.ServiceCatogoryBean;

import java.util.ArrayList;

public interface IPublishView extends IBaseView {
    void updateImages(final ArrayList<String> paths);

    void setCatogory(final ArrayList<ProductCatogoryBean> productCatogoryBeans);

    void setServiceCatogory(final ArrayList<ServiceCatogoryBean> serviceCatogoryBeans);
}

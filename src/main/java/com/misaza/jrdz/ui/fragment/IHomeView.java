/*
 * Callbacks that hand loaded home data to the screen: banner pages, news, products, pictures and
 * organizations, one list each. HomeFragment implements them by refilling and trimming its grids.
 */
package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.BannerBean;
import com.misaza.jrdz.bean.NewsBean;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.bean.PicBean;
import com.misaza.jrdz.bean.ProductBean;

import java.util.ArrayList;

public interface IHomeView extends IBaseView {

    void setBanner(ArrayList<BannerBean> banners);

    void setNews(ArrayList<NewsBean> news);

    void setRecommend(ArrayList<ProductBean> productBeans);

    void setPic(ArrayList<PicBean> pics);

    void setOrgnization(ArrayList<OrganizationBean> organizationBeans);
}

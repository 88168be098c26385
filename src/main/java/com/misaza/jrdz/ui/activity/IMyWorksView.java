package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.bean.ProductBean;

import java.util.ArrayList;

public interface IMyWorksView extends IBaseView{
    /**
     * Both setters pass the server's total along with the list; loadfinish ends loading.
     */
    void setProduct(ArrayList<ProductBean> arrayList, int total);

    void setProject(ArrayList<OrganizationBean> arrayList, int total);

    void loadfinish();
}

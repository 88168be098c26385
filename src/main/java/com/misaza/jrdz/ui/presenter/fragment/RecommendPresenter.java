/*
 * Requests one page of recommended products for a type id and hands the list and the total count
 * to the recommend fragment, then ends its loading state.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.IRecommendView;
import com.misaza.jrdz.ui.fragment.RecommendFragment;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class RecommendPresenter extends BasePresenter<RecommendFragment, IRecommendView> {
    public void getData(int pageNum, int pageSize, String typeId) {
        // The fixed filters PUBLIC and APPROVAL limit results to published, approved products.
        // Page number and size are passed unchanged, so getData(2, 10, id) asks for the second
        // block of ten when numbering starts at 1.
        OkGo.<HttpResault<ArrayList<ProductBean>>> get(HttpPath.getUrl(HttpPath.RECOMMEND_LIST))
                .params("pagesize",pageSize)
                .params("typeId",typeId)
                .params("status","PUBLIC")
                .params("auditStatus","APPROVAL")
                .params("pageNum",pageNum)
                .execute(new HttpReqCallback<HttpResault<ArrayList<ProductBean>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<ProductBean>> resault) {
                        iView.setData(resault.getData(), resault.getTotal());
                    }

                    @Override
                    public void onFinish() {
                        // In the finish hook, the base handling runs first and loadFinish follows.
                        super.onFinish();
                        iView.loadFinish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

}

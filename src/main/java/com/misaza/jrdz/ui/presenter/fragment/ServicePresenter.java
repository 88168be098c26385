/*
 * Loads one page of organizations of a given type from the service list endpoint, limited to
 * public and approved entries, and sends that page and the server's total count to the view.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.IServiceView;
import com.misaza.jrdz.ui.fragment.ServiceFragment;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class ServicePresenter extends BasePresenter<ServiceFragment,IServiceView> {

    /**
     * pageNum and pageSize go to the server unchanged, so their numbering base and limits are set
     * by the endpoint, and typeId selects the category.
     */
    public void getData(int pageNum, int pageSize, String typeId){
        OkGo.<HttpResault<ArrayList<OrganizationBean>>>get(HttpPath.getUrl(HttpPath.SERVICE_LIST))
                .params("pagesize",pageSize)
                .params("typeId", typeId)
                .params("status","PUBLIC")
                .params("auditStatus","APPROVAL")
                .params("pageNum",pageNum)
                .execute(new HttpReqCallback<HttpResault<ArrayList<OrganizationBean>>>(){

                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onComplete(HttpResault<ArrayList<OrganizationBean>> resault) {
                        iView.setData(resault.getData(),resault.getTotal());
                    }

                    // OkGo calls onFinish after the request ends, whether it succeeded or failed,
                    // so loadFinish reaches the view on both paths, after the base callback's own
                    // handling.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.loadFinish();
                    }
                });
    }
}

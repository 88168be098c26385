/*
 * Fetches one page of the active list for a type and hands the items, plus the server's total
 * count, to the fragment's view, then signals that loading is over.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.ExamBean;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.ActiveFragment;
import com.misaza.jrdz.ui.fragment.IActiveView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class ActivePresenter extends BasePresenter<ActiveFragment, IActiveView> {
    public void getData(int pageNum, int pageSize, String typeId) {
        // Only items with status PUBLIC and auditStatus APPROVAL are requested; the page size goes
        // out as "pagesize", while the page number uses "pageNum".
        OkGo.<HttpResault<ArrayList<ExamBean>>>get(HttpPath.getUrl(HttpPath.ACTIVE_LIST))
                .params("pagesize",pageSize)
                .params("typeId",typeId)
                .params("status","PUBLIC")
                .params("auditStatus","APPROVAL")
                .params("pageNum",pageNum)
                .execute(new HttpReqCallback<HttpResault<ArrayList<ExamBean>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<ExamBean>> resault) {
                        iView.setData(resault.getData(), resault.getTotal());
                    }

                    @Override
                    public void onFinish() {
                        // Calling loadFinish in the finish hook rather than in onComplete lets the
                        // view end its refresh state separately from receiving data.
                        super.onFinish();
                        iView.loadFinish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}

/*
 * Requests one page of exams for a given type id and passes the items and the total from the
 * response to the exam fragment, ending its loading state afterwards.
 */
package com.misaza.jrdz.ui.presenter.fragment;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.ExamBean;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.fragment.ExamFragment;
import com.misaza.jrdz.ui.fragment.IExamView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class ExamPresenter extends BasePresenter<ExamFragment, IExamView> {



    public void getData(int pageNum, int pageSize, String typeId) {
        // The status and audit filters are fixed to PUBLIC and APPROVAL, so callers choose only
        // the page, the page size and the type id.
        OkGo.<HttpResault<ArrayList<ExamBean>>>get(HttpPath.getUrl(HttpPath.EXAM_LIST))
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
                        // The base finish handling runs first, and then the view is told that
                        // loading has ended.
                        super.onFinish();
                        iView.loadFinish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

}

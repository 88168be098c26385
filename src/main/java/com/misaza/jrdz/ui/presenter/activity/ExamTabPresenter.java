/*
 * Fetches exam categories with an OkGo GET to the EXAM_CATOGORY path and hands the returned list
 * to the view's setCatogory. No response code is checked, and onFailed does nothing, so a failed
 * request leaves the view without any categories.
 */
package com.misaza.jrdz.ui.presenter.activity;

import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.ExamCatogoryBean;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.ui.activity.ExzamTabActivity;
import com.misaza.jrdz.ui.activity.IExamTabView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class ExamTabPresenter extends BasePresenter<ExzamTabActivity,IExamTabView> {

    public void getExzamCatogory()
    {
         OkGo.<HttpResault<ArrayList<ExamCatogoryBean>>>get(HttpPath.getUrl(HttpPath.EXAM_CATOGORY))
                 .execute(new HttpReqCallback<HttpResault<ArrayList<ExamCatogoryBean>>>(getView()) {
                     @Override
                     public void onComplete(HttpResault<ArrayList<ExamCatogoryBean>> data) {
                         // The data field of the response goes to the view unchanged.
                         iView.setCatogory(data.getData());
                     }

                     @Override
                     public void onFailed(Throwable e) {

                     }
                 });
    }
}

package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ExamBean;

import java.util.ArrayList;

/**
 * Same shape as IActiveView: ExamBean list with total, plus loadFinish.
 */
public interface IExamView extends IBaseView {

    void setData(ArrayList<ExamBean> list,int total);

    void loadFinish();
}

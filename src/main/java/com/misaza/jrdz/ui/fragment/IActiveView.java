package com.misaza.jrdz.ui.fragment;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ExamBean;

import java.util.ArrayList;

/**
 * Callbacks: a list of ExamBean with the server's total, plus loadFinish.
 */
public interface IActiveView extends IBaseView {

    void setData(ArrayList<ExamBean> list,int total);

    void loadFinish();
}

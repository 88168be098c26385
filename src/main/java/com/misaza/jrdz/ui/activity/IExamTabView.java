/*
 * Receives the exam categories, which ExzamTabActivity turns into one tab page each.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.ExamCatogoryBean;

import java.util.ArrayList;

public interface IExamTabView extends IBaseView {
    void setCatogory(ArrayList<ExamCatogoryBean> arrayList);
}

package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.NewsBean;

import java.util.ArrayList;

public interface INewsListView extends IBaseView{
    /**
     * Passes the server's total with the news list; loadfinish ends the pending load.
     */
    void setNews(ArrayList<NewsBean> arrayList, int total);

    void loadfinish();
}

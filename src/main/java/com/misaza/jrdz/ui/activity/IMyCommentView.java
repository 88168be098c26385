/*
 * Receives a list of CommentMode entries and a signal that ends the current refresh.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.CommentMode;

import java.util.ArrayList;

public interface IMyCommentView extends IBaseView {
    void setData(ArrayList<CommentMode> arrayList);

    void finishRefresh();
}

/*
 * View contract extending IBaseView that receives comment lists, a comment-success signal, a
 * boolean like status and an id string.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.CommentMode;

import java.util.ArrayList;

public interface IWebViewView extends IBaseView {
    void setComment(final ArrayList<CommentMode> commentModes);

    void commentSuccess();

    void setStatus(final boolean isLike);

    void setDeleteId(final String id);
}

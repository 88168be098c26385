/*
 * Shows a paged list of CommentMode items in a RecyclerView inside a SmartRefreshLayout, and opens
 * WebViewActivity for the tapped item. Pull-to-refresh and load-more both ask MyCommentPresenter
 * for page page of pageSize items. The presenter answers through the IMyCommentView callbacks
 * setData, finishRefresh and showFailedError. The page counter is shared between the gesture
 * listeners and these callbacks: the listeners move it before each request, and setData reads it
 * to decide whether to replace or append.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.CommentMode;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.CommentsAdapter;
import com.misaza.jrdz.ui.presenter.activity.MyCommentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(MyCommentPresenter.class)
public class MyCommentActivity extends BaseActivity<MyCommentPresenter> implements IMyCommentView {


    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;

    /**
     * Page of the most recent request, starting at 1. Refresh resets it and load-more advances it,
     * in both cases before the presenter is called.
     */
    int page = 1;
    int pageSize = 10;

    /**
     * setData changes this list in place and then notifies the adapter, so the list object is
     * never reassigned.
     */
    ArrayList<CommentMode> list = new ArrayList<>();

    CommentsAdapter commentsAdapter = new CommentsAdapter(R.layout.item_comments, list);

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        UiHelper.setTitle(this, true, "我的评论");

        // The view is attached before any request, so the presenter's callbacks below have a
        // target.
        getPresenter().setIView(this);

        UiHelper.setVerticalRecyclerView(rvComment, ct);
        // Replaces the field's initial adapter with one that uses the item_my_comments row layout
        // over the same list.
        commentsAdapter = new CommentsAdapter(R.layout.item_my_comments, list);
        commentsAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentMode commentMode = list.get(position);
                // The item's refType and refId choose the detail URL, and both are also handed to
                // the web screen.
                String url = HttpTool.getDetailUrl(commentMode.getRefType(), commentMode.getRefId());

                IntentTool.intenttoWeb(url, commentMode.getRefId(), commentMode.getRefType(), MyCommentActivity.this, WebViewActivity.class);
            }
        });
        rvComment.setAdapter(commentsAdapter);

        srlComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page = 1;

                getPresenter().getData(page, pageSize);

            }
        });

        srlComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                page++;

                getPresenter().getData(page, pageSize);

            }
        });


        // Runs the refresh listener, so the first page loads as soon as the screen opens.
        srlComment.autoRefresh();

    }



    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void finishRefresh() {
        // Both indicators are ended because this one callback closes whichever gesture, refresh or
        // load-more, started the request.
        srlComment.finishLoadMore();
        srlComment.finishRefresh();
    }

    @Override
    public void setData(ArrayList<CommentMode> datas) {
        // Page 1 means a refresh, so old rows are dropped and the list is replaced rather than
        // appended. Example: after pages 1 and 2 hold 20 rows, a refresh sets page to 1, and the
        // next setData leaves only the new first page.
        if (page == 1) {
            list.clear();
        }
        list.addAll(datas);
        commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailedError(String error) {
        // The page that failed is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }
}

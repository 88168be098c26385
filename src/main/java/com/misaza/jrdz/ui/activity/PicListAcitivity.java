/*
 * Lists activity photo sets in a two-column grid, ten per page, with pull-to-refresh and load-more
 * both routed to the presenter. Refresh resets page to 1 and load-more increments it before asking
 * for that page. The presenter replies through setPic with the items and the server's total, and
 * through loadFinish to stop the indicators. setPic replaces the list on page 1, appends
 * otherwise, and stops further loading once the list reaches the total. Tapping an item opens
 * WebViewActivity with a URL built from its id.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.PicBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.PicAdapter;
import com.misaza.jrdz.ui.presenter.activity.PicListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(PicListPresenter.class)
public class PicListAcitivity extends BaseActivity<PicListPresenter> implements IPicListView {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    PicAdapter picAdapter;
    /**
     * List handed to the adapter. setPic edits it in place and then notifies the adapter.
     */
    ArrayList<PicBean> picBeans = new ArrayList<>();
    /**
     * Page of the pending request. It is incremented before each load-more call and reset to 1 on
     * refresh.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "活动图集");
        getPresenter().setIView(this);
        picAdapter = new PicAdapter(R.layout.item_pic_double, picBeans);
        UiHelper.setGridRv(rv, ct, 2);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the URL is passed, under Const.INTENT_URL; no separate id extra goes with
                // it.
                IntentTool.startActivityWithString(ct, WebViewActivity.class, Const.INTENT_URL, HttpTool.getPicUrl(picBeans.get(position).getId()));
            }
        });
        // The adapter shows this view while picBeans has no items, for example after a first page
        // that returned none.
        picAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        rv.setAdapter(picAdapter);
        sml.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;

                getPresenter().getPics(page, pageSize);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;

                getPresenter().getPics(page, pageSize);

            }
        });
        // Fires the refresh listener, so the first request is page 1 with pageSize 10.
        sml.autoRefresh();
    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {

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

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setPic(ArrayList<PicBean> picBeans, int total) {
        // Page 1 means a refresh, so earlier items are dropped before the new ones are added.
        if (page == 1) {
            this.picBeans.clear();
        }
        this.picBeans.addAll(picBeans);
        // Paging ends once the list reaches the total. For example, with total 12 at
        // pageSize 10, page 2 brings the list to 12 and disables load-more.
        if (this.picBeans.size() >= total) {
            sml.finishLoadMoreWithNoMoreData();
        }
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFinish() {
        // Both indicators are stopped because the same callback ends either kind of request.
        sml.finishLoadMore();
        sml.finishRefresh();
    }
}

/*
 * Shows a paged, pull-to-refresh list of SearchBean items and opens a web detail screen when one
 * is tapped. Loading starts from autoRefresh in initView. The refresh listener resets page to 1,
 * the load-more listener increments it, and each then asks the presenter for page and pageSize
 * items. The presenter answers through setData, which replaces the list on page 1 and appends to
 * it otherwise, and through refreshFinish, which stops both indicators. The page field is the
 * state shared by the listeners and setData, so a reply is always treated as belonging to the page
 * most recently requested.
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
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.SearchBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.SearchAdapter;
import com.misaza.jrdz.ui.presenter.activity.CollectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(CollectPresenter.class)
public class CollectActivity extends BaseActivity<CollectPresenter> implements ICollectView {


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
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.srl_collect)
    SmartRefreshLayout srlCollect;
    SearchAdapter searchAdapter;
    /**
     * 1-based number of the page last requested; setData reads it to choose between replacing and
     * appending.
     */
    int page = 1;
    /**
     * Items asked for per request, and also the threshold setData compares each reply against:
     * with 10, a reply of 7 items ends load-more.
     */
    int pageSize = 10;

    /**
     * Backing list read by the click handler by position; setData is the only method here that
     * changes it.
     */
    ArrayList<SearchBean> searchBeans = new ArrayList<>();


    @Override
    public void showMessageToast(String msg) {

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
    public void showFailedError(String msg) {

    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "我的收藏");
        UiHelper.setVerticalRecyclerView(rvCollect, ct);
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // Registered before any presenter call, since the autoRefresh below leads to getData,
        // whose answers come back through this view.
        getPresenter().setIView(this);
        searchAdapter = new SearchAdapter(R.layout.item_search, searchBeans);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A refType that getDetailUrl does not know leaves url empty, and the web screen is
                // still opened with it.
                SearchBean bean = searchBeans.get(position);
                String url = HttpTool.getDetailUrl(bean.getRefType(), bean.getId());
                IntentTool.intenttoWeb(url, bean.getId(), bean.getRefType(), CollectActivity.this, WebViewActivity.class);
            }
        });
        // Shown while the list has no items, for example when page 1 comes back with zero results.
        searchAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        rvCollect.setAdapter(searchAdapter);
        srlCollect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes setData clear the old items when this
                // reply arrives, instead of appending to them.
                page = 1;
                getPresenter().getData(page, pageSize);
            }
        });
        srlCollect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after page 1 the next load asks for page 2
                // with the same pageSize, and setData appends that reply.
                page++;
                getPresenter().getData(page, pageSize);
            }
        });
        // Called after both listeners are set, because autoRefresh fires the refresh listener, and
        // that listener makes the first getData call.
        srlCollect.autoRefresh();
    }

    @Override
    public void refreshFinish() {
        // Both are finished because this one callback follows either a refresh or a load-more
        // request.
        srlCollect.finishLoadMore();
        srlCollect.finishRefresh();
    }

    @Override
    public void setData(ArrayList<SearchBean> searchBeanArrayList) {

        // On page 1 the old items are dropped first, so a refresh replaces the list rather than
        // duplicating it.
        if (page == 1)
            searchBeans.clear();
        // The reply list must not be null, because addAll and size would throw.
        searchBeans.addAll(searchBeanArrayList);
        // a page shorter than pageSize is the last one
        if (searchBeanArrayList.size() < pageSize)
            srlCollect.finishLoadMoreWithNoMoreData();
        // A full rebind is used because the whole list was either replaced or extended at the end.
        searchAdapter.notifyDataSetChanged();
    }
}

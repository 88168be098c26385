/*
 * Shows a paged, pull-to-refresh list of ExamBean items for one category and opens a tapped item
 * in WebViewActivity. creat puts the category id in the arguments, onCreateView binds the views
 * and reads that id back, and initView wires the adapter and refresh listeners, then starts the
 * first refresh. Each refresh or load-more asks ActivePresenter for one page. The results come
 * back through setData and loadFinish, which share the page and examBeans fields with the
 * listeners.
 */
package com.misaza.jrdz.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseFragment;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.ExamBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.tools.LogHelper;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.misaza.jrdz.ui.adapter.ExamAdapter;
import com.misaza.jrdz.ui.presenter.fragment.ActivePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Lists ExamBean items for the category id given to creat. Pages of pageSize items come from
 * ActivePresenter and are appended to examBeans.
 */
@BindPresenter(ActivePresenter.class)
public class ActiveFragment extends BaseFragment<ActivePresenter> implements IActiveView {
    /**
     * Filled by ButterKnife.bind in onCreateView and set to null again by unbind in onDestroyView,
     * so these views can only be used between those two calls.
     */
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.srl_service)
    SmartRefreshLayout srlService;
    ExamAdapter examAdapter;
    Unbinder unbinder;
    /**
     * Number of the page last requested. It is reset to 1 on refresh and raised by one on each
     * load-more, and setData reads it to choose between replacing and appending.
     */
    int page = 1;
    int pageSize = 10;
    ArrayList<ExamBean> examBeans = new ArrayList<>();
    /**
     * Stays null until onCreateView reads it from the arguments.
     */
    String id;

    @Override
    public void initView() {
        // Registers this view with the presenter before any request is made, so a response has a
        // view to report to.
        getPresenter().setIView(this);

        UiHelper.setVerticalRecyclerView(rvService, ct);
        // The adapter shares the examBeans list, so the clear and addAll in setData only need
        // notifyDataSetChanged afterwards.
        examAdapter = new ExamAdapter(R.layout.item_news_vervical, examBeans);
        examAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        examAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs the same URL that the next statement opens.
                LogHelper.e(HttpTool.getActiveUrl(examBeans.get(position).getId()));
                // position indexes examBeans directly, which lines up with the rows because the
                // adapter shows that same list.
                IntentTool.intenttoWeb(HttpTool.getActiveUrl(examBeans.get(position).getId()),
                        examBeans.get(position).getId(), "ACTIVITY", getActivity(), WebViewActivity.class);
            }
        });
        rvService.setAdapter(examAdapter);
        srlService.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so setData clears the old items before adding the
                // new page.
                page = 1;
                getPresenter().getData(page, pageSize, id);
            }
        });
        srlService.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is sent, so setData later sees the number of
                // the page it is receiving.
                page++;
                getPresenter().getData(page, pageSize, id);
            }
        });
        // Fires the refresh listener, so the first load goes through the same page-1 path as a
        // pull-to-refresh.
        srlService.autoRefresh();
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_service;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showFailedError(String msg) {
    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    /**
     * The category id is stored under BUNDLE_CATEGORY. onCreateView reads it back as the id
     * sent with every request.
     */
    public static ActiveFragment creat(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(Const.BUNDLE_CATEGORY, id);
        ActiveFragment fragment = new ActiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The arguments are read without a null check, so the fragment must be created through
        // creat.
        id = getArguments().getString(Const.BUNDLE_CATEGORY);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice, so this must run once for each onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadFinish() {
        // Both are ended because this one callback follows either a refresh or a load-more.
        srlService.finishLoadMore();
        srlService.finishRefresh();
    }

    @Override
    public void setData(ArrayList<ExamBean> list, int total) {
        if (page == 1) {
            examBeans.clear();
        }
        examBeans.addAll(list);
        // total is the full item count. With total 25 and pageSize 10, the sizes after each page
        // are 10, 20 and then 25, so load-more is switched off after the third page.
        if (examBeans.size() >= total) {
            srlService.finishLoadMoreWithNoMoreData();
        }
        examAdapter.notifyDataSetChanged();
    }
}

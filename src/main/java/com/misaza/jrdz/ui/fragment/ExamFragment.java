/*
 * Shows a paged, pull-to-refresh list of ExamBean items for one exam category and opens a tapped
 * item's exam page in WebViewActivity. creat stores the category id, onCreateView binds the views
 * and reads the id back, and initView sets up the list and listeners and then starts a refresh.
 * Refresh and load-more change page and ask ExamPresenter for data. setData and loadFinish take
 * the results and update the shared examBeans list and the refresh layout.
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
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.misaza.jrdz.ui.adapter.ExamAdapter;
import com.misaza.jrdz.ui.presenter.fragment.ExamPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * ExamTabFragment creates one of these for each exam category, passing that category's id to
 * creat.
 */
@BindPresenter(ExamPresenter.class)
public class ExamFragment extends BaseFragment<ExamPresenter> implements IExamView {
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.srl_service)
    SmartRefreshLayout srlService;
    /**
     * Built in initView on top of examBeans.
     */
    ExamAdapter examAdapter;
    Unbinder unbinder;
    /**
     * setData reads this field: page 1 replaces the list and any higher page appends to it.
     */
    int page = 1;
    int pageSize = 10;
    ArrayList<ExamBean> examBeans = new ArrayList<>();
    String id;

    @Override
    public void initView() {
        // Connects this view to the presenter before the first request.
        getPresenter().setIView(this);

        UiHelper.setVerticalRecyclerView(rvService, ct);
        // The adapter shares the examBeans list, so setData only has to call
        // notifyDataSetChanged after changing it.
        examAdapter = new ExamAdapter(R.layout.item_news_vervical, examBeans);
        examAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        examAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id is used twice, to build the exam URL and as a separate argument,
                // together with the fixed "ACTIVITY" tag.
                IntentTool.intenttoWeb(HttpTool.getExamUrl(examBeans.get(position).getId()),
                        examBeans.get(position).getId(), "ACTIVITY", getActivity(), WebViewActivity.class);
            }
        });
        rvService.setAdapter(examAdapter);
        srlService.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes setData drop the items from the last load.
                page = 1;
                getPresenter().getData(page, pageSize, id);
            }
        });
        srlService.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the request, so it already names the page that
                // setData will receive.
                page++;
                getPresenter().getData(page, pageSize, id);
            }
        });
        // Starts the first load through the refresh listener.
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

    public static ExamFragment creat(String id) {
        Bundle bundle = new Bundle();
        // onCreateView reads the id back from this same key.
        bundle.putString(Const.BUNDLE_CATEGORY, id);
        ExamFragment fragment = new ExamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // This depends on the arguments that creat sets, and on the listeners only reading id
        // after this point.
        id = getArguments().getString(Const.BUNDLE_CATEGORY);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run only once for each bind, because a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void loadFinish() {
        // One callback ends both kinds of load, since it cannot tell which one was running.
        srlService.finishLoadMore();
        srlService.finishRefresh();
    }

    @Override
    public void setData(ArrayList<ExamBean> list, int total) {
        // Clearing only for page 1 keeps the earlier pages when more are loaded.
        if (page == 1) {
            examBeans.clear();
        }
        examBeans.addAll(list);
        // With total 12 and pageSize 10, the first page gives 10 items, fewer than 12, and the
        // second gives 12, which switches load-more off.
        if (examBeans.size() >= total) {
            srlService.finishLoadMoreWithNoMoreData();
        }
        examAdapter.notifyDataSetChanged();
    }
}

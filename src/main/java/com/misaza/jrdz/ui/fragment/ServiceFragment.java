/*
 * Shows a paged list of organizations with pull-to-refresh and load-more, and opens an
 * organization's project page on tap. creat stores an id in the arguments, and onCreateView binds
 * the views and reads that id back. initView wires the list, an empty view and the refresh
 * callbacks, then starts an automatic refresh. Refresh resets page to 1 and load-more increments
 * it, and each asks the presenter for data. The presenter answers through setData, which clears or
 * appends rows, and through loadFinish, which stops the spinners.
 */
package com.misaza.jrdz.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.misaza.jrdz.ui.adapter.OgnizeAdapter;
import com.misaza.jrdz.ui.presenter.fragment.ServicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(ServicePresenter.class)
public class ServiceFragment extends BaseFragment<ServicePresenter> implements IServiceView {


    Unbinder unbinder;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.srl_service)
    SmartRefreshLayout srlService;
    /**
     * One-based page; the value 1 makes setData replace the rows instead of appending.
     */
    int page = 1;
    /**
     * Rows per request.
     */
    int pageSize = 10;
    /**
     * Rows shown so far, across all loaded pages.
     */
    ArrayList<OrganizationBean> projectBeans = new ArrayList<>();
    OgnizeAdapter projectAdapter;
    /**
     * Id from the arguments, sent with each request; it is set in onCreateView.
     */
    String id;

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_service;
    }

    @Override
    public void initView() {
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvService, ct);
        // The adapter holds projectBeans itself, so it must only be changed in place.
        projectAdapter = new OgnizeAdapter(R.layout.item_server, projectBeans);
        // Shown whenever projectBeans is empty, including after a page-1 result with no rows.
        projectAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexing projectBeans by position works because the adapter displays this same
                // list.
                IntentTool.intenttoWeb(HttpTool.getProjectsUrl(projectBeans.get(position).getId()), projectBeans.get(position).getId(), "PROJECTS", getActivity(), WebViewActivity.class);
            }
        });
        rvService.setAdapter(projectAdapter);
        srlService.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from the first page, and setData then clears the old rows.
                page = 1;
                getPresenter().getData(page, pageSize, id);
            }
        });
        srlService.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request, so the presenter gets the next page, for
                // example 2 after the first load.
                page++;
                getPresenter().getData(page, pageSize, id);
            }
        });
        // Fires the refresh listener, so page 1 loads as soon as the view is set up.
        srlService.autoRefresh();

    }

    /**
     * The id travels in the arguments and is read back in onCreateView.
     */
    public static ServiceFragment creat(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(Const.BUNDLE_CATEGORY, id);
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    public void showFailedError(String message) {

    }

    @Override
    public void showMessageToast(String body) {
        showToast(body);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Read after binding; it needs arguments as set by creat, otherwise getArguments() returns
        // null and this throws.
        id = getArguments().getString(Const.BUNDLE_CATEGORY);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class has torn down.
        unbinder.unbind();
    }

    @Override
    public void loadFinish() {
        // Both are stopped because the finished request may have come from either gesture.
        srlService.finishLoadMore();
        srlService.finishRefresh();
    }

    @Override
    public void setData(ArrayList<OrganizationBean> projectBeans, int total) {
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            this.projectBeans.clear();
        }
        this.projectBeans.addAll(projectBeans);
        projectAdapter.notifyDataSetChanged();
        // Example: with total 12 and pageSize 10 there are 10 rows after page 1 and 12 after page
        // 2, at which point load-more is marked as having no more data. With total 0 and an empty
        // page, the empty view shows and load-more stops at once.
        if (this.projectBeans.size() >= total) {
            srlService.finishLoadMoreWithNoMoreData();
        }
    }
}

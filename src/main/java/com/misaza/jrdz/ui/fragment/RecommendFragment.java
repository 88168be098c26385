/*
 * Shows one category's products as a paged list with pull-to-refresh and load-more, and opens a
 * product's web page on tap. creat stores the category id in the arguments, and initView reads it
 * back, wires the list and the refresh callbacks, and starts an automatic refresh. Each refresh
 * resets page to 1 and each load-more increments it before asking the presenter for data. The
 * presenter answers through setData, which replaces or appends rows in the list the adapter
 * shares, and through loadFinish, which ends both spinners.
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
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.misaza.jrdz.ui.adapter.ProductAdapter;
import com.misaza.jrdz.ui.presenter.fragment.RecommendPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(RecommendPresenter.class)
public class RecommendFragment extends BaseFragment<RecommendPresenter> implements IRecommendView {

    Unbinder unbinder;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.srl_recommend)
    SmartRefreshLayout srlRecommend;
    /**
     * One-based page number sent to the presenter; it also tells setData whether to replace the
     * rows or append to them.
     */
    int page = 1;
    /**
     * Rows requested per page.
     */
    int pageSize = 10;
    /**
     * Backing list handed to the adapter; it is changed in place so the adapter sees every update.
     */
    ArrayList<ProductBean> productBeans = new ArrayList<>();
    ProductAdapter productAdapter;

    /**
     * Category id from the arguments, sent with every page request.
     */
    String id;

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvRecommend, ct);
        productAdapter = new ProductAdapter(R.layout.item_product, productBeans);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the web view on the product's works page with its id and the "WORKS" tag;
                // position indexes productBeans because the adapter displays that same list.
                IntentTool.intenttoWeb(HttpTool.getWorksUrl(productBeans.get(position).getId()), productBeans.get(position).getId(), "WORKS", getActivity(), WebViewActivity.class);
            }
        });
        rvRecommend.setAdapter(productAdapter);
        // Requires arguments, as set by creat; without them getArguments() returns null and this
        // throws.
        id = getArguments().getString(Const.BUNDLE_CATEGORY);
        srlRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().getData(page, pageSize, id);
            }
        });
        srlRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getPresenter().getData(page, pageSize, id);
            }
        });
        // Fires the refresh listener, so page 1 loads without any user action.
        srlRecommend.autoRefresh();

    }

    /**
     * The id goes into the arguments so that it survives the system recreating the fragment.
     */
    public static RecommendFragment creat(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(Const.BUNDLE_CATEGORY, id);
        RecommendFragment fragment = new RecommendFragment();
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
        // The base class inflates the layout returned by createView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after inflation, and the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so they are not held past the view's life.
        unbinder.unbind();
    }

    @Override
    public void loadFinish() {
        // Both are ended because the finished request may have come from either gesture.
        srlRecommend.finishLoadMore();
        srlRecommend.finishRefresh();
    }

    @Override
    public void setData(ArrayList<ProductBean> productBeans, int total) {
        // Example with pageSize 10 and total 25: page 1 clears and adds 10 rows, page 2 brings the
        // count to 20, and page 3 adds 5 to reach 25 >= 25, so load-more is turned off.
        if (page == 1) {
            this.productBeans.clear();
        }
        this.productBeans.addAll(productBeans);
        productAdapter.notifyDataSetChanged();
        // This compares against the server total; an empty result with total 0 also ends load-more
        // at once.
        if (this.productBeans.size() >= total) {
            srlRecommend.finishLoadMoreWithNoMoreData();
        }
    }
}

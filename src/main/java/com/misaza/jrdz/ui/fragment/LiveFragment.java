/*
 * Shows a paged list of live items inside a pull-to-refresh layout and lets the user open one. A
 * pull-to-refresh sets page to 1 and a load-more increases it. Both then ask the presenter for
 * pageSize items of that page. The presenter answers through setData, which replaces the rows on
 * page 1 and appends them on later pages. It also answers through loadFinish, which stops both
 * spinners, and through showFailedError, which steps page back. Tapping a row opens LiveActivity
 * with that row's key.
 */
package com.misaza.jrdz.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseFragment;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.LiveBean;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.LiveActivity;
import com.misaza.jrdz.ui.adapter.LiveAdapter;
import com.misaza.jrdz.ui.presenter.fragment.LivePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(LivePresenter.class)
public class LiveFragment extends BaseFragment<LivePresenter> implements ILiveView {


    Unbinder unbinder;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    LiveAdapter liveAdapter;
    @BindView(R.id.sml_live)
    SmartRefreshLayout smlLive;
    /**
     * The adapter is built on this same list instance, so changing it and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    ArrayList<LiveBean.ListBean> datas = new ArrayList<>();
    /**
     * One-based page counter shared by both listeners, setData and showFailedError. It decides
     * whether incoming rows replace or extend the list.
     */
    int page = 1;
    int pageSize = 15;
    @BindView(R.id.tv_test)
    TextView tvTest;

    @Override
    public void initView() {
        UiHelper.setTitle(rootView, getActivity(), false, "直播");
        getPresenter().setIView(this);
        smlLive.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so that setData sees page 1 and clears the old rows.
                page = 1;
                getPresenter().getLiveList(pageSize, page);
            }
        });
        smlLive.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first page, page 1 becomes 2 and items 16 to 30 are
                // requested. If that fails, showFailedError sets page back to 1.
                page++;
                getPresenter().getLiveList(pageSize, page);
            }
        });
        // Created before autoRefresh below, so setData always has an adapter to notify.
        liveAdapter = new LiveAdapter(R.layout.item_live, datas);
        liveAdapter.setEmptyView(UiHelper.getEmptyView(ct, "没有正在进行的直播！"));
        UiHelper.setVerticalRecyclerView(rvLive, ct);
        rvLive.setAdapter(liveAdapter);
        // Triggers the refresh listener registered above, so the first load follows the same page
        // 1 path as a manual pull.
        smlLive.autoRefresh();
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, which is the same list the adapter shows.
                IntentTool.startActivityWithString(ct, LiveActivity.class, "live", datas.get(position).getKey());
            }
        });
    }

    @Override
    public void showFailedError(String msg) {
        // The page that failed is asked for again by the next load-more.
        if (page > 1) {
            // The page > 1 guard keeps page at 1 or more, so a failed refresh leaves it at 1.
            page--;
        }
    }

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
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

    @Override
    public void loadFinish() {
        // Both spinners are stopped whichever action started the request.
        smlLive.finishRefresh();
        smlLive.finishLoadMore();
    }

    @Override
    public void setData(LiveBean bean) {
        // A null bean or a null list leaves the current rows and the page untouched.
        if (bean != null && bean.getList() != null) {
            // Example: a refresh with 15 rows shown ends with exactly the new rows. A load-more on
            // page 2 keeps the 15 rows and adds the new ones after them.
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(bean.getList());
            liveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view that super returns. The unbinder is kept so
        // onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder throws if it is used a second time, so this should run once per bind.
        unbinder.unbind();
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        // Layout resource this fragment hands to the base class for its content view.
        return R.layout.fragment_live;
    }
}

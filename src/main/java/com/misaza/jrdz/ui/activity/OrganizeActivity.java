/*
 * Shows a grid of organizations loaded through the bound presenter and opens each one as a web
 * page. initView sets up the two-column grid and wires refresh and load-more to the presenter with
 * the current page. It then starts an automatic refresh. The presenter answers through
 * setOrgnization with the items and through finishLoadmore to stop the indicators. Load more is
 * switched off, so the list comes from page-1 requests sized 9999, and each refresh replaces its
 * contents.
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
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.OgnizeAdapter;
import com.misaza.jrdz.ui.presenter.activity.OrganizePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(OrganizePresenter.class)
public class OrganizeActivity extends BaseActivity<OrganizePresenter> implements IOrganizeView {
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
    @BindView(R.id.rv_orgnize)
    RecyclerView rvOrgnize;
    @BindView(R.id.sml_orgnize)
    SmartRefreshLayout smlOrgnize;
    /**
     * Adapter over organizationBeans. setOrgnization edits that list in place and then notifies
     * this adapter.
     */
    OgnizeAdapter organizationAdapter;
    /**
     * Page sent with the next request. setOrgnization clears the list only when this is 1.
     */
    int page = 1;
    int pageSize = 9999;
    ArrayList<OrganizationBean> organizationBeans = new ArrayList<>();

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "入驻机构");
        UiHelper.setGridRv(rvOrgnize, ct, 2);
        organizationAdapter = new OgnizeAdapter(R.layout.item_ognization_square, organizationBeans
        );
        organizationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped organization's id is used twice: to build the page URL and as a
                // separate extra for WebViewActivity.
                IntentTool.intenttoWeb(HttpTool.getOrgnizeUrl(organizationBeans.get(position).getId()), organizationBeans.get(position).getId(), "Organization", OrganizeActivity.this, WebViewActivity.class);
            }
        });
        rvOrgnize.setAdapter(organizationAdapter);
        smlOrgnize.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 so the reply replaces the list instead of being
                // appended to it.
                page = 1;
                getPresenter().getOrgnize(page, pageSize);
            }
        });
        smlOrgnize.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getPresenter().getOrgnize(page, pageSize);

            }
        });
        // autoRefresh fires the refresh listener above, so the first load goes out with page 1 and
        // pageSize 9999.
        smlOrgnize.autoRefresh();
        smlOrgnize.setEnableLoadMore(false);
    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showMessageToast(String msg) {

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
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setOrgnization(ArrayList<OrganizationBean> organizationBeans) {
        // A null reply leaves the current list and grid as they are.
        if (null == organizationBeans) {
            return;
        }
        if (page == 1) {
            this.organizationBeans.clear();
        }
        this.organizationBeans.addAll(organizationBeans);
        organizationAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadmore() {
        // Skipped when the refresh layout field is null, as it is after the view binding's unbind
        // has cleared it.
        if (null == smlOrgnize) {
            return;
        }
        // Both indicators are finished because the callback does not say whether it closes a
        // refresh or a load-more request.
        smlOrgnize.finishRefresh();
        smlOrgnize.finishLoadMore();
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_orgnize;
    }
}

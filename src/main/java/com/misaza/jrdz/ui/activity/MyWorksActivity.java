/*
 * Lists either ProductBean or OrganizationBean items in one RecyclerView with pull-to-refresh and
 * load-more, and sends each tap to WebViewActivity with a URL built from the item's id. initView
 * picks the branch once from the intent extra and wires the matching adapter and listeners to
 * MyWorksPresenter's getProduct or getService. The presenter answers through setProduct or
 * setProject, then loadfinish. The shared page counter is moved by the listeners before each
 * request and read by the setters to choose between replacing and appending.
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
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.OgnizeAdapter;
import com.misaza.jrdz.ui.adapter.ProductAdapter;
import com.misaza.jrdz.ui.presenter.activity.MyWorksPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * One screen serves two lists, chosen by the Const.INTENT_UP extra. "work" shows ProductBean items
 * through workAdapter, and any other value shows OrganizationBean items through projectAdapter.
 */
@BindPresenter(MyWorksPresenter.class)
public class MyWorksActivity extends BaseActivity<MyWorksPresenter> implements IMyWorksView {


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

    /**
     * Intent extra read in initView. It is compared with type.equals("work"), so it must be
     * present.
     */
    private String type;

    /**
     * Only the adapter for the chosen branch is created and the other stays null, so setProduct
     * depends on the "work" branch and setProject on the other.
     */
    ProductAdapter workAdapter;
    OgnizeAdapter projectAdapter;

    /**
     * Page of the most recent request, starting at 1. Refresh sets it back to 1 and load-more
     * increments it, both before the presenter call.
     */
    int page = 1;
    int pageSize = 10;


    /**
     * projectBeans feeds projectAdapter and worksBeans feeds workAdapter. Both are refilled with
     * clear and addAll.
     */
    ArrayList<OrganizationBean> projectBeans = new ArrayList<>();
    ArrayList<ProductBean> worksBeans = new ArrayList<>();

    @Override
    protected void initView() {

        type = getIntent().getStringExtra(Const.INTENT_UP);

        getPresenter().setIView(this);

        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // The same "work" test picks the title here and the adapter and presenter calls below. Any
        // other value falls through to the project list.
        UiHelper.setTitle(this, true, type.equals("work") ? "我的作品" : "我的项目");
        UiHelper.setVerticalRecyclerView(rv, ct);
        if (type.equals("work")) {
            workAdapter = new ProductAdapter(R.layout.item_product, worksBeans);
            workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the web screen with the works URL for the tapped product's id.
                    // position indexes worksBeans, the list the adapter was built on.
                    IntentTool.startActivityWithString(ct, WebViewActivity.class, Const.INTENT_URL, HttpTool.getWorksUrl(worksBeans.get(position).getId()));
                }
            });
            rv.setAdapter(workAdapter);
            // The placeholder shows while worksBeans is empty, for example when the first page
            // returns no items.
            workAdapter.setEmptyView(UiHelper.getEmptyView(ct));

            sml.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getPresenter().getProduct(page, pageSize);
                }
            });

            sml.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    getPresenter().getProduct(page, pageSize);
                }
            });

        } else {
            projectAdapter = new OgnizeAdapter(R.layout.item_ognization, projectBeans);
            projectAdapter.setEmptyView(UiHelper.getEmptyView(ct));
            projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same pattern as the works branch, but with the projects URL and an index
                    // into projectBeans.
                    IntentTool.startActivityWithString(ct, WebViewActivity.class, Const.INTENT_URL, HttpTool.getProjectsUrl(projectBeans.get(position).getId()));
                }
            });
            rv.setAdapter(projectAdapter);

            sml.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getPresenter().getService(page, pageSize);
                }
            });

            sml.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    getPresenter().getService(page, pageSize);
                }
            });


        }

        // Runs the refresh listener of whichever branch was wired, so page 1 loads on entry.
        sml.autoRefresh();
    }


    @Override
    public void setProduct(ArrayList<ProductBean> productBeans, int total) {
        // An answer for page 1 replaces the list, and later pages append.
        if (page == 1) {
            worksBeans.clear();
        }
        worksBeans.addAll(productBeans);
        // total is the full item count passed by the presenter, and load-more closes once the rows
        // held reach it. Example with pageSize 10 and total 23: the sizes go 10, 20, 23, and only
        // the third page ends loading. With total 0 and an empty first page, 0 >= 0 closes it at
        // once.
        if (worksBeans.size() >= total) {
            sml.finishLoadMoreWithNoMoreData();
        }
        workAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadfinish() {
        // Ends both indicators, so one callback serves either gesture.
        sml.finishLoadMore();
        sml.finishRefresh();
    }

    @Override
    public void setProject(ArrayList<OrganizationBean> projectBeans, int total) {
        if (page == 1) {
            // this. is required here because the parameter hides the projectBeans field.
            this.projectBeans.clear();
        }

        this.projectBeans.addAll(projectBeans);
        if (this.projectBeans.size() >= total) {
            sml.finishLoadMoreWithNoMoreData();
        }
        projectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageToast(String message) {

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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }
}

/*
 * Shows a paged list of NewsBean items with pull-to-refresh and load-more, and opens
 * WebViewActivity with the news URL for a tapped item's id. The refresh and load-more listeners
 * set the page counter and call NewsListPresenter.getNews. The presenter replies through setNews
 * and then loadfinish. setNews reads the same page counter to choose between replacing and
 * appending, and compares the list size with total to close load-more.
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
import com.misaza.jrdz.bean.NewsBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.NewsAdapter;
import com.misaza.jrdz.ui.presenter.activity.NewsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(NewsListPresenter.class)
public class NewsListActivity extends BaseActivity<NewsListPresenter> implements INewsListView {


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

    NewsAdapter newsAdapter;

    /**
     * Page of the latest request, starting at 1. The listeners change it before calling getNews,
     * and setNews reads it.
     */
    int page = 1;
    int pageSize = 10;

    ArrayList<NewsBean> newsBeans = new ArrayList<>();

    @Override
    protected void initView() {

        getPresenter().setIView(this);

        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);


        UiHelper.setTitle(this, true, "数创资讯");

        newsAdapter = new NewsAdapter(R.layout.item_news_vervical, newsBeans);
        newsAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes newsBeans, the list the adapter was built on, and the news URL
                // is built from that item's id.
                IntentTool.startActivityWithString(ct, WebViewActivity.class, Const.INTENT_URL, HttpTool.getNewsUrl(newsBeans.get(position).getId()));
            }
        });
        // The layout manager is set here, before the adapter is attached on the next line.
        UiHelper.setVerticalRecyclerView(rv, ct);
        rv.setAdapter(newsAdapter);

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page = 1;
                getPresenter().getNews(page, pageSize);


            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                page++;

                getPresenter().getNews(page, pageSize);
            }
        });

        // Fires the refresh listener, so page 1 loads on entry.
        sml.autoRefresh();

    }



    @Override
    public void showMessageToast(String message) {

    }


    @Override
    public void setNews(ArrayList<NewsBean> newsBeans, int total) {
        if (page == 1) {
            // this. selects the field, which the parameter of the same name hides. A page-1 answer
            // drops the old rows.
            this.newsBeans.clear();
        }
        this.newsBeans.addAll(newsBeans);
        // Closes load-more once the rows held reach total. Example with pageSize 10 and total 15:
        // page 1 gives 10 rows and page 2 gives 15, so 15 >= 15 ends it.
        if (this.newsBeans.size() >= total) {
            sml.finishLoadMoreWithNoMoreData();
        }
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadfinish() {
        // Ends both indicators, so the presenter needs only one callback whether a refresh or a
        // load-more started the request.
        sml.finishLoadMore();
        sml.finishRefresh();
    }

    @Override
    public void showFailedError(String error) {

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
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }
}

/*
 * Searches when the search view is tapped or the keyboard's search action fires; both paths call
 * search(), which sends the trimmed text to SearchPresenter. The presenter returns results through
 * setData. setData replaces the contents of searchBeans, the same list the SearchAdapter was built
 * on, and refreshes the adapter. A tap on a row reads the bean at that position from the list. It
 * then opens WebViewActivity with the bean's detail URL, id and type.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.SearchBean;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.SearchAdapter;
import com.misaza.jrdz.ui.presenter.activity.SearchPresenter;

import java.util.ArrayList;

/**
 * A word, its matches, and a tap opens the match's detail page as the favourites list does.
 */
@BindPresenter(SearchPresenter.class)
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    SearchAdapter searchAdapter;
    /**
     * The adapter was given this list object, so setData clears and refills it in place. Assigning
     * a new ArrayList would leave the adapter showing the old one.
     */
    ArrayList<SearchBean> searchBeans = new ArrayList<>();

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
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
    public void showFailedError(String msg) {

    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "搜索");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvSearch, ct);
        searchAdapter = new SearchAdapter(R.layout.item_search, searchBeans);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchBeans directly, because the adapter renders that same
                // list.
                SearchBean bean = searchBeans.get(position);
                String url = HttpTool.getDetailUrl(bean.getRefType(), bean.getId());
                IntentTool.intenttoWeb(url, bean.getId(), bean.getRefType(), SearchActivity.this, WebViewActivity.class);
            }
        });
        // The empty view shows while searchBeans is empty, which includes the time before the
        // first search.
        searchAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        rvSearch.setAdapter(searchAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions lets the
                // EditText handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // An empty box sends an empty string; nothing is checked here.
        getPresenter().search(etSearch.getText().toString().trim());
    }

    @Override
    public void setData(ArrayList<SearchBean> list) {
        searchBeans.clear();
        // A null result empties the list instead of throwing, so the empty view appears.
        if (list != null)
            searchBeans.addAll(list);
        searchAdapter.notifyDataSetChanged();
    }
}

/*
 * initView reads the id, type and URL from the intent and loads the URL. Only when both id and
 * type are present does it set up the comment list and ask WebViewPresenter for the first page of
 * comments. The presenter reports back through setComment, commentSuccess, setStatus and
 * setDeleteId. The isLike and deleteId those calls leave decide whether a tap on the like view
 * calls like or deleteLike. Back steps through the WebView's history before leaving, and the
 * WebView is destroyed with the activity.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.CommentMode;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.CommentsAdapter;
import com.misaza.jrdz.ui.presenter.activity.WebViewPresenter;

import java.util.ArrayList;

/**
 * Detail page: the URL in a WebView. Opened with an id and a type (IntentTool.intenttoWeb) it also
 * lists comments, takes a new comment and toggles the like; opened with only a URL that bar is
 * hidden.
 */
@BindPresenter(WebViewPresenter.class)
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements IWebViewView {

    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_like)
    TextView tvLike;

    CommentsAdapter commentsAdapter;
    ArrayList<CommentMode> comments = new ArrayList<>();
    String id;
    String type;
    /**
     * Defaults to false until setStatus runs, so a tap on the like view before the status arrives
     * calls like.
     */
    boolean isLike;
    /**
     * The favourite record's id, from like or getLikeStatus; deleteLike removes that record.
     */
    String deleteId = "";
    /**
     * Both comment requests ask for page 1 at this size; no later page is requested.
     */
    int pageSize = 50;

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
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "详情");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        id = getIntent().getStringExtra(Const.INTENT_ID);
        type = getIntent().getStringExtra(Const.INTENT_TYPE);
        // Pages that rely on scripts or DOM storage need both settings.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setDomStorageEnabled(true);
        // Links open inside this WebView rather than in a browser.
        wvContent.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(Const.INTENT_URL);
        // With no URL the WebView stays blank, but the comment bar still works if id and type are
        // set.
        if (!TextUtils.isEmpty(url))
            wvContent.loadUrl(url);
        // commentsAdapter is never created on this path. That is why the comment request here and
        // the status request in onResume are both gated by hasRef.
        if (!hasRef()) {
            llComment.setVisibility(View.GONE);
            rvComment.setVisibility(View.GONE);
            return;
        }
        UiHelper.setVerticalRecyclerView(rvComment, ct);
        commentsAdapter = new CommentsAdapter(R.layout.item_comments, comments);
        // Shown while the list is empty, so it appears until the first setComment with items.
        commentsAdapter.setEmptyView(UiHelper.getEmptyView(ct, "暂无评论"));
        rvComment.setAdapter(commentsAdapter);
        getPresenter().getComments(id, type, 1, pageSize);
    }

    private boolean hasRef() {
        // Both values must be non-empty; one without the other counts as having no reference.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume, so a login started from this screen shows the user's own state
        // when it returns.
        if (hasRef())
            getPresenter().getLikeStatus(id, type);
    }

    @OnClick({R.id.tv_send, R.id.tv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The trimmed text is passed on unchecked, so an empty box sends an empty string.
                getPresenter().addComments(id, type, etComment.getText().toString().trim());
                break;
            case R.id.tv_like:
                // deleteLike is given the favourite record's id from setDeleteId, not the content
                // id that like uses.
                if (isLike) {
                    getPresenter().deleteLike(deleteId, type);
                } else {
                    getPresenter().like(id, type);
                }
                break;
        }
    }

    @Override
    public void setComment(ArrayList<CommentMode> commentModes) {
        comments.clear();
        // A null result empties the list instead of throwing, so the empty view appears.
        if (commentModes != null)
            comments.addAll(commentModes);
        commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentSuccess() {
        // Clears the box and reloads page 1, so the new comment appears in the order the server
        // returns instead of being added locally.
        etComment.setText("");
        getPresenter().getComments(id, type, 1, pageSize);
    }

    @Override
    public void setStatus(boolean isLike) {
        this.isLike = isLike;
        // The label and colour both switch with isLike, so the like view always matches the state
        // the next tap will act on.
        tvLike.setText(isLike ? "已收藏" : "收藏");
        tvLike.setTextColor(getResources().getColor(isLike ? R.color.main_color : R.color.text_gray));
    }

    @Override
    public void setDeleteId(String id) {
        deleteId = id;
    }

    @Override
    public void onBackPressed() {
        // Back pages through the WebView's history first; only when there is none does it close
        // the screen.
        if (wvContent.canGoBack()) {
            wvContent.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's internal resources; the WebView must not be used after this.
        wvContent.destroy();
        super.onDestroy();
    }
}

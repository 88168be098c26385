// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served by any registry
// here): a FrameLayout around one scrolling child. A pull down at the top refreshes; a pull up at
// the bottom, or scrolling a RecyclerView child to its end, loads more (once, until finished).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final float threshold;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, enableLoadMore = true;
    private float downY;
    private int dragDir;
    private final Runnable loadMore = new Runnable() {
        @Override
        public void run() {
            autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
        // The refresh header and load-more footer are plain text labels that appear or disappear
        // at once, where the library draws pluggable header and footer views that follow the pull.
        header = indicator(context, "正在刷新…", Gravity.TOP);
        footer = indicator(context, "正在加载…", Gravity.BOTTOM);
    }

    private TextView indicator(Context context, String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.GRAY);
        tv.setBackgroundColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (threshold / 4);
        tv.setPadding(pad, pad, pad, pad);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content != null || child == header || child == footer || header == null || footer == null) return;
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (rv.canScrollVertically(-1) && !rv.canScrollVertically(1)) post(loadMore);
                }
            });
        }
    }

    private void show(TextView indicator, boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        if (visible) indicator.bringToFront();
    }

    private int startsDrag(float dy) {
        if (content == null || refreshing || loading) return 0;
        if (dy > touchSlop && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragDir = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dragDir == 0) {
            dragDir = startsDrag(e.getY() - downY);
        }
        return dragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDir == 0) dragDir = startsDrag(dy);
                if (dragDir != 0) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                boolean up = e.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && dragDir > 0 && dy > threshold) autoRefresh();
                if (up && dragDir < 0 && -dy > threshold) autoLoadMore();
                dragDir = 0;
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Shows the refreshing state, clears no-more-data and calls the refresh listener. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        show(header, true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Calls the load-more listener unless disabled, out of data, or already busy. */
    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || !enableLoadMore || noMoreData) return false;
        loading = true;
        show(footer, true);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    /**
     * This hides the header and clears the state at once, while the library's finishRefresh plays
     * the header's closing animation before the layout settles.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        show(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        show(footer, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}

// Stand-in for SmartRefreshLayout (not served by the registry): pull-to-refresh through the support SwipeRefreshLayout, load-more when the list is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The inflated content is wrapped in a SwipeRefreshLayout for the pull-down. The load-more
 * listener is called once per scroll that reaches a RecyclerView's end, and not again until
 * finishLoadMore clears the flag. Unlike SmartRefreshLayout, no header or footer view is ever
 * drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final SwipeRefreshLayout mSwipeLayout;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeLayout = new SwipeRefreshLayout(context);
        mSwipeLayout.setOnRefreshListener(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                mSwipeLayout.setRefreshing(false);
            }
        });
        mSwipeLayout.setOnChildScrollUpCallback((parent, child) -> {
            View scrollable = findScrollable(parent);
            return scrollable != null && scrollable.canScrollVertically(-1);
        });
    }

    /** The layout's one child, its list, goes into the swipe layout; scrolling the list to its end loads more. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is kept. Any further children, which SmartRefreshLayout would take
        // as its header and footer, are dropped by removeAllViews.
        View content = getChildAt(0);
        removeAllViews();
        addView(mSwipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeLayout.addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Load-more only works when the content holds a RecyclerView, while SmartRefreshLayout
        // also loads more from other scrolling content.
        RecyclerView recyclerView = findRecyclerView(content);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        if (mEnableLoadMore && !mLoading && mLoadMoreListener != null && !mSwipeLayout.isRefreshing()) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof NestedScrollView || view instanceof ScrollView
                || view instanceof AbsListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The swipe layout draws its own spinner, so the header is not shown. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mSwipeLayout.setEnabled(enabled);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        mSwipeLayout.setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }
}

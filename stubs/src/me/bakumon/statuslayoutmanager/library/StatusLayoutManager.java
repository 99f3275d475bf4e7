// Stand-in for StatusLayoutManager (not served by the registry): shows a loading, empty or error view in place of the content view, and the content again on success.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusLayoutManager {

    private final View contentLayout;
    private final OnStatusChildClickListener onStatusChildClickListener;
    private final FrameLayout holder;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        onStatusChildClickListener = builder.onStatusChildClickListener;
        // The content stays in the tree inside a holder that takes its place, so its parent never
        // loses the child it lays out.
        holder = new FrameLayout(contentLayout.getContext());
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentLayout);
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(holder, index, params);
        }
        holder.addView(contentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            Context context = contentLayout.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            TextView textView = new TextView(context);
            textView.setText("加载中...");
            layout.addView(textView);
            loadingLayout = layout;
        }
        show(loadingLayout);
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    /**
     * A tap anywhere on this stub's plain text view reaches onEmptyChildClick or
     * onErrorChildClick; the library's default empty and error layouts send only the tap on their
     * retry click view.
     */
    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = createTextLayout("暂无数据");
            emptyLayout.setOnClickListener(v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onEmptyChildClick(v);
                }
            });
        }
        show(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = createTextLayout("加载失败，点击重试");
            errorLayout.setOnClickListener(v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onErrorChildClick(v);
                }
            });
        }
        show(errorLayout);
    }

    private View createTextLayout(String text) {
        TextView textView = new TextView(contentLayout.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    private void show(View layout) {
        for (int i = holder.getChildCount() - 1; i >= 0; i--) {
            View child = holder.getChildAt(i);
            if (child != contentLayout && child != layout) {
                holder.removeViewAt(i);
            }
        }
        if (layout != contentLayout && layout.getParent() == null) {
            holder.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        contentLayout.setVisibility(layout == contentLayout ? View.VISIBLE : View.GONE);
    }

    public static final class Builder {

        private final View contentLayout;
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}

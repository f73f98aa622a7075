package com.ly.teacher.lyteacher.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a screen's content and shows one state at a time: success (the content), loading, error
 * or empty. A tap on the error view shows the loading view and calls the reload listener.
 * The content is only made invisible in the other states, so it keeps its measured size.
 */
public class StateLayout extends FrameLayout {

    public interface OnReloadListener {
        void onReload();
    }

    private View contentView;
    private final View loadingView;
    private final View errorView;
    private final View emptyView;
    private OnReloadListener onReloadListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        loadingView = progressBar;
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        errorView = addMessage(context, "加载失败，点击重试");
        errorView.setOnClickListener(v -> {
            showLoadingView();
            if (onReloadListener != null) {
                onReloadListener.onReload();
            }
        });
        emptyView = addMessage(context, "暂无数据");
        show(null);
    }

    private View addMessage(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Sets the content, below the state views. A view without layout params fills the layout.
     */
    public void setCustomView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, 0);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public void showSuccessView() {
        show(contentView);
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void showErrorView() {
        show(errorView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    /**
     * Leaves the loading view for the content; any other state stays as it is.
     */
    public void finishLoading() {
        if (loadingView.getVisibility() == VISIBLE) {
            showSuccessView();
        }
    }

    private void show(View shown) {
        if (contentView != null) {
            contentView.setVisibility(contentView == shown ? VISIBLE : INVISIBLE);
        }
        loadingView.setVisibility(loadingView == shown ? VISIBLE : GONE);
        errorView.setVisibility(errorView == shown ? VISIBLE : GONE);
        emptyView.setVisibility(emptyView == shown ? VISIBLE : GONE);
    }
}

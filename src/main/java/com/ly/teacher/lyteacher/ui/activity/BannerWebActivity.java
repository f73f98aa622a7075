/*
 * Displays a web page inside an X5 web view, loading the URL from the "content" extra once the
 * views are set up. The chrome client callbacks update the progress bar and the header title as
 * the page loads. The system back key walks the page history before it closes the screen, and the
 * web view is destroyed after the activity's own teardown.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of a system message's link (extra "content", the URL) with a progress bar; the
 * head shows the page's title.
 */
public class BannerWebActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.pb_progress)
    ProgressBar mProgress;
    @BindView(R.id.wv_web)
    X5WebView mWebView;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_banner_web, null, false);
    }

    @Override
    protected void initView() {
        // No request decides success or failure here, so the state layout goes straight to its
        // content view; the progress bar stands in for loading.
        stateLayout.showSuccessView();
        mIvBack.setOnClickListener(v -> finish());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps link navigation inside this view rather than handing it to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                // The bar hides once loading reaches 100; at 40 it stays visible at 40%.
                mProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvHead.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("content"));
    }

    @Override
    public void onBackPressed() {
        // Only the system back key steps through history; the header back icon always finishes at
        // once.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy, once the activity's own teardown has run.
        mWebView.destroy();
    }
}

/*
 * Shows a student list page for one item in a web view, addressed by an integer id and a class id
 * passed in the launching intent. show packs the values into extras, and initView reads them back
 * before it configures and loads the page. When a page finishes loading, its title replaces the
 * header text. The back key and the back icon step back through the web history and reload the
 * list URL, and the activity finishes only when there is no history. The correct button hands the
 * same values to the detail screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import qiu.niorgai.StatusBarCompat;

public class Type25StudentListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_correct)
    TextView mTvCorrect;
    @BindView(R.id.webView)
    X5WebView mWebView;

    /**
     * Read from the intent in initView: an absent id becomes 0 and absent strings become null,
     * which would then appear as "null" in the page URL.
     */
    private int tstusId;
    private String classId;
    private String pageTitle;

    public static void show(Context context, int tstusId, String classId, String pageTitle) {
        Intent intent = new Intent(context, Type25StudentListActivity.class);
        intent.putExtra("id", tstusId);
        intent.putExtra("classId", classId);
        intent.putExtra("title", pageTitle);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        // Passing a null parent means layout parameters on the layout's root element are not
        // applied at inflation.
        return LayoutInflater.from(this).inflate(R.layout.activity_type25_student_list, null, false);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#29B8FF"));
        ExamTracker.update();
        tstusId = getIntent().getIntExtra("id", 0);
        classId = getIntent().getStringExtra("classId");
        pageTitle = getIntent().getStringExtra("title");
        // Must follow the reading of the extras, since the URL is built from them.
        initWebView();
    }

    @Override
    protected void loadData() {
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Fixes text scaling at 100 percent, so the system font size does not enlarge the page
        // text.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode for mixed content
            webSettings.setMixedContentMode(2);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Local file access stays on, while scripts in file URLs are barred from reading other
        // files or other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                String title = webView.getTitle();
                // An empty title keeps the existing header, and the null check covers callbacks
                // that arrive after the binding has cleared the field.
                if (!TextUtils.isEmpty(title) && mTvTitle != null) {
                    mTvTitle.setText(title);
                }
            }
        });
        // For example, id 7 and class "c1" give .../ws/tstus/7/c1.
        String url = "https://h5.lessons.example/ws/tstus/" + tstusId + "/" + classId;
        mWebView.loadUrl(url);
    }

    /**
     * 返回键：网页可后退时后退并重新加载列表页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open; with no history, the default
        // handling runs instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            mWebView.loadUrl("https://h5.lessons.example/ws/tstus/" + tstusId + "/" + classId);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_correct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    mWebView.loadUrl("https://h5.lessons.example/ws/tstus/" + tstusId + "/" + classId);
                } else {
                    Type25StudentListActivity.this.finish();
                }
                break;
            case R.id.tv_correct:
                // Opens the detail screen for the same id, title and class, and this list stays on
                // the back stack beneath it.
                Type25DetailActivity.show(Type25StudentListActivity.this, tstusId, pageTitle, classId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the web view's resources, and nulling the field makes a repeated call
        // skip it.
        if (null != mWebView) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}

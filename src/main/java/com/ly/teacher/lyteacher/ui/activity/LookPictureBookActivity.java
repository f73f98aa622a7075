/*
 * Shows a picture book inside an X5 web view with a title fetched from the server, and sends the
 * user on to a homework screen. start packs the book id, an optional student record, class id,
 * class name and type into the intent. initView reads them back into fields, then initWebView
 * builds the page URL from them. The student record decides both the userId in the URL and which
 * PdfHomeworkActivity entry point the homework button uses, while class id, class name and type
 * are only passed through to that screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.FlowerListBean;
import com.ly.teacher.lyteacher.bean.PdfDetailBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.tencent.smtt.sdk.WebSettings;

import qiu.niorgai.StatusBarCompat;

public class LookPictureBookActivity extends BaseGuActivity {

    @BindView(R.id.pdf_iv_back)
    ImageView mPdfIvBack;
    @BindView(R.id.pdf_tv_title)
    TextView mPdfTvTitle;
    @BindView(R.id.pdf_ll_homework)
    LinearLayout mPdfLlHomework;
    @BindView(R.id.pdf_rl_head)
    RelativeLayout mPdfRlHead;
    @BindView(R.id.webView)
    X5WebView mWebView;

    /**
     * Book identifier kept as a string; it goes into the page URL and the detail request, and it
     * is parsed to an int when a student record is present.
     */
    private String bookId;
    /**
     * Optional student record from the caller; null selects the look-only homework path and a
     * userId of 0 in the page URL.
     */
    private FlowerListBean.ResultBean.StuExamFlowLikesBean bean;
    private String className;
    private int classId;
    private int type;

    /**
     * bean may be null; every extra is read back in initView under the same key.
     */
    public static void start(Context mContext, String bookId, FlowerListBean.ResultBean.StuExamFlowLikesBean
            bean, int classId, String className, int type) {
        Intent mIntent = new Intent(mContext, LookPictureBookActivity.class);
        mIntent.putExtra("bookId", bookId);
        mIntent.putExtra("bean", bean);
        mIntent.putExtra("classId", classId);
        mIntent.putExtra("className", className);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    private void initWebView() {

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // 隐藏缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适配内容大小
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);

        // Fixes text scaling at 100 percent so the system font size does not resize the page text.
        settings.setTextZoom(100);

        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(2); //设置https和http混
        }
        //缓存机制
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // The book id becomes a path segment and the student id the userId query value; for
        // example, bookId "12" with student 345 gives segment 12 and userId=345, and with no
        // student record userId is 0.
        mWebView.loadUrl("https://reading.example/activity/#/readingBook/" + bookId + "/bookSource?userId="
                + ((bean != null) ? bean.getStudentId() : 0) + "&from=app");
    }

    @Override
    public void initData() {
        sSharedApi.getPdfDetail(bookId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<PdfDetailBean>(this) {
                    @Override
                    public void onResult(PdfDetailBean bean) {

                        // Only a 200 code updates the title; any other code leaves the title view
                        // as it was.
                        if (bean.getCode() == 200) {
                            mPdfTvTitle.setText(bean.getResult().getBookTitle());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#29B8FF"));

        // Content is shown at once instead of waiting for the detail request.
        mStateLayout.showSuccessView();

        Intent extras = getIntent();
        bean = (FlowerListBean.ResultBean.StuExamFlowLikesBean) extras.getSerializableExtra("bean");
        bookId = extras.getStringExtra("bookId");
        className = extras.getStringExtra("className");
        classId = extras.getIntExtra("classId", 0);
        // Missing extras fall back to classId 0 and type 1.
        type = extras.getIntExtra("type", 1);

        // Must run after the extras are read, because the URL is built from bookId and bean.
        initWebView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy, so a later null check here or in onPause skips the
        // destroyed view.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The null check skips the page call once onDestroy has cleared the web view.
        if (mWebView != null) {
            //调用h5的方法
            mWebView.loadUrl("javascript:window.transferPrama()");
        }
    }


    @OnClick({R.id.pdf_iv_back, R.id.pdf_ll_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pdf_iv_back:

                finish();
                break;
            case R.id.pdf_ll_homework:
                // Without a student record the homework screen opens in look mode; otherwise
                // bookId must be a decimal integer string, since Integer.parseInt throws
                // NumberFormatException on anything else.
                if (bean == null) {
                    PdfHomeworkActivity.startLook(this, bookId, true, type);
                } else {
                    PdfHomeworkActivity.start(this, bean, Integer.parseInt(bookId), classId, className, type);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_book;
    }


}

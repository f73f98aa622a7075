/*
 * Displays a student's exam report as a web page, with an optional redo button. initView reads the
 * student, container, package, report and homework ids from the intent and the user id from
 * preferences. It then builds the report address from these ids and loads it, and the state layout
 * switches to success once the page finishes. Tapping redo serializes a request to JSON for
 * ExamRedoDialogFragment, and an ExamRedoSuccessEvent closes the screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExamRedoSuccessEvent;
import com.ly.teacher.lyteacher.bean.RedoExamRequestBean;
import com.ly.teacher.lyteacher.ui.dialogfragment.ExamRedoDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class ExamCompleteWebActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.webView)
    X5WebView mWebView;
    @BindView(R.id.tv_redo)
    TextView mTvRedo;

    private int studentId;
    private int containerId;
    private int resourcePackageId;
    private int reportId;
    private int homeworkId;
    private int userId;
    /**
     * userType and platform are sent unchanged as query parameters of the report address.
     */
    private int userType = 1;
    private int platform = 2;

    /**
     * Any failure, such as a non-numeric SDK string, is ignored, and the window keeps its default
     * acceleration.
     */
    private void enableHardwareAccelerated() {
        try {
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        // Ids missing from the intent are sent as -1, and homeworkId as 0, so the request is still
        // made.
        mWebView.loadUrl("https://web.example/activity/#/studentReport?ContainerId=" + containerId + "&ResourcePackageId=" + resourcePackageId
                + "&StudentId=" + studentId + "&ReportId=" + reportId + "&userType=" + userType + "&userId=" + userId + "&platform=" + platform
                + "&homeworkId=" + homeworkId);
        // This client replaces the one set just above. Its onPageFinished is what shows the
        // success view, so without it the state layout never switches to success.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                stateLayout.showSuccessView();
            }
        });
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorBlue));
        StatusBarUtils2.setLightStatusBar(this, true);

        Intent intent = getIntent();
        studentId = intent.getIntExtra("studentId", -1);
        containerId = intent.getIntExtra("ContainerId", -1);
        resourcePackageId = intent.getIntExtra("ResourcePackageId", -1);
        reportId = intent.getIntExtra("ReportId", -1);
        // The default 0 means no homework; only a non-zero id makes the redo button visible, and
        // the redo request carries this id.
        homeworkId = intent.getIntExtra("homeworkId", 0);
        if (homeworkId!=0){
            mTvRedo.setVisibility(View.VISIBLE);
        }
        // Read before initWebView runs, because that method puts the user id in the address.
        userId = PrefsHelper.getInt2(this, "userId", -1);
        String examName = intent.getStringExtra("examName");
        mTvHead.setText(examName);

        //调用硬件加速
        enableHardwareAccelerated();
        //初始化webview
        initWebView();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_e_c_w, null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView!=null){
            // Runs the page-defined transferPrama function each time the activity pauses.
            mWebView.loadUrl("javascript:window.transferPrama()");
        }
    }

    /**
     * Closes the report once a redo is reported as successful.
     */
    @Subscribe
    public void onEvent(ExamRedoSuccessEvent event){
        finish();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @OnClick(R.id.tv_redo)
    public void onViewClicked() {
        ExamRedoDialogFragment fragment = new ExamRedoDialogFragment();
        // realName is read from preferences. Together with homeworkId, userId and studentId it
        // forms the request that the dialog receives under the key json.
        RedoExamRequestBean redoExamRequestBean = new RedoExamRequestBean(homeworkId, userId, studentId, PrefsHelper.getString2(this,"realName"));
        Gson gson = new Gson();
        String requestJson = gson.toJson(redoExamRequestBean);
        Bundle bundle = new Bundle();
        bundle.putString("json", requestJson);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(),null);
    }
}

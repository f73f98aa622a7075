/*
 * Shows a web customer-service chat in a WebView. initData loads the chat address with the
 * teacher's stored id and name appended as query parameters. The chrome client answers script
 * alerts at once and grants page permission requests only when the origin has the chat address's
 * scheme and host. For file inputs it stores the page's callback, opens a system picker and
 * returns the chosen file in onActivityResult. The WebView's pause, resume and destroy follow the
 * activity lifecycle.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import qiu.niorgai.StatusBarCompat;

public class KefuActivity extends BaseActivity {

    /**
     * Base chat address. initData appends parameters with "&", so it must already carry a query
     * string, and isChatOrigin compares against its scheme and host.
     */
    private static final String CHAT_URL = "https://ccc-v2.aliyun.com/v-chat?token=YOUR_CHAT_TOKEN";

    @BindView(R.id.mWebView)
    X5WebView mWebView;

    /**
     * 启动页面
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, KefuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_kefu,null,false);
    }

    @Override
    protected void loadData() {
        // Loads the chat page. initView also calls initData, and each call loads the same URL.
        initData();
    }

    @Override
    protected void initView() {
        stateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.title_color));
        StatusBarUtils2.setLightStatusBar(this, true);
        AppUtils.configWebView(mWebView);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // The alert is confirmed without showing a dialog, and returning true tells the
                // WebView it was handled, so the script continues at once.
                jsResult.confirm();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                // Requests arriving below Android 5.0 are neither granted nor denied here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    //获取WebView请求访问的origin
                    Uri origin = permissionRequest.getOrigin();

                    if (isChatOrigin(origin)) {
                        //同意权限
                        permissionRequest.grant(permissionRequest.getResources());
                    } else {
                        permissionRequest.deny();
                    }
                }
            }

            // For Android Above 5.0
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult delivers a result. Returning true
                // commits this page to calling it.
                KefuActivity.this.filePathCallback = filePathCallback;
                KefuActivity.this.openFileChooser();
                //必须返回true
                return true;
            }

        });

        initData();
    }


    /**
     * Pending callback from the page's file input. It is cleared after each delivery so it is
     * answered only once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> fileUploadCallback;

    /**
     * Matches on scheme and host only, ignoring case, port and path. Example: an origin with
     * scheme HTTPS and the same host as CHAT_URL passes, while a subdomain of that host fails. A
     * missing origin, scheme or host is rejected.
     */
    private static boolean isChatOrigin(Uri origin) {
        if (origin == null || origin.getScheme() == null || origin.getHost() == null) {
            return false;
        }
        Uri chat = Uri.parse(CHAT_URL);
        return origin.getScheme().equalsIgnoreCase(chat.getScheme())
                && origin.getHost().equalsIgnoreCase(chat.getHost());
    }

    private void openFileChooser() {
        // Offers any openable content type through a chooser. Request code 0 is the one that
        // onActivityResult checks.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "上传文件"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 belongs to the file chooser; other codes go to the base class only.
        if (requestCode == 0) {
            switch (resultCode) {
                // The picked Uri goes back as a one-element array. If no data came back, that
                // element is null.
                case RESULT_OK:
                    if (null != fileUploadCallback) {
                        Uri result = null == data ? null : data.getData();
                        fileUploadCallback.onReceiveValue(result);
                        fileUploadCallback = null;
                    }
                    if (null != filePathCallback) {
                        Uri result = null == data ? null : data.getData();
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        filePathCallback = null;
                    }

                    break;
                // Cancel sends null, which the WebView takes as no file chosen.
                case RESULT_CANCELED:
                    if (null != fileUploadCallback) {
                        fileUploadCallback.onReceiveValue(null);
                        fileUploadCallback = null;
                    }
                    if (null != filePathCallback) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                    break;
                // Other result codes leave any pending callback in place.
                default:
                    break;
            }
        }

    }

    private void initData() {
        // A missing id falls back to 0, and a missing name to an empty string, so the name is then
        // just the suffix. Uri.encode percent-encodes the name, including the full-width
        // parentheses.
        int userId = PrefsHelper.getInt2(this, "userId", 0);
        String realName = PrefsHelper.getString2(this, "realName");
        mWebView.loadUrl(CHAT_URL + "&userId=" + userId + "&userName=" + Uri.encode((realName == null ? "" : realName) + "（教师）"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        mWebView.destroy();
        super.onDestroy();
    }
}

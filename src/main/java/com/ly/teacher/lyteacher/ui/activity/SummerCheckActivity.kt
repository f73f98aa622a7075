/*
 * Hosts an X5 web page, logs it in by putting the stored "auth" token into the page URL, and lets
 * the page call back into the activity. The activity is exposed to JavaScript under both "app" and
 * "AndroidWebView", so goBack and goShare are reachable through either name. Both callbacks hop to
 * the main thread through mainHandler. The WebViewClient switches the state layout between loading
 * and success on each page load. The back key walks web history first, and onDestroy drops pending
 * posts and destroys the WebView.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.ui.dialogfragment.SummerCheckShareDialogFragment
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.utils.StatusBarUtils2
import com.ly.teacher.lyteacher.utils.X5WebView
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import qiu.niorgai.StatusBarCompat

class SummerCheckActivity : BaseGuActivity() {

    /**
     * JavascriptInterface methods are not called on the UI thread, so UI work from them is posted
     * here.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        fun show(context: Context) {
            context.startActivity(Intent(context, SummerCheckActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.summer_check_activity
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils2.setLightStatusBar(this, true)

        val webView = findViewById<X5WebView>(R.id.summer_check_webview)
        AppUtils.configWebView(webView)
        webView.addJavascriptInterface(this, "app")
        webView.addJavascriptInterface(this, "AndroidWebView")

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Runs for every navigation, not just the first load, so the loading view
                // reappears until onPageFinished fires.
                mStateLayout.showLoadingView()
            }

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                mStateLayout.showSuccessView()
            }
        }

        webView.loadUrl(buildActivityUrl())
    }

    @JavascriptInterface
    fun goBack() {
        // Lets the page close the activity itself.
        mainHandler.post { finish() }
    }

    @JavascriptInterface
    fun goShare() {
        mainHandler.post {
            SummerCheckShareDialogFragment().show(supportFragmentManager, null)
        }
    }

    private fun buildActivityUrl(): String {
        // The token is read each time the URL is built, so it reflects whatever is stored when the
        // activity opens.
        val token = PrefsHelper.getStringOrDefault(this, "auth", "")
        return "https://www.h5-portal.example/#/autoLogin?userToken=$token&routePath=/h5/summerCheckActivity"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post, so a late finish or dialog show queued by the
        // page does not run after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        // The WebView is looked up again because initView keeps it only in a local variable.
        findViewById<X5WebView>(R.id.summer_check_webview)?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back navigates inside the page history while there is any; only when none is left does
        // the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<X5WebView>(R.id.summer_check_webview).canGoBack()) {
            findViewById<X5WebView>(R.id.summer_check_webview).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

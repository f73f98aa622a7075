/*
 * Hosts a web page in a WebView and lets the page and the native screen call each other. initView
 * exposes this activity to page script as AndroidWebView and loads a page that carries the saved
 * userId. Page start and finish drive the state layout. The page's calls to setTitle and
 * shareWeChat post onto mChangeUiHandler before touching views. Back navigation walks the web
 * history first and closes the screen only when no history is left.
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
import com.ly.teacher.lyteacher.ui.dialogfragment.ClickShareDialogFragment
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.utils.StatusBarUtils2
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_click_shell.*
import qiu.niorgai.StatusBarCompat

class ClickShellActivity : BaseGuActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_click_shell
    }

    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils2.setLightStatusBar(this, true)
        // Added before loadUrl below, so the first page load can see the AndroidWebView object;
        // onDestroy removes it again.
        click_webview.addJavascriptInterface(this, "AndroidWebView")
        AppUtils.configWebView(click_webview)
        click_webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
                // Every page start shows the loading view and every finish shows success, so
                // in-page navigation also toggles the state layout.
                mStateLayout.showSuccessView()
            }

            override fun onPageStarted(
                view: WebView?,
                s: String?,
                bitmap: Bitmap?
            ) {
                super.onPageStarted(view, s, bitmap)
                mStateLayout.showLoadingView()
            }
        })
        // userId falls back to 0 when none is saved; the current time is appended, so each load
        // uses a distinct query string.
        val userId = PrefsHelper.getInt2(this, "userId", 0)
        click_webview.loadUrl(
            "https://web.example/lyactivity/#/lessonList?userId=" + userId + "&from=app" + "&time=" + System.currentTimeMillis()
        )
        click_iv_back.setOnClickListener {
            if (click_webview.canGoBack()) {
                click_webview.goBack()
            } else {
                finish()
            }
        }

        click_tv_share.setOnClickListener {
            shareWeChat()
        }
    }

    /**
     * Detaches the script bridge before destroying the view, then drops any title or share posts
     * still queued on the handler.
     */
    override fun onDestroy() {
        click_webview.removeJavascriptInterface("AndroidWebView")
        click_webview.destroy()
        super.onDestroy()
        mChangeUiHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode === KeyEvent.KEYCODE_BACK && click_webview.canGoBack()) {
            click_webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Calls a page-side function on every pause; the ?. skips the call when click_webview is
        // null.
        click_webview?.loadUrl("javascript:window.transferPrama()")
    }


    /**
     * Called from page script; the text is set inside a posted Runnable so the view changes on the
     * main thread.
     */
    @JavascriptInterface
    fun setTitle(title: String) {
        mChangeUiHandler.post(object : Runnable {
            override fun run() {
                click_tv_title.setText(title)
            }
        })
    }

    /**
     * Bound to the main looper and shared by both script callbacks.
     */
    val mChangeUiHandler: Handler =
        Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun shareWeChat() {
        mChangeUiHandler.post {
            ClickShareDialogFragment().show(supportFragmentManager,null)
        }
    }


    companion object {

        /**
         * 跳转界面
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    ClickShellActivity::class.java
                )
            )
        }

        /**
         * 显示
         */
        @JvmStatic
        fun show(context: Context) {
            start(context)
        }

    }
}

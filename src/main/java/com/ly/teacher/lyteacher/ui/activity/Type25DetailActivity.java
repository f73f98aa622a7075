/*
 * Shows a web page for one item and class in an X5WebView and lets the page call back into the
 * app. The page address is built from the id and classId passed to show. onResume reloads the
 * page, and when the web view has history it adds the last question number the page reported.
 * Through the AndroidWebView bridge the page records that question number and opens voice or text
 * comment dialogs. A Type25WebEvent only sets a flag; the next in-page back step, from the back
 * key or the back icon, then reloads the base page.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.Type25WebEvent;
import com.ly.teacher.lyteacher.ui.dialogfragment.TextCommentFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.VoiceCommentFragment;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.tencent.smtt.sdk.WebSettings;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class Type25DetailActivity extends BaseGuActivity {

  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_student)
  TextView mTvStudent;
  @BindView(R.id.webView)
  X5WebView mWebView;

  /**
   * mId falls back to 0 when the extra is missing; mQueNum is set only by the page's quedetail
   * call.
   */
  private int mId;
  private String mClassId;
  private String mTitle;
  private String mQueNum;

  /**
   * Set by onEvent and cleared once a back step has reloaded the base page.
   */
  private boolean mNeedRefresh;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_type25_detail;
  }

  @Override
  public boolean getEventBusState() {
    return true;
  }

  private void initWebView() {
    WebSettings webSetting = mWebView.getSettings();
    webSetting.setJavaScriptEnabled(true);
    webSetting.setUseWideViewPort(true);
    webSetting.setLoadWithOverviewMode(true);
    webSetting.setBuiltInZoomControls(true);
    webSetting.setSupportZoom(true);
    webSetting.setDisplayZoomControls(false);
    webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    webSetting.setDomStorageEnabled(true);
    webSetting.setTextZoom(100);
    webSetting.setJavaScriptEnabled(true);
    webSetting.setBlockNetworkImage(false);

    final JsInterface jsInterface = new JsInterface(this);
    // The bridge is registered as AndroidWebView, the name the page's script uses to reach these
    // methods.
    mWebView.addJavascriptInterface(jsInterface, "AndroidWebView");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // mixed content: compatibility mode
      webSetting.setMixedContentMode(2);
    }
    // With no cache, every load goes to the network, so the reloads in onResume and on back show
    // current data.
    webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSetting.setAllowFileAccess(true);
    webSetting.setAllowFileAccessFromFileURLs(false);
    webSetting.setAllowUniversalAccessFromFileURLs(false);

    // For id 12 and classId "7", the page path ends in /12/7.
    mWebView.loadUrl("https://h5.school-web.example/ws/t/" + mId + "/" + mClassId);
  }

  /**
   * The extra keys id, title and classId must match the keys initView reads.
   */
  public static void show(Context context, int id, String title, String classId) {
    Intent intent = new Intent(context, Type25DetailActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("title", title);
    intent.putExtra("classId", classId);
    context.startActivity(intent);
  }

  @Override
  public void initView() {
    StatusBarCompat.setStatusBarColor(this, Color.parseColor("#29B8FF"));
    mStateLayout.showSuccessView();
    // Extras are read before initWebView because the URL is built from mId and mClassId.
    mId = getIntent().getIntExtra("id", 0);
    mTitle = getIntent().getStringExtra("title");
    mClassId = getIntent().getStringExtra("classId");

    mTvTitle.setText(mTitle);
    initWebView();

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mWebView != null) {
      mWebView.destroy();
      mWebView = null;
    }
  }

  @Subscribe
  public void onEvent(Type25WebEvent event) {
    mNeedRefresh = true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
      mWebView.goBack();   //goBack()表示返回WebView的上一页
      // When onEvent has fired since the last reload, the base page is loaded again after stepping
      // back, and the flag is cleared so this happens once per event.
      if (mNeedRefresh) {
        mWebView.loadUrl("https://h5.school-web.example/ws/t/" + mId + "/" + mClassId);
        mNeedRefresh = false;
      }
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // With history, the page for the question last reported by quedetail is loaded, for example
    // /12/7/3 for question "3"; otherwise the base /12/7 page is loaded.
    if (mWebView.canGoBack()) {
      mWebView.loadUrl("https://h5.school-web.example/ws/t/" + mId + "/" + mClassId + "/" + mQueNum);
    }else {
      mWebView.loadUrl("https://h5.school-web.example/ws/t/" + mId + "/" + mClassId);
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_student})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // Same steps as the back key: step back in the web view if it can, otherwise close the
        // screen.
        if (mWebView.canGoBack()) {
          mWebView.goBack();   //goBack()表示返回WebView的上一页
          if (mNeedRefresh) {
            mWebView.loadUrl("https://h5.school-web.example/ws/t/" + mId + "/" + mClassId);
            mNeedRefresh = false;
          }
        } else {
          finish();
        }
        break;
      case R.id.tv_student:
        Type25StudentListActivity.show(this, mId, mClassId, mTitle);
        break;
    }
  }

  public class JsInterface {

    public JsInterface(Context context) {
    }

    @JavascriptInterface
    public void quedetail(String queNum){
      // Only records the number; the next onResume uses it.
      mQueNum = queNum;
    }

    @JavascriptInterface
    public void audiocomment(String queNum) {
      // Both comment methods pass id as a string, for example "12", together with classId and the
      // page's queNum as the fragment's arguments.
      VoiceCommentFragment fragment = new VoiceCommentFragment();
      Bundle bundle = new Bundle();
      bundle.putString("id", "" + mId);
      bundle.putString("classId", mClassId);
      bundle.putString("queNum", queNum);
      fragment.setArguments(bundle);
      fragment.show(getSupportFragmentManager(), null);
    }

    @JavascriptInterface
    public void wordcomment(String queNum) {
      TextCommentFragment fragment = new TextCommentFragment();
      Bundle bundle = new Bundle();
      bundle.putString("id", "" + mId);
      bundle.putString("classId", mClassId);
      bundle.putString("queNum", queNum);
      fragment.setArguments(bundle);
      fragment.show(getSupportFragmentManager(), null);
    }
  }
}

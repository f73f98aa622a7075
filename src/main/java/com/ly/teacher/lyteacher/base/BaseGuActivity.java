package com.ly.teacher.lyteacher.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.dialog.DialogControl;
import com.ly.teacher.lyteacher.network.ServiceProvider;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen base of the getLayoutId style: the layout is inflated into a StateLayout that starts on
 * its loading view, bound with ButterKnife, then initView, initData and initListener run in that
 * order. Subclasses (or ActivityObserver, when a reply arrives) switch to the success view.
 */
public abstract class BaseGuActivity extends AppCompatActivity
        implements BaseViewInterface, DialogControl, StateLayout.OnReloadListener {
    /**
     * Shared by all subclasses; created once when this class is first loaded.
     */
    public static final ApiService2 sSharedApi = ServiceProvider.getService();
    /**
     * Public, because observers outside the screen switch it when a reply arrives.
     */
    public StateLayout mStateLayout;
    /**
     * Everything passed to addSubscription; disposed in onDestroy.
     */
    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    private Unbinder mBind;
    private ProgressDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ActivityStackManager.getInstance().push(this);
        mStateLayout = new StateLayout(this);
        mStateLayout.setCustomView(getLayoutInflater().inflate(getLayoutId(), mStateLayout, false));
        mStateLayout.showLoadingView();
        mStateLayout.setOnReloadListener(this);
        setContentView(mStateLayout);
        mBind = ButterKnife.bind(this);
        // getEventBusState must return the same value for the whole life of the screen.
        if (getEventBusState() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
        if (getEventBusState()) {
            EventBus.getDefault().unregister(this);
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        if (mBind != null) {
            mBind.unbind();
        }
        ActivityStackManager.getInstance().remove(this);
    }

    protected abstract int getLayoutId();

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Called after a tap on the error view, which has already switched to the loading view.
     */
    @Override
    public void onReload() {
    }

    /**
     * 是否可以用EventBus来接受信息
     */
    public boolean getEventBusState() {
        return false;
    }

    /**
     * True keeps the screen in portrait; screens that show pictures return false to rotate.
     */
    public boolean needScreen() {
        return true;
    }

    /**
     * False for screens drawn without the app's title bar; the base itself draws no toolbar.
     */
    public boolean hasToolbar() {
        return true;
    }

    public void addSubscription(Disposable disposable) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(disposable);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public ProgressDialog showWaitDialog() {
        return showWaitDialog("加载中...");
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setCancelable(false);
        }
        mWaitDialog.setMessage(message);
        mWaitDialog.show();
        return mWaitDialog;
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }
}

package com.ly.teacher.lyteacher.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.network.ServiceProvider;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen base of the createContentView style: the view from createContentView is wrapped in a
 * StateLayout that starts on its loading view, bound with ButterKnife, then initView and loadData
 * run. Subclasses switch the state layout themselves once their content is ready.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all subclasses; created once when this class is first loaded.
     */
    public static final ApiService2 api = ServiceProvider.getService();
    /**
     * Public, so ExamTracker can switch the state of the screen on top.
     */
    public StateLayout stateLayout;
    /**
     * Disposed in onDestroy, together with everything passed to addSubscription.
     */
    protected final CompositeDisposable compositeSubscription = new CompositeDisposable();
    private Unbinder mBind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().push(this);
        stateLayout = new StateLayout(this);
        stateLayout.setCustomView(createContentView());
        stateLayout.showLoadingView();
        stateLayout.setOnReloadListener(this::onReload);
        setContentView(stateLayout);
        mBind = ButterKnife.bind(this);
        // getEventBusState must return the same value for the whole life of the screen.
        if (getEventBusState() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getEventBusState()) {
            EventBus.getDefault().unregister(this);
        }
        compositeSubscription.dispose();
        if (mBind != null) {
            mBind.unbind();
        }
        ActivityStackManager.getInstance().remove(this);
    }

    protected abstract View createContentView();

    protected abstract void initView();

    protected void loadData() {
    }

    /**
     * Called after a tap on the error view, which has already switched to the loading view.
     */
    protected void onReload() {
    }

    /**
     * 是否可以用EventBus来接受信息
     */
    public boolean getEventBusState() {
        return false;
    }

    public void addSubscription(Disposable disposable) {
        compositeSubscription.add(disposable);
    }
}

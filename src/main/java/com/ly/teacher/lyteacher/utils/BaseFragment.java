/*
 * Base for the app's fragments. onCreateView wraps the view from getSuccView in a StateLayout that
 * starts in its loading state, binds ButterKnife fields to it and then calls initView, and reload
 * requests from the layout go to reLoad. Umeng page statistics follow resume, pause and
 * visible-hint changes, and hint changes also reach onFragmentVisibleChange. A hint that arrives
 * before the view exists is remembered and replayed when the view is created. EventBus
 * registration is opt-in through getEventBusState.
 */
package com.ly.teacher.lyteacher.utils;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.base.StateLayout;
import com.ly.teacher.lyteacher.network.ServiceProvider;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment
        implements StateLayout.OnReloadListener {
    /**
     * Built once when the class is initialized and shared by every subclass instance.
     */
    public static final ApiService2 sSharedApi = ServiceProvider.getService();
    /**
     * Never set in this class; while it is false, each time the fragment becomes visible it calls
     * onFragmentVisibleChange(true).
     */
    public boolean isFirst;
    public Activity mContext;
    /**
     * Set when a visible hint arrives, even before the view exists.
     */
    private boolean isFragmentVisible;
    private Unbinder mBind;
    private StateLayout mStateLayout;

    public StateLayout getStateLayout() {
        return mStateLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = this.getActivity();
        mStateLayout = new StateLayout(getContext());
        if (getEventBusState() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setOrientation();
        // getSuccView must return the content before ButterKnife.bind runs, since binding searches
        // mStateLayout for the annotated views. initView runs after binding, so those fields are
        // already set.
        mStateLayout.setCustomView(getSuccView());
        mStateLayout.showLoadingView();
        mStateLayout.setOnReloadListener(this);
        mBind = ButterKnife.bind(this, mStateLayout);
        long currentTime = System.currentTimeMillis();
        // Before a fixed epoch-millisecond cutoff the whole page is drawn in grayscale; after it
        // this branch is skipped.
        if (currentTime <= 1670342400000L) {
            setViewGray(mStateLayout);
        }
        initView();
        // Replays a visible hint that was received before the view was created.
        if (isFragmentVisible && !isFirst) {
            onFragmentVisibleChange(true);
        }
        return mStateLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
        }
        // Unregisters only when getEventBusState says registration happened, so that method must
        // return the same value for the fragment's whole life.
        if (getEventBusState()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the full class name here, while onVisibilityChangedToUser separately reports the
        // simple name, so one fragment produces two page records.
        MobclickAgent.onPageEnd(this.getClass().getName());
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void onReload() {
        reLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHit) {
        String fragmentName = this.getClass().getSimpleName();

        if (isVisibleToUser) {
            onPageStart();
            //页面展示
            if (fragmentName != null) {
                MobclickAgent.onPageStart(fragmentName); //手动统计页面
                Log.i("UmengPageTrack", fragmentName + " - display - " + (isHappenedInSetUserVisibleHit ? "setUserVisibleHint" : "onResume"));
            }
        } else {
            onPageEnd();
            //页面隐藏
            if (fragmentName != null) {
                MobclickAgent.onPageEnd(fragmentName);//手动结束当前自定义页面统计(与onPageStart对应)
                Log.w("UmengPageTrack", fragmentName + " - hidden - " + (isHappenedInSetUserVisibleHit ? "setUserVisibleHint" : "onPause"));
            }
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected abstract void initView();

    protected abstract void reLoad();

    public abstract View getSuccView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reported here only while resumed; otherwise onResume or onPause reports the hint when
        // the lifecycle reaches it.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
        //可见
        if (isVisibleToUser) {
            isFragmentVisible = true;
        }

        // Before the view exists only the flag is kept, and onCreateView replays it.
        if (mStateLayout == null) {
            return;
        }
        // While isFirst is false, a visible hint reports true and stops here.
        if (!isFirst && isVisibleToUser) {
            onFragmentVisibleChange(true);
            return;
        }
        //不可见
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    //将该fragment页面置灰
    public void setViewGray(View view) {
        // A color matrix with saturation 0 on the paint of a hardware layer makes the view and all
        // its children draw in gray.
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void setOrientation() {

    }

    /**
     * 是否可以用EventBus来接受信息
     */
    public boolean getEventBusState() {
        // Return true in a subclass to have onCreateView register the fragment with EventBus.
        return false;
    }

    public void onPageStart() {

    }

    public void onPageEnd() {

    }

}

package com.ly.teacher.lyteacher.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.network.ServiceProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base of the getLayoutId style: the layout is inflated into a StateLayout that starts on
 * its loading view and bound with ButterKnife; initView runs once bound, loadData once the view
 * is created.
 */
public abstract class BaseGuFragment extends Fragment implements StateLayout.OnReloadListener {
    /**
     * Shared by all subclasses; created once when this class is first loaded.
     */
    public static final ApiService2 api = ServiceProvider.getService();
    /**
     * Both set in onAttach.
     */
    protected Context mContext;
    protected FragmentActivity activity;
    protected StateLayout stateLayout;
    private Unbinder mBind;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        stateLayout = new StateLayout(mContext);
        View content = inflater.inflate(getLayoutId(), stateLayout, false);
        stateLayout.setCustomView(content);
        stateLayout.showLoadingView();
        stateLayout.setOnReloadListener(this);
        // The isRegistered check stops a recreated view from registering the same instance twice.
        if (getEventBusState() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBind = ButterKnife.bind(this, stateLayout);
        initView(content);
        return stateLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getEventBusState()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Gets the inflated layout, after ButterKnife has bound it.
     */
    public void initView(View view) {
    }

    public void loadData() {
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
}

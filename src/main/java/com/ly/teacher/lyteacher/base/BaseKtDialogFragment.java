package com.ly.teacher.lyteacher.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ly.teacher.lyteacher.api.ExamApiservice;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseDialogFragment for the Kotlin dialogs, which reach their views through synthetic
 * properties in onViewCreated; it adds EventBus registration while the dialog exists.
 */
public abstract class BaseKtDialogFragment extends BaseDialogFragment {
    /** The Kotlin dialogs call the exam service (its uploadFile returns what they parse). */
    public static final ExamApiservice api = RetrofitClient.getRetrofit(ExamApiservice.BASEURL).create(ExamApiservice.class);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getEventBusState must return the same value for the whole life of the dialog.
        if (getEventBusState() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getEventBusState()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否可以用EventBus来接受信息
     */
    public boolean getEventBusState() {
        return false;
    }
}

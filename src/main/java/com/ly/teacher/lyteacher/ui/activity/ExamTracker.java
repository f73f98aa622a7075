package com.ly.teacher.lyteacher.ui.activity;

import android.app.Activity;

import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.base.StateLayout;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;

import java.util.Stack;

/**
 * Switches the state layout of the BaseActivity on top of the activity stack. The screens call it
 * while setting up or when their data arrives, when the top screen is the caller. showLoading and
 * showError give those states; every other call shows the content.
 */
final class ExamTracker {

    private ExamTracker() {
    }

    static void showLoading() {
        StateLayout layout = topStateLayout();
        if (layout != null) {
            layout.showLoadingView();
        }
    }

    static void showError() {
        StateLayout layout = topStateLayout();
        if (layout != null) {
            layout.showErrorView();
        }
    }

    static void showContent() {
        StateLayout layout = topStateLayout();
        if (layout != null) {
            layout.showSuccessView();
        }
    }

    static void reset() {
        showContent();
    }

    static void start() {
        showContent();
    }

    static void stop() {
        showContent();
    }

    static void init() {
        showContent();
    }

    static void update() {
        showContent();
    }

    private static StateLayout topStateLayout() {
        Stack<Activity> stack = ActivityStackManager.getInstance().getActivityStack();
        if (stack == null || stack.isEmpty() || !(stack.lastElement() instanceof BaseActivity)) {
            return null;
        }
        return ((BaseActivity) stack.lastElement()).stateLayout;
    }
}

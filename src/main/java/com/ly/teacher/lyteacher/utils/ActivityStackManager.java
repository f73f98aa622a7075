/*
 * Keeps one process-wide stack of activities in the order they were pushed, reached through a
 * lazily created single instance; the most recently pushed activity counts as the top.
 */
package com.ly.teacher.lyteacher.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {

    private static ActivityStackManager instance;
    /**
     * Static and created by the first push, so it is null until then, and getActivityStack returns
     * null in that state.
     */
    private static Stack<Activity> activityStack;

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }

        return instance;
    }

    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public Activity getTopActivity() {

        // Gives null when nothing has been pushed or every pushed activity has been removed.
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }

        return activityStack.lastElement();
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void remove(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }
}

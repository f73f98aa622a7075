package com.ly.teacher.lyteacher.utils;

/**
 * Marks whether a page's progress animation is running: showProgress when one starts, reset when
 * the page starts over.
 */
public class ProgressUtils {

    private static boolean sShowing;

    public static void showProgress() {
        sShowing = true;
    }

    public static void reset() {
        sShowing = false;
    }
}

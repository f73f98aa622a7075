/*
 * Carries one public agreement flag, first set by its constructor.
 */
package com.ly.teacher.lyteacher.bean;

public class SplashEvent {
    public SplashEvent(boolean isAgree) {
        this.isAgree = isAgree;
    }
    public boolean isAgree;
}

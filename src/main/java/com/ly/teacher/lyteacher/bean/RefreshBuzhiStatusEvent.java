/*
 * Carries one content string, set in the constructor, to whoever receives the event.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * 布置中打开页面刷新状态事件
 */

public class RefreshBuzhiStatusEvent {

    public String content;

    public RefreshBuzhiStatusEvent(String content) {
        this.content = content;
    }
}

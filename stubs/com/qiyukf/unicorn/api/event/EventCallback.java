// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, vendor repository), not on Maven Central: only the members this app calls.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T event);

    void onInterceptEvent();
}

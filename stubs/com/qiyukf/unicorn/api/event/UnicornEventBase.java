// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, vendor repository), not on Maven Central: only the members this app calls.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T event);
}

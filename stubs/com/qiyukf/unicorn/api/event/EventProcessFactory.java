// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, vendor repository), not on Maven Central: only the members this app calls.
package com.qiyukf.unicorn.api.event;

/** Gives the handler for an SDK event type, or null to let the SDK handle it. */
public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}

// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, vendor repository), not on Maven Central: only the members this app calls.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}

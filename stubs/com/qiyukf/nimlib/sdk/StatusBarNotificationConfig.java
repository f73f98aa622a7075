// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, vendor repository), not on Maven Central: only the members this app calls.
package com.qiyukf.nimlib.sdk;

/** Settings for the SDK's message notifications; the app keeps the defaults. */
public class StatusBarNotificationConfig {
}

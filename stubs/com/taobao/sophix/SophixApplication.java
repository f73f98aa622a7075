// Stand-in for Aliyun Sophix hot-fix (com.aliyun.ams:alicloud-android-hotfix, Aliyun's repository), not on Maven Central: only the members this app calls. No patch is ever loaded.
package com.taobao.sophix;

import android.app.Application;

/** The stub application Sophix starts from; here a plain Application. */
public class SophixApplication extends Application {
}

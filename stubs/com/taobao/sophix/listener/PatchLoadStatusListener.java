// Stand-in for Aliyun Sophix hot-fix (com.aliyun.ams:alicloud-android-hotfix, Aliyun's repository), not on Maven Central: only the members this app calls.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}

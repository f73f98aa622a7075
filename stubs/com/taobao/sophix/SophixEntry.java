// Stand-in for Aliyun Sophix hot-fix (com.aliyun.ams:alicloud-android-hotfix, Aliyun's repository), not on Maven Central: only the members this app calls.
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the real application class behind a {@link SophixApplication}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}

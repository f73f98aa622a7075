// Stand-in for MobSDK / ShareSDK 3.x (Mob's own repository), not on Maven Central: only the members this app calls.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** Sharing to a QQ friend, through the QQ app. */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }
}

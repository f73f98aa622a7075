// Stand-in for MobSDK / ShareSDK 3.x (Mob's own repository), not on Maven Central: only the members this app calls.
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}

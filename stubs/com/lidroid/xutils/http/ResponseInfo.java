// Stand-in for xUtils 2 (com.lidroid.xutils, xUtils-2.6.14 jar), never on Maven Central: only the members this app calls; downloads go through OkHttp.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

// Stand-in for xUtils 2 (com.lidroid.xutils, xUtils-2.6.14 jar), never on Maven Central: only the members this app calls; downloads go through OkHttp.
package com.lidroid.xutils.exception;

/** A failed download: the HTTP status code, or 0 when no response came. */
public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

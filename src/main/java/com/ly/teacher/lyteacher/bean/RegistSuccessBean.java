/*
 * Immutable flag: the final field is set once in the constructor and read through isRegist.
 */
package com.ly.teacher.lyteacher.bean;

public class RegistSuccessBean {

    private final boolean isRegist;

    public RegistSuccessBean(boolean isRegist) {
        this.isRegist = isRegist;
    }

    public boolean isRegist() {
        return isRegist;
    }
}

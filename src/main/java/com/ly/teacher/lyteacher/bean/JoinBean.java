/*
 * Wraps one boolean join flag, set by the constructor and changeable through setJoin.
 */
package com.ly.teacher.lyteacher.bean;

public class JoinBean {
    private boolean join;

    public JoinBean(boolean join) {
        this.join = join;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}

/*
 * Message object carrying one boolean for whether liking succeeded, set at construction and
 * changeable through its setter.
 */
package com.ixlarex.superzan.eventbus;

public class ZanIsOk {
    private boolean zanIsOk;

    public ZanIsOk(boolean zanIsOk) {
        this.zanIsOk = zanIsOk;
    }

    public boolean isZanIsOk() {
        return zanIsOk;
    }

    public void setZanIsOk(boolean zanIsOk) {
        this.zanIsOk = zanIsOk;
    }
}

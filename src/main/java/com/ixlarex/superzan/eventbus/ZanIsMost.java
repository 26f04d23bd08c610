/*
 * Message object carrying one boolean named for whether likes are at their most. It is set at
 * construction and changeable later.
 */
package com.ixlarex.superzan.eventbus;

public class ZanIsMost {
    private boolean zanIsMost;

    public ZanIsMost(boolean zanIsMost) {
        this.zanIsMost = zanIsMost;
    }

    public boolean isZanIsMost() {
        return zanIsMost;
    }

    public void setZanIsMost(boolean zanIsMost) {
        this.zanIsMost = zanIsMost;
    }
}

/*
 * Message object carrying one boolean for opening VIP, set at construction and changeable through
 * its setter.
 */
package com.ixlarex.superzan.eventbus;

public class OpenVip {
    private boolean openVip;

    public OpenVip(boolean openVip) {
        this.openVip = openVip;
    }

    public boolean isOpenVip() {
        return openVip;
    }

    public void setOpenVip(boolean openVip) {
        this.openVip = openVip;
    }
}

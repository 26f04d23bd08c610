/*
 * Message object carrying whether a mobile binding succeeded. The flag is set at construction and
 * can be changed later.
 */
package com.ixlarex.superzan.eventbus;

public class BindMobile {
    private boolean bindOK;

    public BindMobile(boolean bindOK) {
        this.bindOK = bindOK;
    }

    public boolean isBindOK() {
        return bindOK;
    }

    public void setBindOK(boolean bindOK) {
        this.bindOK = bindOK;
    }
}

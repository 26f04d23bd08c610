package com.ixlarex.superzan.eventbus;

/**
 * Event carrying whether the withdrawal request succeeded.
 */
public class CashPost {
    private boolean cashOK;

    public CashPost(boolean cashOK) {
        this.cashOK = cashOK;
    }

    public boolean isCashOK() {
        return cashOK;
    }

    public void setCashOK(boolean cashOK) {
        this.cashOK = cashOK;
    }
}

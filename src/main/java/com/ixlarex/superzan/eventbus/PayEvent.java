/*
 * Carries two ints, a payment id and a payment type, set together in the constructor. There is no
 * no-argument constructor, so both must be supplied.
 */
package com.ixlarex.superzan.eventbus;

public class PayEvent {
    private int payId;
    private int paytype;

    public PayEvent(int payId, int paytype) {
        this.payId = payId;
        this.paytype = paytype;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}

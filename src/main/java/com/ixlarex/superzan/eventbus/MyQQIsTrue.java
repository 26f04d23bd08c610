/*
 * Message object carrying one boolean about whether the user's QQ is true. The flag is set at
 * construction and can be changed later.
 */
package com.ixlarex.superzan.eventbus;

public class MyQQIsTrue {
    private boolean myQQIsTrue;

    public MyQQIsTrue(boolean myQQIsTrue) {
        this.myQQIsTrue = myQQIsTrue;
    }

    public boolean isMyQQIsTrue() {
        return myQQIsTrue;
    }

    public void setMyQQIsTrue(boolean myQQIsTrue) {
        this.myQQIsTrue = myQQIsTrue;
    }
}

/*
 * Message object carrying a like count as a string, set at construction and changeable through its
 * setter.
 */
package com.ixlarex.superzan.eventbus;

public class GetZanNum {
    private String zanNum;

    public GetZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }
}

package com.ixlarex.superzan.data.bean;

/**
 * result 为一个链接
 */
public class UrlBean extends BaseBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

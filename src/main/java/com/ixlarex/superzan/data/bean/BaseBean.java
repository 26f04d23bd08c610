package com.ixlarex.superzan.data.bean;

/**
 * 所有接口的公共字段：status 为 1 表示成功，msg 为提示信息
 */
public class BaseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

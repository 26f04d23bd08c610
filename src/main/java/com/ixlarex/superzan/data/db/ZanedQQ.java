package com.ixlarex.superzan.data.db;

import org.litepal.crud.DataSupport;

/**
 * 已点赞的 QQ，time 为毫秒时间戳
 */
public class ZanedQQ extends DataSupport {

    private String qq;
    private String time;

    public ZanedQQ() {
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

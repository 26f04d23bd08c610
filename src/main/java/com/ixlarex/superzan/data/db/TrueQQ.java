package com.ixlarex.superzan.data.db;

import org.litepal.crud.DataSupport;

/**
 * 已确认存在的 QQ
 */
public class TrueQQ extends DataSupport {

    private String qq;

    public TrueQQ() {
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}

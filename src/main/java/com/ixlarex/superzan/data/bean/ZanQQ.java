package com.ixlarex.superzan.data.bean;

import java.util.List;

/**
 * 待点赞的 QQ 号
 */
public class ZanQQ extends BaseBean {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}

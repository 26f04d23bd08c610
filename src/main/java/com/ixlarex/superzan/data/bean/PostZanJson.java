package com.ixlarex.superzan.data.bean;

import java.util.List;

/**
 * 提交的点赞记录：自己的 QQ 与已赞的 QQ 列表
 */
public class PostZanJson {

    private String qq;
    private List<RecordsBean> records;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String qq;
        private String time;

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
}

package com.ixlarex.superzan.data.bean;

import java.util.List;

/**
 * 点赞排行
 */
public class Ranking extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String qq;
            private int ranking;
            private String zan_up;
            private String avater;

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getZan_up() {
                return zan_up;
            }

            public void setZan_up(String zan_up) {
                this.zan_up = zan_up;
            }

            public String getAvater() {
                return avater;
            }

            public void setAvater(String avater) {
                this.avater = avater;
            }
        }
    }
}

/*
 * Bean whose result list holds award records. Each record has a QQ number, two money amounts and
 * an order time, all kept as strings. Its snake_case field names must be matched exactly by any
 * reflection-based mapper such as Gson.
 */
package com.ixlarex.superzan.data.bean;

import java.util.List;

public class Award extends BaseBean {

    /**
     * Null until setResult is called. The getter returns the same list, not a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested so records can exist without an Award. Callers must parse money, tg_money and
     * order_time themselves, since all three are strings.
     */
    public static class ResultBean {
        private String user_qq;
        private String money;
        private String tg_money;
        private String order_time;

        public String getUser_qq() {
            return user_qq;
        }

        public void setUser_qq(String user_qq) {
            this.user_qq = user_qq;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTg_money() {
            return tg_money;
        }

        public void setTg_money(String tg_money) {
            this.tg_money = tg_money;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }
    }
}

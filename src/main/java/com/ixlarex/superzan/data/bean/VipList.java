package com.ixlarex.superzan.data.bean;

import java.util.List;

/**
 * 会员套餐，money 单位为分
 */
public class VipList extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private String vip_time;
        private int type;
        private int money;
        private String ew;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVip_time() {
            return vip_time;
        }

        public void setVip_time(String vip_time) {
            this.vip_time = vip_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getEw() {
            return ew;
        }

        public void setEw(String ew) {
            this.ew = ew;
        }
    }
}

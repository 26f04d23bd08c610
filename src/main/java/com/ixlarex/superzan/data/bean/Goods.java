/*
 * Bean whose result list holds goods entries. Each entry has an id, description, image, status,
 * name, required integral amount and post time, all stored as strings. Field names use snake_case
 * and differ slightly between the good_ and goods_ prefixes. Any reflection-based mapper such as
 * Gson needs keys spelled exactly the same way.
 */
package com.ixlarex.superzan.data.bean;

import java.util.List;

public class Goods extends BaseBean {

    /**
     * Null until setResult is called.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested so entries can be built without a Goods instance.
     */
    public static class ResultBean {
        private String goods_id;
        private String good_desc;
        private String good_img;
        /**
         * Status is a plain string. Any comparison against it must use the exact text stored.
         */
        private String goods_status;
        private String goods_name;
        /**
         * Stored as a string, so it must be parsed before any numeric comparison.
         */
        private String need_integral;
        private String post_time;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGood_desc() {
            return good_desc;
        }

        public void setGood_desc(String good_desc) {
            this.good_desc = good_desc;
        }

        public String getGood_img() {
            return good_img;
        }

        public void setGood_img(String good_img) {
            this.good_img = good_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getNeed_integral() {
            return need_integral;
        }

        public void setNeed_integral(String need_integral) {
            this.need_integral = need_integral;
        }

        public String getPost_time() {
            return post_time;
        }

        public void setPost_time(String post_time) {
            this.post_time = post_time;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
        }

    }
}

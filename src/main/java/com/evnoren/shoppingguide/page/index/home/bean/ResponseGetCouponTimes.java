/*
 * Models a response: an id string, a server time, a status, the paging numbers page, total and
 * size, and a nested DataBean. DataBean holds a list of TotalSavingBean entries, and each entry
 * pairs a time with a coupon count. Every accessor only stores or returns its field. Nothing has
 * an initializer, so objects start as null and numbers as 0.
 */
package com.evnoren.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private String cac_id;
    private DataBean data;
    /**
     * This is a long rather than an int, so it holds values above 2,147,483,647, as do time and
     * coupon_num below.
     */
    private long server_time;
    private int status;
    private int page;
    private int total;
    private int size;

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Static nested, so a DataBean can be built without an outer response instance.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        /**
         * Also static, so entries can be created on their own before they are added to the
         * total_saving list.
         */
        public static class TotalSavingBean {

            private long time;
            private long coupon_num;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }
        }
    }
}

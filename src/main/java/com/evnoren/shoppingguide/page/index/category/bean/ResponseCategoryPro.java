/*
 * Gson target for the category answer: the ApiResponse status plus a list of level-one categories.
 * Each category has an id, a name, a banner, a jump type and value, and a sub_class list of
 * level-two entries, each with a name, an icon and its own jump. There are getters only, so Gson
 * fills the fields from JSON keys of the same names.
 */
package com.evnoren.shoppingguide.page.index.category.bean;

import com.evnoren.shoppingguide.net.ApiResponse;

import java.util.List;

/**
 * 接口home/agg-class：一级分类及其二级分类
 */
public class ResponseCategoryPro extends ApiResponse<List<ResponseCategoryPro.DataBean>> {

    /**
     * A level-one category; a key missing from the JSON, sub_class included, leaves its field
     * null.
     */
    public static class DataBean {

        private String cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        private List<SubClassBean> sub_class;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public static class SubClassBean {

            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}

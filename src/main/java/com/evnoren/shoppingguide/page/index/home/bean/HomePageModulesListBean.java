/*
 * Groups one module's parts: a list of data items, a settings bean, and name and type strings. No
 * field has an initializer, so each getter returns null until its setter runs.
 */
package com.evnoren.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页运营位列表
 */

public class HomePageModulesListBean {
    /**
     * The setter keeps the reference it is given rather than a copy, so the caller and this bean
     * share one list.
     */
    private List<HomePageModulesDataBean> module_data;
    private HomePageModulesInfoBean module_info;
    private String module_name;
    private String module_type;

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}

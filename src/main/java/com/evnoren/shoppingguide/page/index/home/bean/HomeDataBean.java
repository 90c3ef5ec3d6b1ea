/*
 * The home data response: search hot words, the category list, and a floating ad that is null when
 * none is sent. The fields have only getters here, so this class reads them and never changes
 * them.
 */
package com.evnoren.shoppingguide.page.index.home.bean;

import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * 首页数据：搜索热词、分类、浮动广告（没有时为null）
 */
public class HomeDataBean {

    private List<Goods_Search_Hot_New> hot_words;
    private List<Today_Classify> classify;
    private HomePageModulesDataBean float_ad;

    public List<Goods_Search_Hot_New> getHot_words() {
        return hot_words;
    }

    public List<Today_Classify> getClassify() {
        return classify;
    }

    public HomePageModulesDataBean getFloat_ad() {
        return float_ad;
    }
}

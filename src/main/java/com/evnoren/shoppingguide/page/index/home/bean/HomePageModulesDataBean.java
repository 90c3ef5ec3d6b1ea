package com.evnoren.shoppingguide.page.index.home.bean;

/**
 * 运营位数据（如首页浮动广告）
 */
public class HomePageModulesDataBean {
}

/*
 * Data holder for one goods item as the list API returns it, with getters only. The invalid flag
 * marks a favorited item that is no longer valid; the favorites page counts these items and can
 * select them separately.
 */
package com.evnoren.shoppingguide.model;

import java.io.Serializable;

/**
 * 商品
 */
public class NormGoodsBean implements Serializable {

    private String id;
    private String title;
    private double price;// 券后价
    private double original_price;// 原价
    private boolean invalid;// 已失效（收藏）

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public boolean isInvalid() {
        return invalid;
    }
}

/*
 * Pairs a list of goods with a long named saving, which start as null and 0 and are read and
 * written only through plain accessors.
 */
package com.evnoren.shoppingguide.page.index.home.bean;

import com.evnoren.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 精选爆款
 */

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

}

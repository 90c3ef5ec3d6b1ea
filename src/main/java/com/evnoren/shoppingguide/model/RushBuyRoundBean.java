/*
 * Data holder for one round of a rush-buy schedule, filled from the rounds API. Per its field
 * note, is_current is 1 for the round that is running now.
 */
package com.evnoren.shoppingguide.model;

import java.io.Serializable;

/**
 * 轮次
 */
public class RushBuyRoundBean implements Serializable {

    private int round;
    private String round_show;// 轮次显示（时间）
    private String round_status;// 轮次状态
    private int is_current;// 当前轮次为1

    public int getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getRound_status() {
        return round_status;
    }

    public int getIs_current() {
        return is_current;
    }
}

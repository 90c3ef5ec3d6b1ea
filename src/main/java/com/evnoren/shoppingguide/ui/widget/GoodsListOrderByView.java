/*
 * Row of equal-width text tabs, one per key in ORDERS, labelled from goods_order_names in the same
 * order. A click stores the tab's key, recolours the row so only that tab is highlighted, then
 * passes the key to the listener. getOrder returns the current key.
 */
package com.evnoren.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;

/**
 * 商品排序：综合、销量、价格。选中的一项高亮，并通知监听
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {

    public interface OnOrderListener {
        void onOrder(String order);
    }

    /**
     * Each tab's tag holds its key, so onClick needs no index lookup.
     */
    private static final String[] ORDERS = {"default", "sales", "price"};
    private OnOrderListener listener;
    /**
     * Starts at the first key without calling the listener, so callers read getOrder for the first
     * load.
     */
    private String order = ORDERS[0];

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.goods_order_names);
        for (int i = 0; i < ORDERS.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setTag(ORDERS[i]);
            item.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select();
    }

    public void setOnOrderListener(OnOrderListener listener) {
        this.listener = listener;
    }

    public String getOrder() {
        return order;
    }

    @Override
    public void onClick(View v) {
        order = (String) v.getTag();
        // Clicking the tab that is already selected still notifies the listener.
        select();
        if (listener != null) {
            listener.onOrder(order);
        }
    }

    private void select() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(ContextCompat.getColor(getContext(),
                    order.equals(item.getTag()) ? R.color.color_goods_detail_name_lab : R.color.tab_text));
        }
    }
}

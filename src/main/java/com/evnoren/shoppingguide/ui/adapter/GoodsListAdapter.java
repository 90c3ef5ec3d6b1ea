/*
 * Binds a private copy of the goods list to item_goods rows, each showing title, coupon price and
 * original price. Callers fill it through setData, or through showLoaded, which also sets the
 * loading, error and empty layouts from one load result, with null meaning the load failed.
 */
package com.evnoren.shoppingguide.ui.adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：图片（占位图）、标题、券后价、原价
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    /**
     * Owned by the adapter: setData copies into it, so changes to the caller's list reach the rows
     * only when setData runs again.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();

    /**
     * Replaces every row; goods must not be null, since addAll throws on a null collection.
     */
    public void setData(List<NormGoodsBean> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        // Every position may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Shows the goods loaded, or null when the load failed: hides the loading layout, ends the
     * refresh, shows the error layout on failure and the empty layout (if any) when there are
     * none. Returns whether goods came.
     */
    public boolean showLoaded(List<NormGoodsBean> goods, View loadingLayout, SwipeRefreshLayout swipeLayout,
                              View errorLayout, View emptyLayout) {
        loadingLayout.setVisibility(View.GONE);
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        errorLayout.setVisibility(goods == null ? View.VISIBLE : View.GONE);
        // On failure setData is skipped, so the rows from the last successful load stay on screen
        // behind the error layout.
        if (goods == null) {
            return false;
        }
        setData(goods);
        // emptyLayout is optional, but an empty list still goes through setData and clears the old
        // rows.
        if (emptyLayout != null) {
            emptyLayout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return true;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        // Two decimals are always shown, e.g. 9.9 becomes ¥9.90. String.format uses the default
        // locale, so the decimal separator follows it.
        holder.price.setText(String.format("¥%.2f", goods.getPrice()));
        holder.originalPrice.setText(String.format("¥%.2f", goods.getOriginal_price()));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView originalPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
        }
    }
}

/*
 * Shows the top navigation entries in a RecyclerView, one item per NineNavigationBean, and binds
 * only the name into each inflated item. The list passed to the constructor backs the adapter
 * directly, and its size gives the item count.
 */
package com.evnoren.shoppingguide.page.index.nine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.index.nine.bean.NineNavigationBean;

import java.util.List;

/**
 * 9块9顶部导航：图标（占位图）、名称
 */
public class NineNewNavigationAdapter extends RecyclerView.Adapter<NineNewNavigationAdapter.NavigationViewHolder> {

    /**
     * Kept by reference, so changes made to the list elsewhere appear only after the adapter is
     * notified.
     */
    private final List<NineNavigationBean> navigations;

    public NineNewNavigationAdapter(List<NineNavigationBean> navigations) {
        this.navigations = navigations;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nine_new_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        holder.name.setText(navigations.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return navigations.size();
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        NavigationViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only has to set the text.
            name = (TextView) itemView.findViewById(R.id.tv_nine_navigation_name);
        }
    }
}

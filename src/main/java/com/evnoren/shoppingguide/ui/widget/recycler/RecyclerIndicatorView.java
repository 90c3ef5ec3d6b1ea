/*
 * Horizontal list of sale rounds tied to a ViewPager page for page, item i standing for page i.
 * setViewPager copies the rounds, listens for page changes and selects the current page. Selecting
 * stores the index, rebinds the items so only the selected one is highlighted, and scrolls it into
 * view. Clicking an item only moves the pager, and the highlight follows through the page-change
 * listener.
 */
package com.evnoren.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮次导航器：横向列表，每项显示轮次时间与状态；点击某项切换ViewPager到该页，翻页时选中项跟随
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Copied from the caller, so later edits to the caller's list are not shown.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Compared with each position in onBindViewHolder; it is 0 until setViewPager runs.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new IndicatorAdapter());
    }

    /**
     * 与ViewPager联动，每页一个轮次
     */
    public void setViewPager(ViewPager pager, List<RushBuyRoundBean> roundList) {
        viewPager = pager;
        rounds.clear();
        rounds.addAll(roundList);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // No page-change event fires for the page already showing, so it is selected here.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        // Every item is rebound because both the old and the new selected item change colour.
        getAdapter().notifyDataSetChanged();
        // Brings the item into view without centring it.
        scrollToPosition(position);
    }

    private class IndicatorAdapter extends RecyclerView.Adapter<IndicatorHolder> {

        @Override
        public IndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IndicatorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_indicator, parent, false));
        }

        @Override
        public void onBindViewHolder(final IndicatorHolder holder, int position) {
            holder.time.setText(rounds.get(position).getRound_show());
            holder.status.setText(rounds.get(position).getRound_status());
            int color = ContextCompat.getColor(getContext(), position == selected ? R.color.color_goods_detail_name_lab : R.color.tab_text);
            holder.time.setTextColor(color);
            holder.status.setTextColor(color);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the holder's current
                    // position, not the one from this bind. viewPager is set before any item
                    // exists, since rounds are empty until setViewPager.
                    viewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }

    private static class IndicatorHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView status;

        IndicatorHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_indicator_time);
            status = (TextView) itemView.findViewById(R.id.tv_indicator_status);
        }
    }
}

/*
 * A single vertical tab: a centred title fills the tab, and setChecked recolours the text and
 * background from the checked flag that isChecked and toggle also use.
 */
package com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;

/**
 * 竖向Tab：标题居中，选中时白底主题色字
 */
public class TabView extends CheckableTabView {

    private final TextView title;
    private boolean checked;

    public TabView(Context context, VerticalTabLayout.TabData data) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(data.getTitle());
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the unchecked colours at creation, since setChecked is the only place that sets
        // them.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.color_goods_detail_name_lab : R.color.tab_text));
        // Checked tabs get a white background and unchecked tabs get the background colour.
        setBackgroundResource(checked ? R.color.color_white : R.color.background);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}

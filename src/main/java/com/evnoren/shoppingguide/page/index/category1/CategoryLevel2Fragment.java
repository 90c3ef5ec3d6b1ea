/*
 * Shows one level-one category's page from a CategoryLevel2Base passed in the arguments.
 * newInstance stores the base, and onCreateView reads it back and walks its entries: it fills the
 * title, makes the banner visible, or adds one grid cell per level-two category. The data goes in
 * the arguments because they are kept when the fragment is re-created, while fields are not.
 */
package com.evnoren.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.evnoren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

/**
 * 一个一级分类的竖向页：分类标题、banner（有才显示）、二级分类（名称和图标）
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        Bundle args = new Bundle();
        args.putSerializable("intent_category_level2", base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        GridLayout grid = (GridLayout) rootView.findViewById(R.id.grid_category_level2);
        CategoryLevel2Base base = (CategoryLevel2Base) getArguments().getSerializable("intent_category_level2");
        for (CategoryLevel2 category : base.getCategoryLevel2()) {
            // With several type-4 entries, each one overwrites the title, so the last one wins.
            if (category.getItem_type() == 4) {
                ((TextView) rootView.findViewById(R.id.tv_category_title)).setText(category.getTitle());
            } else if (category.getItem_type() == 2) {
                // Only visibility changes here; the banner starts hidden in the layout unless an
                // entry of type 2 exists.
                rootView.findViewById(R.id.image_category_banner).setVisibility(View.VISIBLE);
            } else {
                // Inflated with the grid as parent so it gets grid layout params, but attached
                // only by addView below.
                View item = inflater.inflate(R.layout.item_category_level2, grid, false);
                ((TextView) item.findViewById(R.id.tv_category_level2_name)).setText(category.getTitle());
                grid.addView(item);
            }
        }
        return rootView;
    }
}

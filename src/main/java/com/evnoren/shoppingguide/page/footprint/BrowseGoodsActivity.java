package com.evnoren.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹：浏览过的商品，没有时显示空页面
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    public static final List<NormGoodsBean> browsedGoods = new ArrayList<>();// 浏览过的商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        GoodsListAdapter adapter = new GoodsListAdapter();
        adapter.setData(browsedGoods);
        RecyclerView recyclerBrowseGoods = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        recyclerBrowseGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerBrowseGoods.setAdapter(adapter);
        findViewById(R.id.relative_empty_base).setVisibility(browsedGoods.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows the footprint screen from its layout alone, loading no browsed goods itself.
 */
package com.evnoren.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app762747.R;

/**
 * 足迹：没有浏览过的商品，显示空页面
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
    }
}

/*
 * Drives the favorites screen through FavoriteView. init builds the adapter and the click
 * listeners, and it must run before loadData or any click, because both use the adapter. loadData
 * checks sign-in and asks the server for the user's favorites, while delete sends the checked ids;
 * both answers go through request to loaded, which refills the list and the two counts. Checked
 * ids live in the adapter's set, which both the header checkboxes and the row checkboxes change,
 * and checkHeaders keeps the header boxes in line with that set.
 */
package com.evnoren.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.favorite.FavoriteView;
import com.evnoren.shoppingguide.page.personal.login.UserLoginActivity;
import com.evnoren.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;
    private FavoriteAdapter adapter;
    /**
     * When true, the row checkboxes, the delete bar and both header checkbox rows are shown; rows
     * read this flag each time they are bound.
     */
    private boolean manage;// 管理模式

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Created here, and used afterwards by loaded, setManage and every click handler below.
        adapter = new FavoriteAdapter();
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // 去登录
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // Reloads as a first load, so the loading layout shows again.
                loadData(70002);
            }
        });
        // 管理/完成
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManage(!manage);
            }
        });
        // 全选
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the box has already flipped, so isChecked is the new
                // state: ticking it checks every goods item, unticking it clears them all.
                adapter.check(false, view.getCheckboxCollectAll().isChecked());
            }
        });
        // 选中失效商品
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only invalid goods change here; valid goods keep their current state.
                adapter.check(true, view.getCheckboxCollectInvalid().isChecked());
            }
        });
        // 删除选中
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    /**
     * Signed out, shows the signed-out layout and loads nothing.
     */
    @Override
    public void loadData(int loadCode) {
        boolean login = LoginUtil.isLogin(view.getHostActivity());
        int shown = login ? View.VISIBLE : View.GONE;
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getCollectManageLayout().setVisibility(shown);
        view.getAllBaseLayout().setVisibility(shown);
        view.getInvalidBaseLayout().setVisibility(shown);
        view.getSwipeToLoadLayout().setVisibility(shown);
        if (!login) {
            // No request follows, so a pull-to-refresh spinner that started this call is stopped
            // here.
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Only a first load (70002) shows the loading layout; a refresh relies on the
        // pull-to-refresh spinner instead.
        if (loadCode == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        request(ApiParamUtil.route(view.getHostActivity(), "favorite/list",
                "user_id", LoginUtil.getUserId(view.getHostActivity())));
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        view.getCollectManageText().setText(manage ? R.string.favorite_done : R.string.favorite_manage);
        int shown = manage ? View.VISIBLE : View.GONE;
        view.getCollectDeleteLayout().setVisibility(shown);
        view.getAllCbxLayout().setVisibility(shown);
        view.getInvalidCbxLayout().setVisibility(shown);
        // Rebinds every row so each checkbox follows the new manage flag.
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes the checked goods on the server, which answers the goods left; nothing checked
     * deletes nothing.
     */
    private void delete() {
        if (adapter.checked.isEmpty()) {
            return;
        }
        // ids is the checked ids joined with commas, for example {"3","7"} gives "3,7" in set
        // order. The answer, the list of goods left, goes to loaded just like a list load.
        request(ApiParamUtil.route(view.getHostActivity(), "favorite/delete",
                "user_id", LoginUtil.getUserId(view.getHostActivity()), "ids", TextUtils.join(",", adapter.checked)));
    }

    private void request(Map<String, String> params) {
        // Builds a new service for each request. subscribe runs it in the background and calls
        // back on the main thread, passing null on failure or on a non-zero status.
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL).getGoodsList(params), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                loaded(goods);
            }
        });
    }

    /**
     * Shows the goods with the counts of all and of invalid goods, or the error layout when the
     * request failed (goods is null).
     */
    private void loaded(List<NormGoodsBean> goods) {
        if (view.getRecyclerGoodsList() == null) {
            return;// 视图已销毁
        }
        // Both loading indicators stop whatever the outcome, so neither keeps spinning after an
        // error.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // On failure the error layout shows and setData is skipped, so the goods shown before stay
        // in the list.
        view.getErrorReloadLayout().setVisibility(goods == null ? View.VISIBLE : View.GONE);
        if (goods != null) {
            // Also clears the checked set, so after a delete or reload nothing is checked.
            adapter.setData(goods);
            // Counts the invalid goods; for example, 5 goods with 2 invalid show 5 and 2 in the
            // header rows.
            int invalid = 0;
            for (NormGoodsBean item : goods) {
                if (item.isInvalid()) {
                    invalid++;
                }
            }
            view.getCollectAllNum().setText(String.valueOf(goods.size()));
            view.getInvalidNumText().setText(String.valueOf(invalid));
            // Unticked to match the checked set that setData has just emptied.
            view.getCheckboxCollectAll().setChecked(false);
            view.getCheckboxCollectInvalid().setChecked(false);
        }
    }

    /**
     * 收藏列表：管理模式下每个商品前有勾选框
     */
    class FavoriteAdapter extends RecyclerView.Adapter<Holder> {

        private final List<NormGoodsBean> goodsList = new ArrayList<>();
        /**
         * Keyed by goods id rather than position, so checks survive rebinding; delete sends these
         * ids.
         */
        final Set<String> checked = new HashSet<>();

        void setData(List<NormGoodsBean> goods) {
            goodsList.clear();
            goodsList.addAll(goods);
            checked.clear();
            notifyDataSetChanged();
        }

        /**
         * Checks (or unchecks) every goods, or only the invalid ones.
         */
        void check(boolean invalidOnly, boolean check) {
            for (NormGoodsBean goods : goodsList) {
                if (!invalidOnly || goods.isInvalid()) {
                    if (check) {
                        checked.add(goods.getId());
                    } else {
                        checked.remove(goods.getId());
                    }
                }
            }
            // Rows are redrawn first and the headers recomputed after, so unticking the invalid
            // box can untick the all box too.
            notifyDataSetChanged();
            checkHeaders();
        }

        /**
         * Ticks each header box while every goods it stands for (all, or the invalid ones) is
         * checked, and there is one.
         */
        void checkHeaders() {
            // Starts true only when there are goods, so an empty list never ticks the all box.
            boolean all = !goodsList.isEmpty();
            boolean invalid = false;
            // Stays true when there are no invalid goods, which is why the invalid box also needs
            // invalid to be true. Example: 3 goods, of which 1 is invalid and checked and 2 are
            // unchecked, give an unticked all box and a ticked invalid box.
            boolean allInvalid = true;
            for (NormGoodsBean goods : goodsList) {
                all &= checked.contains(goods.getId());
                if (goods.isInvalid()) {
                    invalid = true;
                    allInvalid &= checked.contains(goods.getId());
                }
            }
            view.getCheckboxCollectAll().setChecked(all);
            view.getCheckboxCollectInvalid().setChecked(invalid && allInvalid);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final NormGoodsBean goods = goodsList.get(position);
            holder.title.setText(goods.getTitle());
            holder.price.setText(String.format("¥%.2f", goods.getPrice()));
            holder.originalPrice.setText(String.format("¥%.2f", goods.getOriginal_price()));
            holder.invalid.setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
            // Reads manage at bind time, which is why setManage redraws every row.
            holder.checkBox.setVisibility(manage ? View.VISIBLE : View.GONE);
            // Set from the checked set on every bind, because a reused holder would otherwise keep
            // another row's tick.
            holder.checkBox.setChecked(checked.contains(goods.getId()));
            // A new listener is attached on each bind and captures this row's goods; once the box
            // flips, the set and then the headers follow.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        checked.add(goods.getId());
                    } else {
                        checked.remove(goods.getId());
                    }
                    checkHeaders();
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

    /**
     * Holds one row's views, looked up once when the row is inflated.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView title;
        final TextView price;
        final TextView originalPrice;
        final TextView invalid;

        Holder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbx_favorite);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            invalid = (TextView) itemView.findViewById(R.id.tv_favorite_invalid);
        }
    }
}

/*
 * Extends the whole-web search with the sections under the search bar: history, hot words and
 * categories shown as tag clouds, plus related words fetched while the user types. Tag clicks,
 * related-word clicks and the search button all go through the view's setKeyword. search stores
 * the word in searchedWord before the shared search runs. The overridden showContent hides the
 * history area, the result frame and the related-word list, then shows one of them, and the base
 * class's result display also goes through it.
 */
package com.evnoren.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.cache.search.SearchKeywordCache;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.search.DtkSearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 搜索：传入的热词、热门搜索、分类、搜索历史、联想词，搜索同全网搜索
 */
public class DtkSearchPresenterImpl extends AllSearchPresenterImpl implements DtkSearchPresenter {

    /**
     * Held as DtkSearchView so the extra getters are reachable, since the base class keeps its own
     * field private.
     */
    private final DtkSearchView view;
    /**
     * Null until the first search, so related words are not filtered before then.
     */
    private String searchedWord;// 最近搜索的关键词

    public DtkSearchPresenterImpl(DtkSearchView view) {
        super(view);
        this.view = view;
    }

    /**
     * 搜索历史（最新的在前），没有时隐藏
     */
    @Override
    public void refreshHistory() {
        List<String> history = SearchKeywordCache.getHistory(view.getHostActivity());
        // getHistory must return a non-null list; an empty list hides the section and still sets
        // an empty tag adapter.
        view.getHistoryListLayout().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        showTags(view.getHistoryFlowLayout(), history);
    }

    /**
     * 页面首次显示时：先设置搜索栏，再加载热门搜索
     */
    @Override
    public void loadHotWords() {
        // The search bar is set up here, so its watcher and listeners exist only after the first
        // loadHotWords call.
        initSearchBar();
        loadTags("search/hot", view.getHotListLayout(), view.getHotFlowLayout());
    }

    @Override
    public void loadCategories() {
        loadTags("search/categories", view.getCategoryListLayout(), view.getCategoryFlowLayout());
    }

    @Override
    public void search(Goods_Search_Hot_New gshn) {
        // Recorded before the base search so that related-word results for this same word are
        // dropped.
        searchedWord = gshn.getName();
        // Hides the related-word list at once, before any result arrives.
        view.getRelativeWordLayout().setVisibility(View.GONE);
        super.search(gshn);
    }

    /**
     * 传入的热词显示为搜索框提示；搜索按钮、输入时的联想词、清空历史
     */
    private void initSearchBar() {
        Goods_Search_Hot_New hotSearch = (Goods_Search_Hot_New) view.getIntentData().getSerializableExtra("intent_search_data_from");
        if (hotSearch != null) {
            // A non-empty describe text wins; otherwise the hot word's name becomes the hint.
            view.getSearchEditText().setHint(TextUtils.isEmpty(hotSearch.getDescribe()) ? hotSearch.getName() : hotSearch.getDescribe());
        }
        initSearchButton();
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces counts as empty and brings back the history
                // area.
                String prefix = s.toString().trim();
                if (prefix.isEmpty()) {
                    showContent(view.getView().findViewById(R.id.search_history_scrollview));
                } else {
                    loadRelativeWords(prefix);
                }
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                view.setKeyword((String) parent.getItemAtPosition(position));
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchKeywordCache.clearHistory(view.getHostActivity());
                // Re-reads the cache so the history section hides itself once it is empty.
                refreshHistory();
            }
        });
    }

    /**
     * 联想词；刚搜索的词不显示（填入搜索框时也会触发输入）
     */
    private void loadRelativeWords(final String prefix) {
        loadWords("search/words", prefix, new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                // The check runs when the words arrive, against searchedWord at that moment. For
                // example, after searching "shoes", filling "shoes" into the box requests words
                // for "shoes", and that result is dropped. A failed request (null) or a destroyed
                // page also ends here.
                if (words == null || prefix.equals(searchedWord) || view.getView() == null) {
                    return;
                }
                view.getRelativeWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                        android.R.layout.simple_list_item_1, words));
                // Showing the list hides the history and result areas through the override below.
                showContent(view.getRelativeWordLayout());
            }
        });
    }

    /**
     * 标签：热门搜索或分类，加载失败或没有时隐藏
     */
    private void loadTags(String route, final LinearLayout listLayout, final TagFlowLayout flowLayout) {
        // Tag routes take no filter, so an empty keyword is sent.
        loadWords(route, "", new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                // An empty list still sets an empty tag adapter, while a null list leaves the old
                // tags in place.
                listLayout.setVisibility(words == null || words.isEmpty() ? View.GONE : View.VISIBLE);
                if (words != null) {
                    showTags(flowLayout, words);
                }
            }
        });
    }

    /**
     * 接口返回的词名，加载失败时为null
     */
    private void loadWords(String route, String keyword, final Action1<List<String>> done) {
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getSearchWords(ApiParamUtil.route(view.getHostActivity(), route, "keyword", keyword)), new Action1<List<Goods_Search_Hot_New>>() {
            @Override
            public void call(List<Goods_Search_Hot_New> data) {
                // Null is passed on so callers can tell a failure from an empty result.
                if (data == null) {
                    done.call(null);
                    return;
                }
                List<String> names = new ArrayList<>();
                // Names keep the server's order, so tag positions match the response.
                for (Goods_Search_Hot_New gshn : data) {
                    names.add(gshn.getName());
                }
                done.call(names);
            }
        });
    }

    /**
     * 每个关键词一个标签，点击即搜索
     */
    private void showTags(TagFlowLayout flowLayout, final List<String> names) {
        flowLayout.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                // attachToRoot is false because the returned view is handed back to the flow
                // layout rather than added here.
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_pro_tag, parent, false);
                tag.setText(name);
                return tag;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, FlowLayout parent) {
                // The position indexes the same names list that was given to the adapter.
                view.setKeyword(names.get(position));
                return true;
            }
        });
    }

    /**
     * 搜索栏下只显示一项：热词与历史、联想词或搜索结果
     */
    @Override
    protected void showContent(View content) {
        // getView must be non-null here; showGoods and the related-word callback check it before
        // calling.
        View page = view.getView();
        page.findViewById(R.id.search_history_scrollview).setVisibility(View.GONE);
        page.findViewById(R.id.frame_search_result).setVisibility(View.GONE);
        view.getRelativeWordLayout().setVisibility(View.GONE);
        // All three areas are hidden first and then the requested one is shown, so showing results
        // after a search leaves history and related words hidden.
        super.showContent(content);
    }
}

/*
 * Retrofit interface in which every method sends a GET to the same path, "api", with a query map
 * from ApiParamUtil whose "r" entry picks the operation. The methods differ only in their declared
 * return type, which tells Gson how to read the answer. Each call returns an RxJava Observable
 * that does not send anything until it is subscribed to, as ApiClient.subscribe does.
 */
package com.evnoren.shoppingguide.net;

import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.model.RushBuyRoundBean;
import com.evnoren.shoppingguide.model.SnapUpCategoryBean;
import com.evnoren.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.evnoren.shoppingguide.page.index.home.bean.HomeDataBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口：每个接口由参数r区分
 */
public interface ApiService {

    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<SnapUpCategoryBean>>> getSnapUpCategories(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New>>> getSearchWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<HomeDataBean>> getHomeData(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<com.evnoren.shoppingguide.page.index.nine.bean.NineNavigationBean>>> getNineNavigation(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<com.evnoren.shoppingguide.page.index.nine.bean.NineCategoryBean>>> getNineCategories(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<Map<String, String>>> login(@QueryMap Map<String, String> params);

    /**
     * Unlike the other methods, this one returns the category response class itself, which extends
     * ApiResponse with a list of level-one categories as its data.
     */
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);
}

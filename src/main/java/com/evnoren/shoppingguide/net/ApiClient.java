package com.evnoren.shoppingguide.net;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端
 */
public class ApiClient {

    public static final String BASE_URL = "http://api.shopping.example/";

    /**
     * The setting "api.base.url" (a system property), when given, takes the place of baseUrl, so
     * the app can be pointed at another server without a code change.
     */
    public static ApiService getService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Sends the request in the background and hands its data to onData on the main thread; a
     * failed request, or an answer whose status is not 0, hands on null. The subscription returned
     * cancels the request, for a view that goes before the answer comes.
     */
    public static <T> Subscription subscribe(Observable<ApiResponse<T>> request, final Action1<T> onData) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<T>>() {
                    @Override
                    public void call(ApiResponse<T> response) {
                        onData.call(response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onData.call(null);
                    }
                });
    }
}

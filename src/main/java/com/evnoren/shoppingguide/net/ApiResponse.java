/*
 * Envelope of an API answer; ApiClient.subscribe hands on data only when status is 0.
 */
package com.evnoren.shoppingguide.net;

/**
 * 接口返回：status为0时data有效
 */
public class ApiResponse<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}

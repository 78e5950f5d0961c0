package com.priratia.travel.network;

/**
 * 描述: 网络请求结果回调
 */
public interface RequestResultCallback {

    /**
     * 请求成功结果
     * @param resultObj result object
     */
    public void onSuccess(Object resultObj);

    /**
     * 请求失败回调
     * @param exception exception
     */
    public void onFail(Exception exception);
}

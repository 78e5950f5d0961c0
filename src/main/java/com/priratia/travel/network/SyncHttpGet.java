/*
 * Marks a GET request; it adds nothing to BaseRequest but a serialization id.
 */
package com.priratia.travel.network;

/**
 * 描述:Http GET 网络请求
 */
public class SyncHttpGet extends BaseRequest {
    private static final long serialVersionUID = -7690078845843324399L;

}

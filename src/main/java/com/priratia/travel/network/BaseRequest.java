/*
 * Holds no fields; subclasses become Serializable by extending it.
 */
package com.priratia.travel.network;

import java.io.Serializable;

/**
 * 描述: 网络请求基类
 */
public class BaseRequest implements Serializable {

    private static final long serialVersionUID = 1L;

}

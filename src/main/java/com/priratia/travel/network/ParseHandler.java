package com.priratia.travel.network;

/**
 * Json解析
 */
public interface ParseHandler {

    /**
     * Json字符串的泛型解析
     *
     * @param cntn jsonString
     * @return 实际对象.
     */
     public Object handle(String cntn);
}

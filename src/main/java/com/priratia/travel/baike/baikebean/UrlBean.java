/*
 * Mutable holder for a single URL string, stored without checks.
 */
package com.priratia.travel.baike.baikebean;

public class UrlBean {
    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

}

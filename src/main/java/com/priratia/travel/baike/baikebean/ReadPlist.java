/*
 * Mutable holder of eight String fields, each with a getter and setter; setters store the argument
 * as given, null included, getters return it unchanged, and every field is null until its setter
 * runs.
 */
package com.priratia.travel.baike.baikebean;

public class ReadPlist {
    private String title;
    private String titleCell;
    private String detail;
    private String ctitle;
    private String csubtitle;
    private String profile;
    /**
     * url is kept as plain text with no parsing, so a malformed value is only found by whatever
     * code uses it.
     */
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Setting titleCell never changes title, or the reverse; each must be set on its own.
     */
    public String getTitleCell() {
        return titleCell;
    }

    public void setTitleCell(String titleCell) {
        this.titleCell = titleCell;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public String getCsubtitle() {
        return csubtitle;
    }

    public void setCsubtitle(String csubtitle) {
        this.csubtitle = csubtitle;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

/*
 * Plain mutable holder of four String fields, each with one getter and one setter; nothing is
 * checked, copied or converted, so a field reads back exactly what was last set, and null until
 * then.
 */
package com.priratia.travel.baike.baikebean;

public class BaikeBean {
    private String sortedName;
    private String title;
    private String icon;
    private String type;

    public String getSortedName() {
        return sortedName;
    }

    public void setSortedName(String sortedName) {
        this.sortedName = sortedName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Plain mutable record for one tag menu entry with a class code, tag name, search code and icon
 * string; every setter stores its value without checks, and nothing here links an entry to a
 * TagMenuClassList.
 */
package com.priratia.travel.api.search.model;

public class TagMenuListRec {
    private int classCode;
    private String tagName;
    private long searchcode;
    private String icon;

    public int getClassCode() {
        return classCode;
    }

    public void setClassCode(int classCode) {
        this.classCode = classCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public long getSearchcode() {
        return searchcode;
    }

    public void setSearchcode(long searchcode) {
        this.searchcode = searchcode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

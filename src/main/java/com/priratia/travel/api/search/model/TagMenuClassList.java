/*
 * Plain holder for a tag menu group, made of a title, a code and the tag names, with no checks in
 * its setters.
 */
package com.priratia.travel.api.search.model;

public class TagMenuClassList {

    private String tagTitle;
    private long tagCode;
    private String[] tagsName;

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public long getTagCode() {
        return tagCode;
    }

    public void setTagCode(long tagCode) {
        this.tagCode = tagCode;
    }

    public String[] getTagsName() {
        return tagsName;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through getTagsName.
     */
    public void setTagsName(String[] tagsName) {
        this.tagsName = tagsName;
    }
}

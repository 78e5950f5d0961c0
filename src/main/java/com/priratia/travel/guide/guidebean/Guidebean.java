/*
 * Holds three text fields describing a place (a rating, a name and a description, per the field
 * comments) as a plain bean whose getters and setters store and return the values without any
 * checks.
 */
package com.priratia.travel.guide.guidebean;

/**
 * 用于描述某个地点的相关信息的类
 */
public class Guidebean {

    /**
     * 评分
     */
    private String titleCell;
    /**
     * 名字
     */
    private String titleName;
    /**
     * 描述
     */
    private String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTitleCell() {
        return titleCell;
    }

    public void setTitleCell(String titleCell) {
        this.titleCell = titleCell;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

}

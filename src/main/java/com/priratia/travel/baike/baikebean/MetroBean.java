/*
 * Plain mutable holder for one metro entry's title, icon and image strings, each reached through a
 * getter and setter with no checks, so any value, null included, is stored as given.
 */
package com.priratia.travel.baike.baikebean;

public class MetroBean {
    private String metroTitle;
    private String metroIcon;
    private String metroImage;

    public String getMetroTitle() {
        return metroTitle;
    }

    public void setMetroTitle(String metroTitle) {
        this.metroTitle = metroTitle;
    }

    public String getMetroIcon() {
        return metroIcon;
    }

    public void setMetroIcon(String metroIcon) {
        this.metroIcon = metroIcon;
    }

    public String getMetroImage() {
        return metroImage;
    }

    public void setMetroImage(String metroImage) {
        this.metroImage = metroImage;
    }
}

/*
 * A mutable pixel point; x and y are ints that stay 0 until set.
 */
package com.priratia.travel.api.view.model;

/**
 * 屏幕上的点 (pixels), copied into IF_View.Location_t.
 */
public class Location {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}

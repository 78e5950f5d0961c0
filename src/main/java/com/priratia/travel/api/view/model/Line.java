package com.priratia.travel.api.view.model;

/**
 * 屏幕上的线段, copied into IF_View.Line_t. Both ends exist from construction on.
 */
public class Line {

    public Location LocationA = new Location();
    public Location LocationB = new Location();
}

/*
 * Describes a rectangle by offset and size in shorts, so each value lies between -32768 and 32767.
 * The no-argument constructor leaves all four at 0. The four-argument one takes offsetX, offsetY,
 * width, height in that order, so swapped arguments silently swap edges.
 */
package com.priratia.travel.api.view.model;

public class ViewFrame{

    public short OffsetX;
    public short OffsetY;
    public short Width;
    public short Height;



    public ViewFrame(short offsetX, short offsetY, short width, short height) {
        this.OffsetX = offsetX;
        this.OffsetY = offsetY;
        this.Width = width;
        this.Height = height;
    }

    public ViewFrame() {
    }


    public short getOffsetX() {
        return OffsetX;
    }

    public void setOffsetX(short offsetX) {
        this.OffsetX = offsetX;
    }

    public short getOffsetY() {
        return OffsetY;
    }

    public void setOffsetY(short offsetY) {
        OffsetY = offsetY;
    }

    public short getWidth() {
        return Width;
    }

    public void setWidth(short width) {
        Width = width;
    }

    public short getHeight() {
        return Height;
    }

    public void setHeight(short height) {
        Height = height;
    }
}

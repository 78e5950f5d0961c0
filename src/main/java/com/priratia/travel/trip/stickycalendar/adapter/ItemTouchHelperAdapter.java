/*
 * Callbacks for dragging an item between positions and dismissing one.
 */
package com.priratia.travel.trip.stickycalendar.adapter;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

/*
 * Callback contract for reporting an adapter item click, passing two ints: Id and location.
 */
package com.priratia.travel.ui;

public interface AdpterOnItemClick {
    public  void onAdpterClick(int Id,int location);
}

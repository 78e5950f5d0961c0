/*
 * Single-method callback the listener implements to load more content.
 */
package com.priratia.travel.ui;

public  interface OnRefreshListener {

    public void onLoadingMore() ;
}

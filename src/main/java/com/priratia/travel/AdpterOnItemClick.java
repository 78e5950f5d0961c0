/*
 * Callback contract that reports an adapter click as a group index plus a child index.
 */
package com.priratia.travel;

public interface AdpterOnItemClick {
	public void onAdpterClick(int focusgroup,int focuschild);
}

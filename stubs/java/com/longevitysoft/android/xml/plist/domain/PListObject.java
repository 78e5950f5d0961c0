/*
 * Stand-in for the plist parser's PListObject (com.longevitysoft.android.xml.plist, not served by
 * any registry): the base of every value in a parsed plist.
 */
package com.longevitysoft.android.xml.plist.domain;

public abstract class PListObject {
}

/*
 * Stand-in for the plist parser's PList (com.longevitysoft.android.xml.plist, not served by any
 * registry): a parsed plist document.
 */
package com.longevitysoft.android.xml.plist.domain;

public class PList {
    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}

/*
 * Stand-in for the plist parser's String (com.longevitysoft.android.xml.plist, not served by any
 * registry): a <string> value. Other scalars (integer, real, date, data) are kept as this too,
 * holding their text; <true/> and <false/> hold "true" and "false".
 */
package com.longevitysoft.android.xml.plist.domain;

public class String extends PListObject {
    private final java.lang.String value;

    public String(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }
}

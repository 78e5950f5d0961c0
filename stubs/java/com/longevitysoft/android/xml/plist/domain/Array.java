/*
 * Stand-in for the plist parser's Array (com.longevitysoft.android.xml.plist, not served by any
 * registry): an <array>, its items in file order.
 */
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;
import java.util.List;

public class Array extends PListObject {
    private final List<PListObject> items = new ArrayList<PListObject>();

    public void add(PListObject item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public PListObject get(int index) {
        return items.get(index);
    }
}

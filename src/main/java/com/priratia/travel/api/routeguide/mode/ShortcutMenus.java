/*
 * Holds an array of shortcut menu codes, five zeroed ints by default; the setter shares the
 * caller's array and accepts any length.
 */
package com.priratia.travel.api.routeguide.mode;

public class ShortcutMenus {
    public int[] enShortcutMenuArray = new int[5];

    public int[] getEnShortcutMenuArray() {
        return enShortcutMenuArray;
    }

    public void setEnShortcutMenuArray(int[] enShortcutMenuArray) {
        this.enShortcutMenuArray = enShortcutMenuArray;
    }
}

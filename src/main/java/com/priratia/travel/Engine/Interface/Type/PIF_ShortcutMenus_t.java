/*
 * Holds five int shortcut-menu type codes inline, giving a 20-byte JNA structure; the array length
 * fixes that size.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_ShortcutMenus_t extends Structure {
    public int[] enShortcutMenuArray = new int[5];        // 快捷菜单类型数组

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("enShortcutMenuArray");
    }
}

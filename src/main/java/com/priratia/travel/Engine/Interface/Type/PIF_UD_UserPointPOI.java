/*
 * Maps the POI part of a user point for JNA: a 32-bit category followed by a multilingual address
 * embedded by value.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_UserPointPOI extends Structure {
    // POI类型enum
    public int category;
    // POI地址
    public PIF_LanguageWords addr;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "category",
                "addr",
        });
    }
}

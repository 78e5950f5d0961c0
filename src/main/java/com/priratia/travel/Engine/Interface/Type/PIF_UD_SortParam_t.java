/*
 * Maps native sort parameters for JNA: a 32-bit sort type followed by PIF_UD_SortParamUnion, whose
 * only member is a base location.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_SortParam_t extends Structure {
    public int enSortType;
    public PIF_UD_SortParamUnion unParam;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "enSortType",
                "unParam",
        });
    }
}

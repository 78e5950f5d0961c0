/*
 * Wraps a single business-circle id for JNA; Java long maps to a 64-bit native integer.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_UserPointBusinessCircle extends Structure {
    // 对应商圈_id
    public long _id;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "_id",
        });
    }
}

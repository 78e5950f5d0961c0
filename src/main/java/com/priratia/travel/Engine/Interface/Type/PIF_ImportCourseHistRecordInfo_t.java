/*
 * Carries a single 512-byte native buffer holding a record file name; JNA maps the array inline,
 * so its length fixes the structure size.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_ImportCourseHistRecordInfo_t extends Structure {
    public byte acRecordFileName[] = new byte[512];           //轨迹记录文件名

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("acRecordFileName");
    }
}

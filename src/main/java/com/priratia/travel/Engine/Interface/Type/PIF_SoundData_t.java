/*
 * Describes a sound clip for native playback through JNA: language, data type, volume and data
 * length, then a union u whose members share one memory region. Under default alignment, two
 * padding bytes follow the short sVolum so that ulDataSize stays four-byte aligned, giving a
 * 16-byte header before the union.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;
import com.sun.jna.Union;

import java.util.Arrays;
import java.util.List;

public class PIF_SoundData_t extends Structure {

    public int enLangKind;        //语言信息
    public int enSDType;             //语音数据类型
    public short sVolum;                    //音量大小
    public int ulDataSize;         //数据长度

    public Content u;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("enLangKind", "enSDType", "sVolum", "ulDataSize", "u");
    }

    public static class Content extends  Union{
        /**
         * At 256 bytes, this buffer sets the union's size, because every union member starts at
         * the same offset.
         */
        public byte[] acSDSource = new byte[256];
        String pcMemAddr;
    }
}

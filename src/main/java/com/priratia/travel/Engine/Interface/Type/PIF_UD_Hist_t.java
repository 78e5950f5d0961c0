/*
 * Describes one history entry for JNA: a kind code, two locations, the creation time, an address
 * code, eight fixed text buffers for the name, address, region names, phone, fax and postal code,
 * and a same-name number.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_Hist_t extends Structure {

    public int kind;
    public GeoLocation_t stLocation;
    public GeoLocation_t stGuideLocation;
    public StdTime_t stCreateTime;
    public int lAddrCode;
    /**
     * Declared here but listed last in getFieldOrder, so in native memory usSameNameNo follows
     * cPostCode at the end of the structure, not lAddrCode.
     */
    public short usSameNameNo;
    public byte cName[] = new byte[512];              /// 名称
    public byte cAddrName[] = new byte[128];     /// 地址名称
    public byte acProvinceName[] = new byte[32]; /// 省名称
    public byte acCityName[] = new byte[32];     /// 市名称
    public byte acCountyName[] = new byte[32];   /// 区县名称
    public byte cTelNo[] = new byte[80];         /// 电话
    public byte cFaxesNo[] = new byte[40];       /// 传真
    public byte cPostCode[] = new byte[8];       /// 邮编

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("kind", "stLocation", "stGuideLocation", "stCreateTime", "lAddrCode", "cName", "cAddrName", "acProvinceName", "acCityName", "acCountyName", "cTelNo", "cFaxesNo", "cPostCode", "usSameNameNo");
    }
}

/*
 * Describes one editable destination: byte flags, a destination number, absolute and guide
 * locations, fixed-size text buffers and calculation conditions. Most setters swap in the given
 * value or array, so caller and object share the same arrays. setAcName alone copies a String into
 * the existing name buffer, keeping its length fixed at 256.
 */
package com.priratia.travel.api.routecalculate.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

import java.util.Arrays;

public class DestEditPoint {
    /**
     * The four b-prefixed flags are plain bytes, and nothing here limits them to 0 or 1.
     */
    public byte bIsValid;
    public int ulDestNo;
    public byte bIsUsable;
    public byte bIsArrival;
    public byte bIsTemp;
    public int ulAppendAtti;
    public GeoLocation_t stAbsLocation;
    public GeoLocation_t stGuideLocation;
    /**
     * acName keeps its 256-byte array because its setter copies into it; acAddrName and the other
     * byte buffers can be replaced with arrays of any length.
     */
    public byte acName[] = new byte[256];
    public byte acAddrName[] = new byte[256];
    public byte cTelNo[] = new byte[80]; /* 电话号码 */
    public byte cFaxesNo[] = new byte[40]; /* 传真号码 */
    public byte cPostCode[] = new byte[8]; /* 邮政区号 */
    public short usCalcAppendCondtion; /* 目的地计算附加条件:SD_CALC_APPEND_... */
    public long lAddrCode;
    /**
     * Exposed through getCalcCondition and setCalcCondition, without the en prefix that the other
     * accessors keep.
     */
    public int enCalcCondition;

    public byte getbIsValid() {
        return bIsValid;
    }

    public void setbIsValid(byte bIsValid) {
        this.bIsValid = bIsValid;
    }

    public int getUlDestNo() {
        return ulDestNo;
    }

    public void setUlDestNo(int ulDestNo) {
        this.ulDestNo = ulDestNo;
    }

    public byte getbIsUsable() {
        return bIsUsable;
    }

    public void setbIsUsable(byte bIsUsable) {
        this.bIsUsable = bIsUsable;
    }

    public byte getbIsArrival() {
        return bIsArrival;
    }

    public void setbIsArrival(byte bIsArrival) {
        this.bIsArrival = bIsArrival;
    }

    public byte getbIsTemp() {
        return bIsTemp;
    }

    public void setbIsTemp(byte bIsTemp) {
        this.bIsTemp = bIsTemp;
    }

    public int getUlAppendAtti() {
        return ulAppendAtti;
    }

    public void setUlAppendAtti(int ulAppendAtti) {
        this.ulAppendAtti = ulAppendAtti;
    }

    public GeoLocation_t getStAbsLocation() {
        return stAbsLocation;
    }

    public void setStAbsLocation(GeoLocation_t stAbsLocation) {
        this.stAbsLocation = stAbsLocation;
    }

    public GeoLocation_t getStGuideLocation() {
        return stGuideLocation;
    }

    public void setStGuideLocation(GeoLocation_t stGuideLocation) {
        this.stGuideLocation = stGuideLocation;
    }

    /**
     * Returns the live buffer, so writes through it change this object directly.
     */
    public byte[] getAcName() {
        return acName;
    }

    /**
     * Unlike the other buffer setters, this takes a String and copies its bytes in the platform
     * default charset into the existing 256-byte array. Bytes past the new string are set to zero,
     * at most 255 bytes are copied so a terminator remains, and a null name changes nothing.
     */
    public void setAcName(String acName) {
        if (acName != null) {
            // getBytes() uses the platform default charset, so a multi-byte name can be cut
            // partway through a character at the 255-byte limit.
            byte[] bytes = acName.getBytes();
            // Clearing first is needed so that a shorter name written after a longer one leaves no
            // old tail past its end.
            Arrays.fill(this.acName, (byte) 0);
            // For a 10-byte name, 10 bytes are copied and indexes 10 to 255 stay zero; for a
            // 300-byte name, min(300, 255) gives 255 copied, so index 255 stays zero.
            System.arraycopy(bytes, 0, this.acName, 0, Math.min(bytes.length, this.acName.length - 1));
        }
    }

    public byte[] getAcAddrName() {
        return acAddrName;
    }

    /**
     * Stores the caller's array itself, unlike setAcName, so later edits by the caller show up
     * here and its length is not checked.
     */
    public void setAcAddrName(byte[] acAddrName) {
        this.acAddrName = acAddrName;
    }

    public byte[] getcTelNo() {
        return cTelNo;
    }

    public void setcTelNo(byte[] cTelNo) {
        this.cTelNo = cTelNo;
    }

    public byte[] getcFaxesNo() {
        return cFaxesNo;
    }

    public void setcFaxesNo(byte[] cFaxesNo) {
        this.cFaxesNo = cFaxesNo;
    }

    public byte[] getcPostCode() {
        return cPostCode;
    }

    public void setcPostCode(byte[] cPostCode) {
        this.cPostCode = cPostCode;
    }

    public short getUsCalcAppendCondtion() {
        return usCalcAppendCondtion;
    }

    public void setUsCalcAppendCondtion(short usCalcAppendCondtion) {
        this.usCalcAppendCondtion = usCalcAppendCondtion;
    }

    public long getlAddrCode() {
        return lAddrCode;
    }

    public void setlAddrCode(long lAddrCode) {
        this.lAddrCode = lAddrCode;
    }

    public int getCalcCondition() {
        return enCalcCondition;
    }

    public void setCalcCondition(int enCalcCondition) {
        this.enCalcCondition = enCalcCondition;
    }
}

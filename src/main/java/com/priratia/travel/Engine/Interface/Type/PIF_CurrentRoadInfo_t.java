/*
 * JNA structure describing the current road: four 16-bit fields, two single-byte characters and a
 * 256-byte name buffer, all inline.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_CurrentRoadInfo_t extends Structure {
	
	public short usRoadKind;
	public short usLinkKind;      ///< 挂靠的Link属性
	public short usRoadDigitalNumber; //国道、省道、高速等编号
	public short usBitCountOfRoadDigitalNumber; //字节数
	/**
	 * Java bytes are signed 8-bit values, so each of these two fields carries one native
	 * character. A value above 127 reads as negative in Java.
	 */
	public byte cRoadEnglishCharFirst; //道路第一个英文标识L904、s20、s90、G225等
	public byte cRoadEnglishCharSecond; //第一个杠后面的字符，g5012、g5221、y5911等
	public byte[] acRoadName = new byte[256];///< 当前路段名称
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("usRoadKind", "usLinkKind", "usRoadDigitalNumber",
				             "usBitCountOfRoadDigitalNumber", "cRoadEnglishCharFirst",
				             "cRoadEnglishCharSecond", "acRoadName");
	}

}

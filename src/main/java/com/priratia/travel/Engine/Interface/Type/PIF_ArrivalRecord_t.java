/*
 * JNA structure for one destination record: a one-byte flag, two 32-bit fields, two inline
 * locations, a 256-byte name buffer and a trailing one-byte flag.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_ArrivalRecord_t extends Structure {
	/**
	 * JNA pads after this single byte so that the following int starts on the platform's int
	 * alignment.
	 */
	public byte bValid;			///< 是否有效
	public int ulDestNo;		///< 目的地编号
	public int ulAppendAtti;     ///<目的地附加属性
	public GeoLocation_t stLocation;	///< 位置
	public GeoLocation_t stRouteEnd;	///< 路由目的点位置
	public byte[] acName = new byte[256];	///<目的地名称
	public byte bIsGiveUpDest;		///< 是否是不参与路径规划的目的地
  
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("bValid", "ulDestNo", "ulAppendAtti", "stLocation", "stRouteEnd",
				             "acName","bIsGiveUpDest");
	}
}

/*
 * JNA structure pairing a one-byte type code with a 32-bit number, in that native order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_AvoidRoadID_t extends Structure {
	public byte ucType;             ///< 类型(POI点为1，其他为0)
	public int ulNumber;             ///< 车电子地图中唯一编号

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("ucType", "ulNumber");
	}

}

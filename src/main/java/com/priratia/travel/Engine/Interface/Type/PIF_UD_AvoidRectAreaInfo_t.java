/*
 * Stores an avoidance rectangle for JNA: an embedded GeoRect_t, the rectangle centre as a
 * GeoLocation_t, and an int half-length of a borderline, in that order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_AvoidRectAreaInfo_t extends Structure {
	public GeoRect_t				stAvoidRectArea;	/// 规避区域长宽为1.2km*1.2km 是绝对经纬度点为参照相对主OA的点，单位为经纬度一度的1/100000
	public GeoLocation_t				stRectCentreAbsPos; /// 当规避为矩形区域时，存放的是矩形中心点的绝对经纬度
	public int 					iBorderlineHalfLen; /// 当规避模式为绕行时，存放的是边线的一半长度，
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("stAvoidRectArea", "stRectCentreAbsPos", "iBorderlineHalfLen");
	}
}

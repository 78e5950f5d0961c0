package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * JNA structure for one avoid-road entry: flags, a nested ID, a location, two link IDs, a 256-byte
 * name, mode and time fields and two end points, all inline. PIF_AllAvoidRoadInfo_t holds four of
 * these, so any change here also changes that structure's size.
 */
public class PIF_AvoidRoadInfo_t extends Structure {
	public byte bValid;                 ///< 路段是否有效
	public byte bUsed;               ///< 路段是否使用（既配置到避开路段中）
	public PIF_AvoidRoadID_t stARID;	///< ID
	public byte ucScaleLevel;              ///< 放大级别
	public byte usSameNameNo;           ///< 此路段名的序号(Point有效)
	public GeoLocation_t stPosition;         ///< 位置(Point: Position, Road: 路段中点)
	public int ulStartAbsLinkID;     ///< 起始Link位置
	public int ulEndAbsLinkID;
	public byte[] acName = new byte[256];               ///< 路段名称(Road有效)
	public int enMode;                  ///< 模式(日期，周)
	public PIF_AvoidTime_t stAvoidTime;              ///< 时间
	public int enAvoidTimeStatus;		///<避开时间状态
	public GeoLocation_t stStartGeoLocation;///<避开路段起始点信息，用于画线用
	public GeoLocation_t stEndGeoLocation;///<避开路段结束点信息，用于避开时间动态更新，画线
	
	/**
	 * Every public field must appear here exactly once, because JNA rejects a structure whose
	 * field list and declared fields disagree.
	 */
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("bValid", "bUsed", "stARID","ucScaleLevel", "usSameNameNo",
		                     "stPosition","ulStartAbsLinkID","ulEndAbsLinkID","acName", "enMode",
				             "stAvoidTime","enAvoidTimeStatus","stStartGeoLocation","stEndGeoLocation");
	}

}

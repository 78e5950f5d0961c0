/*
 * Describes one avoidance area for JNA: an embedded ID, a one-byte use flag, a kind code, a union
 * u carrying the rectangular area, the creation time, a 128-byte name, the mode, the avoidance
 * time and its status, and a same-name number. Native layout follows getFieldOrder, which places u
 * directly after iKindCode.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;
import com.sun.jna.Union;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_AvoidAreaInfo_t extends Structure {
	public PIF_UD_AvoidArea_ID_t 		stAvoidAreaDataID;							/// ID
	public byte 				bIsUsed;									/// 是否被使用.用于生成短ID时使用
	public int 			    iKindCode;									/// 小类代码
    /**
     * A JNA union with a single member, so its size equals the size of PIF_UD_AvoidRectAreaInfo_t.
     */
    public static class Rect extends Union {

        public PIF_UD_AvoidRectAreaInfo_t 	stAvoidRectArea;  ///矩形规避区域信息（长宽为1.2KM*1.2KM Centre 为中点）

    }
	public  Rect u;
	public StdTime_t 				stCreateTime;								/// 创建时间

	public byte 				acName[] = new byte[128];	/// 规避名称
	public int                  enMode;                                     /// 模式
	public PIF_AvoidTime_t      stAvoidTime;                                /// 规避时间
	public int                  enAvoidTimeStatus;                          /// 规避时间状态
	public short 				usSameNameNo;								// 同名第几号
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("stAvoidAreaDataID", "bIsUsed", "iKindCode", "u", "stCreateTime", "acName", "enMode", "stAvoidTime", "enAvoidTimeStatus", "usSameNameNo");
	}
}

/*
 * Options for a recorded driving track passed through JNA: a one-byte display flag, an int line
 * colour, a 512-byte name and a short same-name number, in declaration order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_History_Locus_Edit_Opt_t extends Structure {
	public byte 			bDisplay;								/// 创建或显示
	public int 			ulColor;								/// 线颜色
	public byte 	acName[] = new byte[512];	/// 行车记录名称
	public short 				usSameNameNo;							/// 同名第几号
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("bDisplay", "ulColor", "acName", "usSameNameNo");
	}
}

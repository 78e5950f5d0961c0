/*
 * Advertisement record for JNA: an embedded creation time, a 512-byte content buffer and a 32-byte
 * title buffer, placed in that order in native memory.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_Advertise_t extends Structure{
	public StdTime_t					stCreateTime;					//创建时间
    public byte 						acContent[] = new byte[512];			//广告内容 最大256个汉字包含0结尾
    public byte 	acTitle[] = new byte[32];		//广告标题
    
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("stCreateTime", "acContent", "acTitle");
	}
}

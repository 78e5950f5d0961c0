/*
 * Mirrors a native date-time record: a 16-bit year followed by five one-byte fields, packed in
 * getFieldOrder's order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 日期时间结构体
 */
public class StdTime_t extends Structure {

	public short Year;		// 年
	/**
	 * Java bytes are signed, but every month, day, hour, minute and second value fits below 127.
	 */
	public byte Month;		// 月 1-12
	public byte Day;		// 日
	public byte Hour;		// 时
	public byte Minute;		// 分
	public byte Second;		// 秒

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("Year", "Month", "Day", "Hour", "Minute", "Second");
	}
}

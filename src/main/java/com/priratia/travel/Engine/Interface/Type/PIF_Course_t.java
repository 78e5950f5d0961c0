/*
 * JNA structure of six inline course points, a 512-byte name buffer and a 16-bit number, in
 * getFieldOrder's order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_Course_t extends Structure {

	public PIF_CoursePoint_t[] astCoursePoint = new PIF_CoursePoint_t[6]; ///< 最多6个途经点
	public byte[] acName = new byte[512];///< 路线名称
	public short usSameNameNo;  ///< 此路线名的序号

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("astCoursePoint","acName","usSameNameNo");
	}
}

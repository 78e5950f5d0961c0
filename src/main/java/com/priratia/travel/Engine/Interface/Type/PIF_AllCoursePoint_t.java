/*
 * JNA structure of six course points followed by six destination points, with both arrays laid out
 * inline.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_AllCoursePoint_t extends Structure {
	
	/**
	 * toArray(6) creates six instances over one contiguous memory block, with the new instance
	 * first, so every slot is filled.
	 */
	public PIF_CoursePoint_t[] astCoursePoint = (PIF_CoursePoint_t[]) new PIF_CoursePoint_t().toArray(6);		///< 最多6个途经点
	public PIF_DestEditPoint_t[] astAllDestPoint = (PIF_DestEditPoint_t[]) new PIF_DestEditPoint_t().toArray(6);				///< 最多6个目的地
 
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("astCoursePoint" , "astAllDestPoint");
	}

}

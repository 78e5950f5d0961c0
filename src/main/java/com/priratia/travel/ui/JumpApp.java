/*
 * Holds string constants, one per entry, whose values are Chinese labels rather than identifiers;
 * only WIFI has a value equal to its own name. Code that matches labels against these constants
 * must use the exact Chinese text, so changing a value changes what it matches. Each is a
 * compile-time constant, so other classes compile the string into their own code.
 */
package com.priratia.travel.ui;

public class JumpApp {
	public final static String WIFI = "WIFI";
	public final static String SAFE = "保险";
	public final static String CALL = "常用电话";
	public final static String TICKET = "门票";
	public final static String HOTEL = "酒店";
	public final static String COMPASS = "指南针";
	public final static String MAP = "地铁图";
	public final static String RATE = "汇率";
	public final static String SIGN = "签证";
	public final static String TRANSLATE = "翻译";
	public final static String WEATHER = "天气";
	public final static String VIEW = "景点";
	public final static String SHOP = "购物";
	public final static String FOOD = "美食";
	public final static String TRAFFIC = "交通";
	public final static String AIR = "机票";
	public final static String TRIP = "行程";
	public final static String TRAVEL = "游记";
	public final static String AGENCY = "旅行社";
	public final static String RECOMMEND = "旅鸟推荐";
	public final static String FUN = "娱乐";
	public final static String GUIDE = "指南";
}

/*
 * JNA structure of seven strings. JNA maps each Java String field to a pointer to a NUL-terminated
 * char buffer rather than to an inline array, so the native side sees seven pointers in
 * getFieldOrder's order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_EnvironmentVariables  extends Structure{
	//设备序列号。
	public String device_no;
	//软件版本号。
	public String soft_version;
	//硬件型号。
	public String model_version;
	//地图数据版本号。
	public String district_db_version;
	//产品ID。
	public String product_id;
	//引擎资源路径。
	public String engine_assets_path;
	//主存储路径。
	public String main_storage_path;
	

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("device_no","soft_version"
				,"model_version","district_db_version",
				"product_id","engine_assets_path",
				"main_storage_path");
	}

}

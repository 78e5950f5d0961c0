/*
 * Binds the native Engine library's user-data functions through JNA: software version, declaration
 * acceptance, saved memo points, itinerary anchors grouped by date, search history and a few
 * stored options. Results come back through caller-allocated structures, arrays and IntByReference
 * counters, with the int return as a status. PIF_UD_GetItineraryAnchorDateList is the exception:
 * it returns an engine-allocated date list through a PointerByReference, which
 * PIF_UD_DestoryItineraryAnchorDateList releases.
 */
package com.priratia.travel.Engine.Interface;

import com.priratia.travel.Engine.Interface.Type.PIF_UD_InputSearchHist_t;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_ItineraryAnchor;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_Point_t;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_SortParam_t;
import com.priratia.travel.Engine.Interface.Type.StdTime_t;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

/**
 * JNA binds each method to the exported C function of exactly the same name, so renaming a method
 * breaks the binding. Under JNA's default mapping, boolean travels as a 32-bit int and char as
 * wchar_t. A Structure array such as the one given to PIF_UD_GetMemoPointList must occupy
 * contiguous memory, which Structure.toArray provides.
 */
public interface IF_EDB extends Library
{
	public static final String ENGINE_LIBRARY_NAME = "Engine";
	/**
	 * A separate proxy over the same Engine library as IF_Diag and IF_Download; JNA keeps one
	 * NativeLibrary per library name.
	 */
	IF_EDB INSTANCE = (IF_EDB) Native.loadLibrary(ENGINE_LIBRARY_NAME,IF_EDB.class);

	//设置软件版本
	public int  PIF_iSetSoftVersion(String app_version);
	//获取软件版本
	public int  PIF_iGetSoftVersion(byte[] app_version);
	//安装完成是否接受声明
	public int  PIF_SetAcceptDeclareForever(int is_accept_forever);
	//返回是否接受声明
	public int   PIF_IsAcceptDeclareForever();

	/**
	 * Integer on/off codes, 0 and 1, for the engine's switch-style settings.
	 */
	public static class _switch {
		public static int OFF = 0;///<定义开关状态.关;
		public static int ON = 1;///<定义开关状态.开.
	}

	/*用户数据互动函数*/
	//添加推荐点
	public int PIF_UD_AddMemoPoint(PIF_UD_Point_t pt, byte[] memo_id);
	//删除目的地推荐点/或者收藏夹
	public int PIF_UD_DeleteMemoPoint(int index);
	//根据id删除推荐点
	public int PIF_UD_DeleteMemoPointByID(byte[] id);
	//删除所有推荐点
	public int PIF_UD_DeleteAllMemoPoint();
	//根据id查找推荐点
	public int PIF_UD_GetMemoPointByID(byte[] memo_id, PIF_UD_Point_t pPt);
	//编辑推荐点（包含收藏）
	public int PIF_UD_EditMemoPoint(int index, PIF_UD_Point_t pt);
	//是否有相同的推荐点
	public int PIF_bHaveSameMemoPoint(PIF_UD_Point_t pt, byte[] id);
	//获取某个推荐点 根据序号
	public int PIF_UD_GetMemoPoint(int index, PIF_UD_Point_t pPt);
	//获取推荐点个数
	public int PIF_UD_GetMemoPointCount(IntByReference p_count);
	//获取推荐点容量信息
	public int PIF_GetMemoPointCapacityInfo( IntByReference p_point_capacity,IntByReference count);
	//销毁推荐点列表
	public int PIF_UD_DestroyMemoPointList();
	//获得收藏夹/推荐点列表；
	public int PIF_UD_GetMemoPointList(int start_index, int count_to_get, int point_catagray, IntByReference p_count, PIF_UD_Point_t[] p_point_list);
	//获得收藏夹/推荐点个数 与GetMemoPointList相对应；
	public int PIF_UD_GetMemoPointCountInList(IntByReference p_count);
	//收藏夹列表进行排序
	public int PIF_UD_MakeMemoPointList(PIF_UD_SortParam_t pt_sort_param,int auto_make_sort_param);

	/*行程，行程日期列表，行程锚点*/
	public static int PIF_UD_ITINERARY_ANCHOR_MAX_COUNT     = 20;  // 20个目的地
	/**
	 * Per the accompanying comments, one date holds at most 20 anchors and a date list spans at
	 * most 42 days. These bound the caller-allocated arrays passed to the list functions, whose
	 * actual fill count comes back through p_size.
	 */
	public static int PIF_UD_ITINERARY_DATE_LIST_MAX_COUNT  = 42;// 最大值为42天

	// 行程日期列表及锚点
	//获取行程 这一段时间内有行程锚点的日期列表
	public int  PIF_UD_GetItineraryDateList(StdTime_t pt_start_date, StdTime_t pt_end_date, StdTime_t []pt_date_list, IntByReference p_size);
	//将某个行程锚点添加到某个日期的行程里
	public int  PIF_UD_AddItineraryAnchor(StdTime_t pt_date, PIF_UD_ItineraryAnchor pt_itinerary_anchor);
	//将指定行程点从当前日期列表项挪至指定日期列表项;
	public int  PIF_UD_MoveItineraryAnchorToDate(StdTime_t pt_date, byte[] p_anchor_id);
	//插入;插入于anchor2前;
	public int  PIF_UD_MoveItineraryAnchorToPre(StdTime_t pt_date_src, StdTime_t pt_date_dst, byte[] p_anchor_id, byte[] p_id);
	//根据id删除行程锚点;
	public int  PIF_UD_RemoveItineraryAnchor(byte[] id);
	//清除指定日期的所有锚点信息;
	public int  PIF_UD_RemoveItineraryAnchorOnDate(StdTime_t pt_date);
	//判断某一天的锚点是否存在，并返回该锚点;
	public int  PIF_UD_IsExistItineraryAnchorOnDate(StdTime_t pt_date, PIF_UD_ItineraryAnchor pt_itinerary_anchor);
	//判断某一天的锚点是否已经满了;
	public boolean  PIF_UD_IsItineraryAnchorFull(StdTime_t pt_date);
	//获取指定日期行程点列表;
	public int  PIF_UD_GetItineraryAnchorList(StdTime_t pt_date, PIF_UD_ItineraryAnchor []pt_itinerary_anchors, IntByReference p_size);

	/**
	 * The remaining room for anchors on pt_date comes back through the two counters the engine
	 * writes.
	 */
	public int  PIF_UD_GetItineraryAnchorCapacityInfo(StdTime_t pt_date, IntByReference p_remain_capacity, IntByReference p_remain_count);
	/**
	 * Category codes for an itinerary anchor: unknown 0, POI 1, user-defined 2.
	 */
	public static class PIF_UD_ItineraryCategory
	{
		public static final int PIF_UD_ITINERARY_UNKNOWN         = 0;//未定义
		public static final int PIF_UD_ITINERARY_CATEGORY_POI    = 1;//POI
		public static final int PIF_UD_ITINERARY_CATEGORY_CUSTOM = 2;//自定义
	};
	//获取行程锚点日期列表;
	public int  PIF_UD_GetItineraryAnchorDateList(StdTime_t pt_start_date, char []flag_list, boolean forward , boolean include_start_plus, int max_count, PointerByReference p_p_date_list, IntByReference p_count);
	//销毁日期列表;
	public void  PIF_UD_DestoryItineraryAnchorDateList(PointerByReference p_date_list );

	/*搜索历史相关函数*/
	//添加历史搜索点
	public int  PIF_UD_AddSearchInputHist(PIF_UD_InputSearchHist_t pt_input_search_hist);
	//删除所有历史搜索条目
	public int  PIF_UD_DeleteSearchInputHistAll();
	//获得搜索历史列表；
	public int  PIF_UD_GetSearchInputList(int start_index, int count, IntByReference p_size, PIF_UD_InputSearchHist_t p_input_search_hist);
	//获得搜索历史条目数；
	public int  PIF_UD_GetSearchInputCount(IntByReference p_count);
	//设置搜索区域
	public int  PIF_UD_SetSearchArea(int area);
	//查询搜索区域
	public int  PIF_UD_GetSearchArea(IntByReference map_data_type);

	//恢复出厂设置
	public int  PIF_RevertToDefault();

	//设置是否显示多语言参考词
	public int  PIF_SetIsShowMultiLanguageReferrenceWords(int new_value);
	//获取是否显示多语言参考词
	public int  PIF_GetIsShowMultiLanguageReferrenceWords(IntByReference p_result);

	//设置是否仅在WIFI下下载
	public int  PIF_SetOnlyInWIFIModeDownloadOption(int new_option);
	//取得是否仅在WIFI下下载
	public int  PIF_GetOnlyInWIFIModeDownloadOption(IntByReference p_result);
}

/*
 * Wraps native user-data functions reached through IF_EDB.INSTANCE: memo points, search-input
 * history, search area, itinerary anchors by date, software version and several on/off settings.
 * Each method builds JNA structures or IntByReference out-parameters from Java values, calls the
 * native function, and turns the results into ints, strings or lists. One shared instance is
 * handed out by getInstance. Adding a memo point checks capacity first, then duplicates, and only
 * then inserts. List reads fetch the count first so the native buffer is large enough.
 */
package com.priratia.travel.api.edb;

import com.priratia.travel.Engine.Interface.IF_EDB;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.PIF_LanguageWords;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_InputSearchHist_t;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_ItineraryAnchor;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_Point_t;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_SortParam_t;
import com.priratia.travel.Engine.Interface.Type.StdTime_t;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.sun.jna.ptr.IntByReference;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class EDBUserdata {
	private static EDBUserdata edbUserdata;
	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static EDBUserdata getInstance(){
		if(edbUserdata==null){
			edbUserdata=new EDBUserdata();
		}
		return edbUserdata;
	}
	
   /* 功能：查询足迹、收藏夹、常去地点和备忘录的已用点个数和可放点总个数 
    * 返回：[0]足迹、收藏夹、常去地点和备忘录的已用点个数和、[1]足迹、收藏夹、常去地点和备忘录的可放点总个数
    */
   public int[] PIF_GetMemoPointCapacityInfo(){
       // Both counts come back through IntByReference out-parameters. The native return code is
       // not checked.
       IntByReference piUsedRecCnt 		    = new IntByReference();
       IntByReference piTotalRecCnt 		           = new IntByReference();;
       IF_EDB.INSTANCE.PIF_GetMemoPointCapacityInfo(piUsedRecCnt, piTotalRecCnt);
       
       int[] data = new int[2];
       data[0] =  piUsedRecCnt.getValue();
       data[1] =  piTotalRecCnt.getValue();
       
       return data;
   }	
   
   /* 功能：添加备忘录点，已有相同点时不添加。
    * 返回：0:成功
 *        -3：容量已满
 *        -2：已经有相同点
    */
   public static final int HaveSamePoint = -2;
   public static final int CAPACITY_FULL = -3;
   /**
    * Steps run in a fixed order: capacity check, duplicate check, insert. A full store therefore
    * reports CAPACITY_FULL even when the point is also a duplicate. Example: 200 used of 200 total
    * returns -3 without calling the native duplicate check.
    */
   public int PIF_UD_AddMemoPoint(PIF_UD_Point_t pstPnt){
	   
	   int result = 0;
	   
	   int[] capacity = PIF_GetMemoPointCapacityInfo();
	   
	   if(capacity[0] == capacity[1])  {
		   result = CAPACITY_FULL;
	   } else { 
		   // This 33-byte buffer goes to the duplicate check and then to the add call, so whatever
		   // the check writes into it reaches the insert.
		   byte[] _id = new byte[33];
		   int isHaveSame = IF_EDB.INSTANCE.PIF_bHaveSameMemoPoint(pstPnt, _id);
		   
		   // Only a result of exactly 1 counts as a duplicate; any other value goes on to the
		   // insert.
		   if(isHaveSame == 1){			   
			   result = HaveSamePoint;
		   } else { 
			   // The native result is returned unchanged, so its own status codes reach the
			   // caller.
			   result = IF_EDB.INSTANCE.PIF_UD_AddMemoPoint(pstPnt, _id);
		   }
	   }
	   
	   return result;
   }
	
   /**
    * Runs the same duplicate test as PIF_UD_AddMemoPoint but returns only -2 or 0. The id written
    * into the local buffer is discarded.
    */
   public int PIF_bHaveSameMemoPoint(PIF_UD_Point_t pstPnt){
	   byte[] _id = new byte[33];
	   int result = 0;
	   int isHaveSame = IF_EDB.INSTANCE.PIF_bHaveSameMemoPoint(pstPnt, _id);
	   
	   if(isHaveSame == 1){			   
		   result = HaveSamePoint;
	   } else { 
		   result = 0;
	   }
	   
	   return result;
   }
   
   /* 功能：修改备忘录数据成员
    * 返回：0:成功,-1:错误，不存在备忘录点
    */
   public int PIF_UD_EditMemoPoint(int uiIdx, PIF_UD_Point_t pstPnt){
	   return	IF_EDB.INSTANCE.PIF_UD_EditMemoPoint(uiIdx,pstPnt);
   }
   
   
   /* 功能：删除备忘录数据成员
    * 返回： 0:成功,-1:无效参数，-2：错误，不存在备忘录点
    */
   public int PIF_UD_DeleteMemoPoint(int uiIdx){
	   return IF_EDB.INSTANCE.PIF_UD_DeleteMemoPoint(uiIdx);
   }
   
   /* 功能:  获取备忘录点
    */
   PIF_UD_Point_t PIF_UD_GetMemoPoint(int uiPntIdx){
	   PIF_UD_Point_t	pstPnt = new PIF_UD_Point_t();
	   
	   IF_EDB.INSTANCE.PIF_UD_GetMemoPoint(uiPntIdx, pstPnt);
	   
	   return pstPnt;
   }
   
   /* 功能：清空所有备忘录点
    * 返回：0：成功，－1：无备忘录点，－2：删除失败
    */
   public int PIF_UD_DeleteAllMemoPoint(){
	   return IF_EDB.INSTANCE.PIF_UD_DeleteAllMemoPoint();
   }
   
   /* 功能：生成备忘录点排序信息表
    * 返回: 0
    */
   public int PIF_UD_MakeMemoPointList(){
	   // Sort type 3 and the second argument 1 are fixed values. The native result is ignored and
	   // 0 is always returned.
	   PIF_UD_SortParam_t	pstSortParam = new PIF_UD_SortParam_t();
	   pstSortParam.enSortType = 3;
	   
	   IF_EDB.INSTANCE.PIF_UD_MakeMemoPointList(pstSortParam, 1);
	   
	   return 0;
   }
   
   /* 功能：删除备忘录点排序信息表
    * 返回：0：成功  <0：删除失败
    */
   public int PIF_UD_DestroyMemoPointList(){
	   return IF_EDB.INSTANCE.PIF_UD_DestroyMemoPointList();
   }
   
   
   public int PIF_UD_GetMemoPointCount(){
	   // The count arrives through an out-parameter; the native status is not checked.
	   IntByReference puiCount = new IntByReference();
	   IF_EDB.INSTANCE.PIF_UD_GetMemoPointCount(puiCount);
	   
	   return puiCount.getValue();
   }

   /* 功能：获取备忘录点列表，个数不超过备忘录点总数
    */
   public List<UserMark> PIF_UD_GetMemoPointList(int startIndex, int uiMaxCnt){
	   
	   int totalCount = PIF_UD_GetMemoPointCount();
	   if(totalCount < 1)
		   return new ArrayList<UserMark>();
	   
	   if(uiMaxCnt > totalCount)
		   uiMaxCnt = totalCount;
	   
	   IntByReference puiCnt = new IntByReference();
	   
	   // toArray allocates one contiguous native block of totalCount records for the native side
	   // to write into. Any clamped request fits inside it.
	   PIF_UD_Point_t[] pstPntList = (PIF_UD_Point_t[])new PIF_UD_Point_t().toArray(totalCount);
	
	   IF_EDB.INSTANCE.PIF_UD_GetMemoPointList(startIndex, uiMaxCnt, totalCount, puiCnt, pstPntList);
	   
	   List<UserMark> list = new ArrayList<UserMark>();
	   // Taking the minimum means a reported count larger than requested never reads past what was
	   // asked for.
	   int filledCnt = Math.min(puiCnt.getValue(), uiMaxCnt);
	   for(int i = 0 ; i < filledCnt ; i++){
		   PIF_UD_Point_t pstPnt = pstPntList[i];
		   // read() copies the native memory written by the call into the Java fields. Each point
		   // is then added directly as a UserMark.
		   pstPnt.read();
		   list.add(pstPnt);
	   }
	   
	   return list;
   }
   
 
   
   /**
    * Pass-through that returns the raw native result and lets the caller supply and keep the id
    * buffer.
    */
   public int PIF_bHaveSameMemoPoint(PIF_UD_Point_t point,byte[] _id){
	   return IF_EDB.INSTANCE.PIF_bHaveSameMemoPoint(point,_id);
   }
   
   /* 功能：添加搜索输入历史记录点
    * 返回：>0：输入记录点表里的记录序号
    */
   public int PIF_UD_AddSearchInputHist(String iuputsearch){
	   // The string is encoded in the platform default charset and copied into acInputString. An
	   // encoded length longer than that array makes System.arraycopy throw
	   // IndexOutOfBoundsException.
	   PIF_UD_InputSearchHist_t pstInputSearchHistRec = new PIF_UD_InputSearchHist_t();
	   
	   System.arraycopy(iuputsearch.getBytes(), 0, pstInputSearchHistRec.acInputString, 0, iuputsearch.getBytes().length);
	   
	   return IF_EDB.INSTANCE.PIF_UD_AddSearchInputHist(pstInputSearchHistRec);
   }
   
   /* 功能：删除搜索输入历史数据
    * 返回：-1：失败
    */
   public int PIF_UD_DeleteSearchInputHistAll(){
	   return IF_EDB.INSTANCE.PIF_UD_DeleteSearchInputHistAll();
   } 
   
   
   /* 功能：获取最近搜索输入记录总数
    * 返回：-1：失败
    */
   public int PIF_UD_GetSearchInputCount(){
	   IntByReference piValidCount = new IntByReference();
	   IF_EDB.INSTANCE.PIF_UD_GetSearchInputCount(piValidCount);
	   
	   return piValidCount.getValue();
   }
   /**
    * Reads one entry per native call, asking for index i with a count of 1 into a new structure
    * each time. trim() removes trailing zero bytes and whitespace. Per-call status and
    * piValidCount are not checked, so one string is added for every index below the total.
    */
   public List<String> PIF_UD_GetSearchInputList(){
	   List<String> list = new ArrayList<String>();
	   
	   int iMaxCount = PIF_UD_GetSearchInputCount();
	   PIF_UD_InputSearchHist_t pstDataList = null;
	   if(iMaxCount < 1)
		   return list;
	   IntByReference piValidCount = new IntByReference();
	   for(int i = 0 ;i < iMaxCount ;i++){
		    pstDataList = new PIF_UD_InputSearchHist_t();
	   		IF_EDB.INSTANCE.PIF_UD_GetSearchInputList(i,1,piValidCount,pstDataList);
	   		list.add((new String(pstDataList.acInputString)).trim());
	   		
	   }
	   
	   return list;
   }
    public int PIF_UD_SetSearchArea(int lSearchAearAddressCode){
    	return IF_EDB.INSTANCE.PIF_UD_SetSearchArea(lSearchAearAddressCode);
    }
    public int PIF_UD_GetSearchArea(){
    	// The area code comes back through an out-parameter; the native status is not checked.
    	IntByReference plSearchAearAddressCode = new IntByReference();
    	IF_EDB.INSTANCE.PIF_UD_GetSearchArea(plSearchAearAddressCode);
    	return plSearchAearAddressCode.getValue();
    }
    public boolean PIF_UD_IsItineraryAnchorFull(LocalDate selectDay){
    	// Only year, month and day are set. The casts keep 16 and 8 bits, which fit years up to
    	// 32767 and every month and day.
    	StdTime_t stdTime_t = new  StdTime_t();
    	stdTime_t.Year = (short)selectDay.getYear();
    	stdTime_t.Month = (byte)selectDay.getMonthOfYear();
    	stdTime_t.Day = (byte)selectDay.getDayOfMonth();
    	return IF_EDB.INSTANCE.PIF_UD_IsItineraryAnchorFull(stdTime_t);
    }
    
    
    public int PIF_UD_MoveItineraryAnchorToPre(PIF_UD_ItineraryAnchor anchor_from,PIF_UD_ItineraryAnchor anchor_to){
    	// Both anchors must be non-null, because their date and _id fields are read directly.
    	return IF_EDB.INSTANCE.PIF_UD_MoveItineraryAnchorToPre(anchor_from.date,anchor_to.date,anchor_from._id,anchor_to._id);
    }
    
    public int PIF_UD_RemoveItineraryAnchor(PIF_UD_ItineraryAnchor data){
    	return IF_EDB.INSTANCE.PIF_UD_RemoveItineraryAnchor(data._id);
    }
    
    public int PIF_UD_AddItineraryAnchor(LocalDate selectDay ,UserMark userMark){
    	// Delegates with the mark's name and location.
    	return PIF_UD_AddItineraryAnchor(selectDay ,userMark.getPoiName(),userMark.getStLocation());
    	
    }
    /**
     * The name is stored through set_cn and the category is fixed at 2. That is the same category
     * PIF_UD_IsExistItineraryAnchorOnDate sets on its probe anchor, so the two must change
     * together.
     */
    public int PIF_UD_AddItineraryAnchor(LocalDate selectDay ,String name,GeoLocation_t geoLocation_t){
    	StdTime_t stdTime_t = new  StdTime_t();
    	stdTime_t.Year = (short)selectDay.getYear();
    	stdTime_t.Month = (byte)selectDay.getMonthOfYear();
    	stdTime_t.Day = (byte)selectDay.getDayOfMonth();
    	
    	PIF_UD_ItineraryAnchor pif_ud_itineraryAnchor = new PIF_UD_ItineraryAnchor();
    	pif_ud_itineraryAnchor.date = stdTime_t;
    	pif_ud_itineraryAnchor.name = new PIF_LanguageWords();
    	pif_ud_itineraryAnchor.name.set_cn(name);
    	pif_ud_itineraryAnchor.setLoc(geoLocation_t);
    	pif_ud_itineraryAnchor.category = 2;
    	int result=IF_EDB.INSTANCE.PIF_UD_AddItineraryAnchor(stdTime_t, pif_ud_itineraryAnchor);
    	return result;
    }
       
    
    public List<PIF_UD_ItineraryAnchor> PIF_UD_GetItineraryAnchorList(LocalDate localDate){
    	StdTime_t date = new StdTime_t();
    	date.Year = (short)localDate.getYear();
    	date.Month = (byte)localDate.getMonthOfYear();
    	date.Day = (byte)localDate.getDayOfMonth();
    	
    	// The native call writes into one contiguous block of 20 anchors and reports through count
    	// how many are valid. Only the first count entries are copied to the list.
    	PIF_UD_ItineraryAnchor[]	anchor_list = (PIF_UD_ItineraryAnchor[])new PIF_UD_ItineraryAnchor().toArray(20);
    	IntByReference count = new IntByReference();
    	
    	IF_EDB.INSTANCE.PIF_UD_GetItineraryAnchorList(date, anchor_list, count);
    	
    	 List<PIF_UD_ItineraryAnchor> list = new ArrayList<PIF_UD_ItineraryAnchor>() ;
    	 for(int i = 0 ;i < count.getValue() ;i++)
    		 list.add(anchor_list[i]);
    	 
    	 return list;
    }
    
    /**
     * Returns the dates between from and to as strings. Month 3 and day 7 are zero-padded to 03
     * and 07 by the %02d fields.
     */
    public List<String> PIF_UD_GetItineraryDateList( LocalDate from,   LocalDate to){
    	
    	StdTime_t start_date = new StdTime_t();
    	start_date.Year = (short)from.getYear();
    	start_date.Month = (byte)from.getMonthOfYear();
    	start_date.Day = (byte)from.getDayOfMonth();
		    	
    	StdTime_t end_date = new StdTime_t();
    	end_date.Year = (short)to.getYear();
    	end_date.Month = (byte)to.getMonthOfYear();
    	end_date.Day = (byte)to.getDayOfMonth();
    	
    	// A buffer of 20 dates in one contiguous block, read up to the count the native side
    	// reports.
    	StdTime_t[]	date_list = (StdTime_t[])new StdTime_t().toArray(20);
    	IntByReference count = new IntByReference();
    	
    	IF_EDB.INSTANCE.PIF_UD_GetItineraryDateList(start_date, end_date, date_list, count);
    	List<String> list = new ArrayList<String>() ;
    	for(int i = 0 ;i < count.getValue() ;i++){
    		
    		list.add(String.format("%d-%02d-%02d", date_list[i].Year, date_list[i].Month, date_list[i].Day));
    	}
    	
    	return list;
    }

    
    /**
     * Builds a probe anchor with the name, location and category 2 used when adding. Any non-zero
     * native result counts as present.
     */
    public boolean PIF_UD_IsExistItineraryAnchorOnDate(LocalDate today , String name , GeoLocation_t geoLocation_t){
    	
    	PIF_UD_ItineraryAnchor anchor = new PIF_UD_ItineraryAnchor();
    	PIF_LanguageWords pif_languageWords = new PIF_LanguageWords();
    	pif_languageWords.set_cn(name);
    	anchor.setName(pif_languageWords);
    	anchor.setLoc(geoLocation_t);
    	StdTime_t date = new StdTime_t();
    	date.Year = (short)today.getYear();
    	date.Month = (byte)today.getMonthOfYear();
    	date.Day = (byte)today.getDayOfMonth();
    	
		anchor.setCategory(2);
    	int i = IF_EDB.INSTANCE.PIF_UD_IsExistItineraryAnchorOnDate(date, anchor);
    	
    	return i == 0 ? false : true;
    }

    /**
     * 设置软件版本号
     * @param pcSoftVer 软件版本号
     * @return int 返回执行结果 0成功
     */
    public int PIF_iSetSoftVersion(String pcSoftVer) {
        return IF_EDB.INSTANCE.PIF_iSetSoftVersion(pcSoftVer);
    }


    /**
     * 获取软件版本号
     */
    public String PIF_iGetSoftVersion() {
        // The version is read into a 64-byte buffer and decoded with the default charset. trim()
        // strips the zero bytes left after the text.
        byte[] pcSoftVer = new byte[64];
        IF_EDB.INSTANCE.PIF_iGetSoftVersion(pcSoftVer);
        String str =new String(pcSoftVer).trim();
        return str;
    }
    
    
    
    /*
     * 恢复出厂设置
     */
    public int PIF_RevertToDefault() {
    	return IF_EDB.INSTANCE.PIF_RevertToDefault();
    }
    
    public int PIF_SetOnlyInWIFIModeDownloadOption(int _switch){
    	return IF_EDB.INSTANCE.PIF_SetOnlyInWIFIModeDownloadOption(_switch);
    }
    
    
    /* 获取是否只在WIFI模式下下载语音或地图.
    * 功能：获取是否只在WIFI模式下下载语音或地图。
    * 返回：0：关闭，1：开启
    */
   public int PIF_GetOnlyInWIFIModeDownloadOption(){
	   // The setting comes back through an out-parameter; the native status is ignored.
	   IntByReference _switch = new IntByReference();
	   IF_EDB.INSTANCE.PIF_GetOnlyInWIFIModeDownloadOption(_switch);
	   return _switch.getValue();
   }
   
   /* 设置 多语言参考字.
    * 功能：设置是否显示多语言参考语字
    * 返回：0 成功 其它：失败
    */
   public int PIF_SetIsShowMultiLanguageReferrenceWords(int _switch){
   	  return IF_EDB.INSTANCE.PIF_SetIsShowMultiLanguageReferrenceWords(_switch);
   }

   /* 获取多语言参考字 .
    * 功能：获取是否显示多语言参考语字
    * 返回：0：关闭，1：开启
    */
   public int PIF_GetIsShowMultiLanguageReferrenceWords(){
	
	   // The setting comes back through an out-parameter; the native status is ignored.
	   IntByReference _switch = new IntByReference();
	   IF_EDB.INSTANCE.PIF_GetIsShowMultiLanguageReferrenceWords(_switch);
	   
	   return _switch.getValue();
   }
   
   /*
    * 是否接受服务条款
    */
   public boolean getIsAccept(){
	   // Acceptance is stored as IF_EDB._switch.OFF. setIsAccept writes OFF for true and ON for
	   // false, and this getter tests for OFF, so the two methods must change together.
	   return  IF_EDB.INSTANCE.PIF_IsAcceptDeclareForever() == IF_EDB._switch.OFF;
   }
   
   public void setIsAccept(boolean isAccept){
	   IF_EDB.INSTANCE.PIF_SetAcceptDeclareForever(isAccept?IF_EDB._switch.OFF:IF_EDB._switch.ON);
   }
   
   /**
    * Plain int constants rather than a Java enum. COUNT equals the number of types numbered 0 to
    * 4, so a real type t satisfies 0 <= t < PIF_UD_POINT_TYPE_COUNT, and NONE (-1) falls outside
    * that range.
    */
   public class CommonPointTypeEnum{
	    public static final int	PIF_UD_POINT_TYPE_NONE  	    = -1;       /**< 无意义 */
	    public static final int	PIF_UD_POINT_TYPE_HOME      	   = 0; 	/**<	家 */	
	    public static final int	PIF_UD_POINT_TYPE_MEMO      	   = 1;		/**<	备忘录点 */
	    public static final int	PIF_UD_POINT_TYPE_FAVOR     	   = 2; 	/**<	收藏点 */
	    public static final int	PIF_UD_POINT_TYPE_EEYE      	   = 3; 	/**<	电子眼点 */
	    public static final int	PIF_UD_POINT_TYPE_COURSE       = 4; 	/**<	足迹 */


	    public static final int	PIF_UD_POINT_TYPE_COUNT	   = 5; 		/**<	总数 */
	    
	}

}

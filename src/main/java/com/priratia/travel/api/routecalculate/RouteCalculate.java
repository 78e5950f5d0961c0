/*
 * Exposes the native route-calculation engine, reached through the JNA binding
 * IF_RouteCalculate.INSTANCE, as a singleton of plain Java methods for editing destination points,
 * starting calculations, querying results and changing calculation settings. Each method does one
 * of two things. It either passes its arguments straight through and returns the engine's int
 * code, or it allocates a JNA structure or by-reference holder, lets the engine fill it, and
 * copies the fields into the model classes of the mode package. The wrapper keeps no state of its
 * own beyond the singleton, so a getter reflects whatever earlier setter and calculation calls
 * left in the engine. No call order is checked here, and most getters ignore the engine's return
 * code, which leaves a holder's initial value in place when the engine writes nothing.
 */
package com.priratia.travel.api.routecalculate;

import com.priratia.travel.Engine.Interface.IF_RouteCalculate;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.GeoRect_t;
import com.priratia.travel.Engine.Interface.Type.PIF_AllCoursePoint_t;
import com.priratia.travel.Engine.Interface.Type.PIF_CircuityDistList_t;
import com.priratia.travel.Engine.Interface.Type.PIF_CircuityPointList_t;
import com.priratia.travel.Engine.Interface.Type.PIF_CoursePoint_t;
import com.priratia.travel.Engine.Interface.Type.PIF_DestEditPoint_t;
import com.priratia.travel.Engine.Interface.Type.PIF_MultiRouteInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_RoutePointInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_SegmentInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_SegmentPointInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_SingleRouteInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_UFOInfo_t;
import com.priratia.travel.Engine.Interface.Type.TypeDef;
import com.priratia.travel.api.model.GeoRect;
import com.priratia.travel.api.routecalculate.mode.AllCoursePoint;
import com.priratia.travel.api.routecalculate.mode.CircuityPoint;
import com.priratia.travel.api.routecalculate.mode.CircuityPointList;
import com.priratia.travel.api.routecalculate.mode.DestEditPoint;
import com.priratia.travel.api.routecalculate.mode.GetSegmentInfo;
import com.priratia.travel.api.routecalculate.mode.MultiRouteInfo;
import com.priratia.travel.api.routecalculate.mode.RouteInfo;
import com.priratia.travel.api.routecalculate.mode.RoutePointInfo;
import com.priratia.travel.api.routecalculate.mode.SegmentInfo;
import com.priratia.travel.api.routecalculate.mode.SegmentPointInfo;
import com.priratia.travel.api.routecalculate.mode.SingleRouteInfo;
import com.priratia.travel.api.routecalculate.mode.UFOInfo;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

public class RouteCalculate {
	
    /**
     * The single instance handed out by getInstance. It is created on the first call through a
     * plain null check with no locking, and the shown code never replaces it afterwards.
     */
    private static RouteCalculate routeCalculate;
    
    public static RouteCalculate getInstance() {
    	if (routeCalculate == null) {
    		routeCalculate = new RouteCalculate();
    	}
    	return routeCalculate;
    }
    /**开始编辑
     * @return 0: 函数成功执行，1： 函数执行失败
     */
    public int PIF_DE_StartEdit() {
    	// Returns the engine's code unchanged. The wrapper does not track whether an edit session
    	// is open, so nothing here stops the edit methods below from being called without it.
    	return  IF_RouteCalculate.INSTANCE.PIF_DE_StartEdit();
    }
    /**添加编辑点
     * @param destEditPoint 目的点
     * @return 0: 函数成功执行，1： 函数执行失败
     */
    public int PIF_DE_AddDestPoint(DestEditPoint destEditPoint) {
    	// Copies every field of the model into a fresh native struct, including the calculation
    	// condition, which PIF_DE_IsExistDest leaves unset. The two location fields are read
    	// directly rather than through getters.
    	PIF_DestEditPoint_t dep = new PIF_DestEditPoint_t();
    	dep.bIsValid = destEditPoint.getbIsValid();
		dep.ulDestNo = destEditPoint.getUlDestNo();
		dep.bIsUsable = destEditPoint.getbIsUsable();
		dep.bIsArrival = destEditPoint.getbIsArrival();
		dep.bIsTemp = destEditPoint.getbIsTemp();
		dep.ulAppendAtti = destEditPoint.getUlAppendAtti();
		dep.stAbsLocation = destEditPoint.stAbsLocation;
		dep.stGuideLocation = destEditPoint.stGuideLocation;
		dep.acName = destEditPoint.getAcName();
		dep.usCalcAppendCondtion = destEditPoint.getUsCalcAppendCondtion();
		dep.lAddrCode = destEditPoint.getlAddrCode();
		dep.enCalcCondition = destEditPoint.getCalcCondition();
    	// The struct is input only; nothing is read back from it after the call, and the engine's
    	// result code is returned as is.
    	return IF_RouteCalculate.INSTANCE.PIF_DE_AddDestPoint(dep);
    }
    /**得到所有编辑点 
     * @param ulInCount  编辑地点缓冲区内的缓冲区个数
     * @param pulOutCount  编辑点缓冲区内返回编辑点的实际个数.
     * @return 编辑点信息
     */
    public DestEditPoint PIF_DE_GetAllDestPoint(int ulInCount,int pulOutCount) {
    	DestEditPoint pdestEditPoints = new DestEditPoint();
    	PIF_DestEditPoint_t dep = new PIF_DestEditPoint_t();
    	// Receives the number of points the engine actually wrote. It starts at 0, so if the
    	// engine never sets it the method returns null.
    	IntByReference mt = new IntByReference();
    	
    	 // The engine's return code is not examined here. The outcome depends on ulInCount and on
    	 // the count the engine writes into mt.
    	 if (ulInCount > 1) {
    		 dep.toArray(ulInCount);
    	 }
    	 IF_RouteCalculate.INSTANCE.PIF_DE_GetAllDestPoint(dep, ulInCount, mt);
    	 
    	 // Returns null when ulInCount or the count in mt is 0. Otherwise only the first struct dep
    	 // is copied out.
    	 if(ulInCount !=0 && mt.getValue() !=0){
    		 // Example: ulInCount 4 with a reported count of 3 gives one model holding the first
    		 // point, while a reported count of 0 gives null. enCalcCondition is not copied back
    		 // into the model.
    		 pdestEditPoints.setbIsValid(dep.bIsValid);
    		 pdestEditPoints.setUlDestNo(dep.ulDestNo);
    		 pdestEditPoints.setbIsUsable(dep.bIsUsable);
    		 pdestEditPoints.setbIsArrival(dep.bIsArrival);
    		 pdestEditPoints.setbIsTemp(dep.bIsTemp);
    		 pdestEditPoints.setUlAppendAtti(dep.ulAppendAtti);
    		 pdestEditPoints.setStAbsLocation(dep.stAbsLocation);
    		 pdestEditPoints.setStGuideLocation(dep.stGuideLocation);
    		 pdestEditPoints.setAcName(dep.getAcName());
    		 pdestEditPoints.setUsCalcAppendCondtion(dep.usCalcAppendCondtion);
    		 pdestEditPoints.setlAddrCode(dep.lAddrCode);
    		 
    	 }else {
    		 pdestEditPoints = null;
    	 }
		return pdestEditPoints;
    }
    /**得到编辑点
     * @param ulDestNo  目的点
     * @return 编辑点信息
     */
    public DestEditPoint PIF_DE_GetDestPoint(int ulDestNo) {
    	DestEditPoint pdestEditPoints = new DestEditPoint();
    	PIF_DestEditPoint_t dep = new PIF_DestEditPoint_t();

    	// The engine's return code is discarded, so an unknown ulDestNo still yields a model built
    	// from whatever the struct holds after the call, never null. PIF_DE_IsExidestEditPoint can
    	// be checked first.
    	IF_RouteCalculate.INSTANCE.PIF_DE_GetDestPoint(ulDestNo, dep);
    	
    	// Copies the same eleven fields as PIF_DE_GetAllDestPoint; the calculation condition is
    	// not read back here either.
    	pdestEditPoints.setbIsValid(dep.bIsValid);
    	pdestEditPoints.setUlDestNo(dep.ulDestNo);
    	pdestEditPoints.setbIsUsable(dep.bIsUsable);
    	pdestEditPoints.setbIsArrival(dep.bIsArrival);
    	pdestEditPoints.setbIsTemp(dep.bIsTemp);
    	pdestEditPoints.setUlAppendAtti(dep.ulAppendAtti);
    	pdestEditPoints.setStAbsLocation(dep.stAbsLocation);
    	pdestEditPoints.setStGuideLocation(dep.stGuideLocation);
    	pdestEditPoints.setAcName(dep.getAcName());
    	pdestEditPoints.setUsCalcAppendCondtion(dep.usCalcAppendCondtion);
    	pdestEditPoints.setlAddrCode(dep.lAddrCode);
    	
    	return pdestEditPoints;
    }
    /**设置ulDestNo目的点为可用点
     * @param ulDestNo 目的点
     * @return 设置结果 0:成功 1：失败
     */
    public int PIF_DE_SetDestPointUsable(int ulDestNo) {
    	// This and the three setters below forward ulDestNo unchanged and return the engine's
    	// code; no range check on the number is made in this class.
    	return IF_RouteCalculate.INSTANCE.PIF_DE_SetDestPointUsable(ulDestNo);
    }
    /**设置ulDestNo目的点为不可用点
     * @param ulDestNo 目的点
     * @return 设置结果 0:成功 1：失败
     */
    public int PIF_DE_SetDestPointUnUsable(int ulDestNo) {
    	return IF_RouteCalculate.INSTANCE.PIF_DE_SetDestPointUnUsable(ulDestNo);
    }
    /**设置ulDestNo目的点为已经通过，通过后不引导
     * @param ulDestNo 目的点
     * @return 设置结果 0:成功 1：失败
     */
    public int PIF_DE_SetDestPointPassed(int ulDestNo) {
    	// The passed and unpassed flags are set through separate engine calls and read back with
    	// PIF_DE_IsDestPointPassed.
    	return IF_RouteCalculate.INSTANCE.PIF_DE_SetDestPointPassed(ulDestNo);
    }
    /**设置ulDestNo目的点为未通过
     * @param ulDestNo 目的点
     * @return 设置结果 0:成功 1：失败
     */
    public int PIF_DE_SetDestPointUnPassed(int ulDestNo) {
    	return IF_RouteCalculate.INSTANCE.PIF_DE_SetDestPointUnPassed(ulDestNo);
    }
    /**交换ulDestNoA和ulDestNoB号目的点,用来调整次序
     * @param int ulDestNoA
     * @param int ulDestNoB
     * @return 设置结果 0:成功 1：失败
     */
    public int PIF_DE_ExchangeDestPoint(int ulDestNoA,int ulDestNoB) {
    	// Both numbers go to the engine untouched. Swapping a number with itself or with an
    	// unknown number is not filtered here.
    	return IF_RouteCalculate.INSTANCE.PIF_DE_ExchangeDestPoint(ulDestNoA, ulDestNoB);
    }
    /**删除ulDestNoA号目的点 等于在编辑点中设置为不可用的原型
     * @param int ulDestNo
     * @return 设置结果 0:成功 1：失败
     */
    public int PIF_DE_DeleteDestPoint(int ulDestNo) {
    	return IF_RouteCalculate.INSTANCE.PIF_DE_DeleteDestPoint(ulDestNo);
    }
    /**把所有目的点全部删除,回到编辑起始时的状态
     * @return 设置结果 0:成功 1：失败
     */
    public int PIF_DE_DeleteAllDestPoint() {
    	return IF_RouteCalculate.INSTANCE.PIF_DE_DeleteAllDestPoint();
    }
    /**取消编辑
     * @param 设置结果 0:成功 1：失败
     */
    public int PIF_DE_CancelEdit() {
    	// Cancel and decide are separate engine calls, and the wrapper does not record which one
    	// ended the session.
    	return IF_RouteCalculate.INSTANCE.PIF_DE_CancelEdit();
    }
    /**确定编辑
     * @param 设置结果 0:成功 1：失败
     */
    public int PIF_DE_DecideEdit() {
    	return IF_RouteCalculate.INSTANCE.PIF_DE_DecideEdit();
    }
    /**变更目的点信息
     * @param 设置结果 0:成功 1：失败
     */
    public int PIF_DE_ChangeDestPointCalcCondition(int ulDestNo,
			TypeDef.PIF_CalcConditionEnum enCalcCondition, short usCalcAppendCondtion) {
    	return IF_RouteCalculate.INSTANCE.PIF_DE_ChangeDestPointCalcCondition(ulDestNo, enCalcCondition, usCalcAppendCondtion);
    }
    /**确定ulDestNo目的点是否可用
     * @param 设置结果 0:成功 1：失败
     */
    public boolean PIF_DE_IsDestPointUsable(int ulDestNo) {
    	int ret;
    	ret = IF_RouteCalculate.INSTANCE.PIF_DE_IsDestPointUsable(ulDestNo);
    	// Any non-zero engine value becomes true and 0 becomes false, so a code of 1 reads as
    	// usable. Every boolean method in this class uses the same mapping.
    	return ret == 0 ? false : true;
    }
    /**确定ulDestNo目的点是否被通过
     * @param 设置结果 0:成功 1：失败
     */
    public boolean PIF_DE_IsDestPointPassed(int ulDestNo) {
    	int ret;
    	ret = IF_RouteCalculate.INSTANCE.PIF_DE_IsDestPointPassed(ulDestNo);
    	return ret == 0 ? false : true;
    }
    /**确定ulDestNo目的点是否存在 
     * @param 设置结果 false：不存在 true:存在
     */
    public boolean PIF_DE_IsExidestEditPoint(int ulDestNo) {
    	int ret;
    	ret = IF_RouteCalculate.INSTANCE.PIF_DE_IsExistDestPoint(ulDestNo);
    	// Calls the engine's PIF_DE_IsExistDestPoint; 0 means the number is absent.
    	return ret == 0 ? false : true;
    }
    /**获得当前所有编辑点中编号最大的点号 (含无效点)
     * @return 点号，没有时none
     */
    public int PIF_DE_GetLastDestNum() {
    	// The engine's return code is ignored and the holder starts at 0, so an engine that writes
    	// nothing yields 0, which cannot be told apart from point number 0.
    	IntByReference num = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_DE_GetLastDestNum(num);
    	return num.getValue();
    }
    /**判断ulDestNo目的点是否与其它冲突
     * @param 设置结果false：冲突 true:不冲突
     */
    public boolean PIF_DE_IsExistDest(DestEditPoint pdestEditPoints) {
    	int ret;
    	// Builds the same struct as PIF_DE_AddDestPoint, except that enCalcCondition is left
    	// unset, and hands it to the engine's existence check.
    	PIF_DestEditPoint_t dep = new PIF_DestEditPoint_t();
    	dep.bIsValid = pdestEditPoints.getbIsValid();
		dep.ulDestNo = pdestEditPoints.getUlDestNo();
		dep.bIsUsable = pdestEditPoints.getbIsUsable();
		dep.bIsArrival = pdestEditPoints.getbIsArrival();
		dep.bIsTemp = pdestEditPoints.getbIsTemp();
		dep.ulAppendAtti = pdestEditPoints.getUlAppendAtti();
		dep.stAbsLocation = pdestEditPoints.stAbsLocation;
		dep.stGuideLocation = pdestEditPoints.stGuideLocation;
		dep.acName = pdestEditPoints.getAcName();
		dep.usCalcAppendCondtion = pdestEditPoints.getUsCalcAppendCondtion();
		dep.lAddrCode = pdestEditPoints.getlAddrCode();
    	ret = IF_RouteCalculate.INSTANCE.PIF_DE_IsExistDest(dep);
    	
    	return ret == 0 ? false :true;
    }
    /**设置偏离回避区域的计算标记
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_DE_SetCourseIgnoreAvoidAreaFlag(byte bIsIgnoreAvoidAreaFlag) {
    	return IF_RouteCalculate.INSTANCE.PIF_DE_SetCourseIgnoreAvoidAreaFlag(bIsIgnoreAvoidAreaFlag);
    }
    /**获得当前所有点中编号最大的点号 (含无效点)
     * @return  点的编号，没有时为 none
     */
    public int PIF_DE_GetLastDestNo() {
    	// Calls the same engine function as PIF_DE_GetLastDestNum, so the two methods return the
    	// same value.
    	IntByReference gldn = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_DE_GetLastDestNum(gldn);
    	return gldn.getValue();
    }
    /**得到所有点信息
     * @return  点信息
     */
    public AllCoursePoint PIF_GetAllCoursePoint() {
    	AllCoursePoint pstAllCPInfo = new AllCoursePoint();
    	PIF_AllCoursePoint_t acp = new PIF_AllCoursePoint_t();
    	
    	// The return code is ignored; the two array fields are taken from the struct as they stand
    	// after the call.
    	IF_RouteCalculate.INSTANCE.PIF_GetAllCoursePoint(acp);
    	
    	pstAllCPInfo.setAstCoursePoint(acp.astCoursePoint);
    	pstAllCPInfo.setAstAllDestPoint(acp.astAllDestPoint);
    	
    	return pstAllCPInfo;
    }
    /**得到ulDestNo对应的点信息
     * @return  点信息
     */
    public DestEditPoint PIF_GetCoursePoint(int ulDestNo) {
    	
    	DestEditPoint pstCoursePoint = new DestEditPoint();
    	PIF_CoursePoint_t dep = new PIF_CoursePoint_t();
    	// Reads a PIF_CoursePoint_t but returns it as a DestEditPoint, copying the same eleven
    	// fields as the edit-point getters. The engine's return code is not checked.
    	IF_RouteCalculate.INSTANCE.PIF_GetCoursePoint(ulDestNo, dep);
    	
    	pstCoursePoint.setbIsValid(dep.bIsValid);
    	pstCoursePoint.setUlDestNo(dep.ulDestNo);
    	pstCoursePoint.setbIsUsable(dep.bIsUsable);
    	pstCoursePoint.setbIsArrival(dep.bIsArrival);
    	pstCoursePoint.setbIsTemp(dep.bIsTemp);
    	pstCoursePoint.setUlAppendAtti(dep.ulAppendAtti);
    	pstCoursePoint.setStAbsLocation(dep.stAbsLocation);
    	pstCoursePoint.setStGuideLocation(dep.stGuideLocation);
    	pstCoursePoint.setAcName(dep.getAcName());
    	pstCoursePoint.setUsCalcAppendCondtion(dep.usCalcAppendCondtion);
    	pstCoursePoint.setlAddrCode(dep.lAddrCode);
    	return pstCoursePoint;
    }
    /**得到UFO位置
     * @return  点信息
     */
    public UFOInfo PIF_GetUFOInfo() {
    	UFOInfo pstUFOInfo = new UFOInfo();
    	PIF_UFOInfo_t ufoInfo_t = new PIF_UFOInfo_t();
    	IF_RouteCalculate.INSTANCE.PIF_GetUFOInfo(ufoInfo_t);
    	// Only stAbsPos is read from the struct into the model.
    	pstUFOInfo.setStAbsPos(ufoInfo_t.stAbsPos);
    	return pstUFOInfo;
    }
    /**获取UFO行驶道路状态
     */
	public void PIF_GetUFORunningStatus() {
		IntByReference gldn = new IntByReference();
		IF_RouteCalculate.INSTANCE.PIF_GetUFORunningStatus(gldn);
	return ;
	}
	/**获取UFO行驶悬速
	 */
	public void PIF_GetUFORunningSpeed() {
		ShortByReference st = new ShortByReference();
		IF_RouteCalculate.INSTANCE.PIF_GetUFORunningSpeed(st);
	return ;
	}
	/**设置停止路径计算标志
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_StopCalculate() {
    	// This call and the calculation triggers down to PIF_MultiRouteCalculate are bare forwards
    	// that return at once with the engine's code. Progress and outcome can be followed through
    	// PIF_GetCalcRate and the PIF_GetDestRouteCalc and PIF_GetAllDestRouteCalc getters.
    	return IF_RouteCalculate.INSTANCE.PIF_StopCalculate();
    }
    /**常规计算
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_RegularCalculate() {
    	return IF_RouteCalculate.INSTANCE.PIF_RegularCalculate();
    }
    /**路径重算
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_Recalculate() {
    	return IF_RouteCalculate.INSTANCE.PIF_Recalculate();
    }
    /**路径重算(演示用)
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_RecalculateForDemo() {
    	return IF_RouteCalculate.INSTANCE.PIF_RecalculateForDemo();
    }
    /**绕行计算
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_CircuityCalculate() {
    	return IF_RouteCalculate.INSTANCE.PIF_CircuityCalculate();
    }
    /**按无序方式重算全部目的地的路径
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_NoOrderCalculate() {
    	return IF_RouteCalculate.INSTANCE.PIF_NoOrderCalculate();
    }
    /**选择到达目的地路径
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_SelectCourse(int enCourseType) {
    	// enCourseType is a plain int here, not a TypeDef enum, and goes to the engine unchanged.
    	return IF_RouteCalculate.INSTANCE.PIF_SelectCourse(enCourseType);
    }
    /**按多条路径方式重算 全部目的地路径
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_MultiRouteCalculate() {
    	return IF_RouteCalculate.INSTANCE.PIF_MultiRouteCalculate();
    }
    /**当前位置被偏离后返回计算
     * @return 编辑点信息
     */
    public DestEditPoint PIF_ReturnCalculate() {

    	DestEditPoint destEditPoint = new DestEditPoint();
    	PIF_DestEditPoint_t pdep = new PIF_DestEditPoint_t();
    	// The engine fills pdep, whose fields are copied the same way as in the other edit-point
    	// getters. The engine's return code is not passed on.
    	IF_RouteCalculate.INSTANCE.PIF_ReturnCalculate(pdep);
    	
    	destEditPoint.setbIsValid(pdep.bIsValid);
    	destEditPoint.setUlDestNo(pdep.ulDestNo);
    	destEditPoint.setbIsUsable(pdep.bIsUsable);
    	destEditPoint.setbIsArrival(pdep.bIsArrival);
    	destEditPoint.setbIsTemp(pdep.bIsTemp);
    	destEditPoint.setUlAppendAtti(pdep.ulAppendAtti);
    	destEditPoint.setStAbsLocation(pdep.stAbsLocation);
    	destEditPoint.setStGuideLocation(pdep.stGuideLocation);
    	destEditPoint.setAcName(pdep.getAcName());
    	destEditPoint.setUsCalcAppendCondtion(pdep.usCalcAppendCondtion);
    	destEditPoint.setlAddrCode(pdep.lAddrCode);
		return destEditPoint;
    }
    /**获取位置返回点
     * @return 返回点位置
     */
    public GeoLocation_t PIF_GetReturnCalculatePos() {
    	GeoLocation_t geoLocation_t = new GeoLocation_t();
    	GeoLocation_t otherLocation = new GeoLocation_t();
    	
    	// The engine fills two locations, but only geoLocation_t reaches the caller.
    	IF_RouteCalculate.INSTANCE.PIF_GetReturnCalculatePos(geoLocation_t, otherLocation);
		return geoLocation_t;
    }
    /**距离道路很远时接近原来的路线进行计算
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_RestoreCalculate() {
    	return IF_RouteCalculate.INSTANCE.PIF_RestoreCalculate();
    }
    /**是否可以执行沿途绕行的标志。
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public boolean PIF_IsFrontageCircuityPossible() {
    	int ret;
    	ret = IF_RouteCalculate.INSTANCE.PIF_IsFrontageCircuityPossible();
    	return ret == 0 ? false : true;
    } 
    /** 用来设置沿途绕行计算的标志
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_FrontageCircuity() {
    	// This method does not check PIF_IsFrontageCircuityPossible; a caller that wants the check
    	// must make it first.
    	return IF_RouteCalculate.INSTANCE.PIF_FrontageCircuity();
    }
    /** 是否可以执行取消沿途绕行的标志。
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public boolean PIF_IsCancelFrontageCircuityPossible() {
    	int ret;
    	ret = IF_RouteCalculate.INSTANCE.PIF_IsCancelFrontageCircuityPossible();
    	return ret == 0 ? false : true;
    } 
    /** 用来执行取消沿途绕行的标志
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_CancelFrontageCircuity() {
    	// Likewise, PIF_IsCancelFrontageCircuityPossible is not consulted before the cancel is
    	// forwarded.
    	return IF_RouteCalculate.INSTANCE.PIF_CancelFrontageCircuity();
    }
    /** 删除部分经由路线路径数据
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_DeleteBackupCourse() {
    	return IF_RouteCalculate.INSTANCE.PIF_DeleteBackupCourse();
    }
    /** 删除部分路径数据
     * @param 设置结果 0: 函数执行有错误。 1： 函数执行正常
     */
    public int PIF_DeleteBackupCourseForDSMode() {
    	return IF_RouteCalculate.INSTANCE.PIF_DeleteBackupCourseForDSMode();
    }
     /**目的地车辆是否回避区域中
    * @param enCalcType 计算类型
    * @return  true 可以计算 false 不可以计算
    */
    public boolean PIF_IsCalcPossible(int enCalcType) {
    	int ret;
    	ret = IF_RouteCalculate.INSTANCE.PIF_IsCalcPossible(enCalcType);
    	// enCalcType is passed as a plain int; a non-zero engine value means that calculation type
    	// can be run.
    	return ret == 0 ? false : true;
    }
    /**得到路径计算的进度
     * @param pcCalcRate 进度缓冲区
     * @return  路径计算进度 1-100 NaviStarCalctorEngine 路径计算不在运行中
     */
    public int PIF_GetCalcRate(char pcCalcRate) {
    	return IF_RouteCalculate.INSTANCE.PIF_GetCalcRate(pcCalcRate);
    }
    /**通知路径计算超时
    * @return  操作结果 0 操作成功 1 操作失败
    */
    public int PIF_NotifyRotueCalcTimeOut() {
    	return IF_RouteCalculate.INSTANCE.PIF_NotifyRotueCalcTimeOut();
    }
     /**确定目的点是否有效。首先需知道目的点是可用，再看是否有结果。
     * @param 设置结果 false:没结果 true 有结果
     */
    public boolean PIF_IsDestPointEffective(int ulDestNo) {
    	int ret;
    	ret = IF_RouteCalculate.INSTANCE.PIF_IsDestPointEffective(ulDestNo);
    	return ret == 0 ? false : true;
    }
     /**获得目的点的路径计算状态,首先要确认点的有效性
     * @param ulDestNo 目的点
     * @return  获得的结果
     */
    public int PIF_GetDestRouteCalcStatus(int ulDestNo) {
    	IntByReference penCalcStatus = new IntByReference();
    	// In this and the following single-value getters the holder starts at 0 and the engine's
    	// return code is discarded. A failed query therefore returns 0, which cannot be told apart
    	// from a genuine status or result of 0.
    	IF_RouteCalculate.INSTANCE.PIF_GetDestRouteCalcStatus(ulDestNo, penCalcStatus);
    	return penCalcStatus.getValue();
    }
     /**获得目的点的路径计算结果,首先要确认点的有效性
     * @param ulDestNo 目的点
     * @return  获得的结果
     */
    public int PIF_GetDestRouteCalcResult(int ulDestNo) {
    	IntByReference penCalcResult = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_GetDestRouteCalcResult(ulDestNo, penCalcResult);
    	return penCalcResult.getValue();
    }
    /**获得目的点的路径计算详细结果,首先要确认点的有效性和计算结果是ROUTE_RESULT_FAILED
    * @param ulDestNo 目的点
    * @return  获得的结果
    */
    public int PIF_GetDestRouteCalcDetailResult(int ulDestNo) {
    	IntByReference pulDetailResult = new IntByReference();
    	// The prerequisite in the doc comment is not checked here; call PIF_IsDestPointEffective
    	// and PIF_GetDestRouteCalcResult first.
    	IF_RouteCalculate.INSTANCE.PIF_GetDestRouteCalcDetailResult(ulDestNo, pulDetailResult);
    	return pulDetailResult.getValue();
    }
    /**取得目的点的路径计算状态
     * @return  获得的结果
     */
    public int PIF_GetAllDestRouteCalcStatus() {
    	IntByReference ret = new IntByReference();
    	// Follows the same pattern as the per-point getters above, but asks about all destinations
    	// at once and takes no point number.
    	IF_RouteCalculate.INSTANCE.PIF_GetAllDestRouteCalcStatus(ret);
    	return ret.getValue();
    } 
    /**取得目的点的路径计算结果
     * @return  获得的结果
     */
    public int PIF_GetAllDestRouteCalcResult() {
    	IntByReference ret = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_GetAllDestRouteCalcResult(ret);
    	return ret.getValue();
    } 
    /**取得点中路径计算的详细结果 初始化时为 ROUTE_DETAIL_RESULT_NONE
     * @return  获得的结果
     */
    public int PIF_GetAllDestRouteCalcDetailResult() {
    	IntByReference ret = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_GetAllDestRouteCalcDetailResult(ret);
    	return ret.getValue();
    }
    /**取得没有路径计算的直线上的最后成功计算的目的点号
     * @return  获得的结果
     */
    public int PIF_GetLastCalcSuccessDestNum() {
    	IntByReference pulDestNo = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_GetLastCalcSuccessDestNum(pulDestNo);
    	return pulDestNo.getValue();
    }
    /**获得目的点中编号最大的点号
     * @return  获得的结果
     */
    public int PIF_GetLastDestNum() {
    	IntByReference pulDestNo = new IntByReference();
    	// Unlike PIF_DE_GetLastDestNum, this calls the engine's PIF_GetLastDestNum rather than the
    	// edit-mode function.
    	IF_RouteCalculate.INSTANCE.PIF_GetLastDestNum(pulDestNo);
    	return pulDestNo.getValue();
    }
    /**取得目的点剩下的个数
     * @return  获得的结果
     */
    public int PIF_GetDestCount() {
    	IntByReference pulDestCount = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_GetDestCount(pulDestCount);
    	return pulDestCount.getValue();
    }
    /**取得计算的路径线路数 单一路线为1
     * @return  获得的结果
     */
    public int PIF_GetRouteCount() {
    	IntByReference pulRouteCount = new IntByReference();
    	// The count returned here bounds ulRouteNo in the route and segment getters below, which
    	// number routes from 0 to N-1.
    	IF_RouteCalculate.INSTANCE.PIF_GetRouteCount(pulRouteCount);
    	return pulRouteCount.getValue();
    }
    /**取得某条路径线路中含有的路径区间个数
     * @param ulRouteNo 路径编号 0~N-1
     * @return  获得的结果
     */
    public int PIF_GetSegmentCountOfRoute(int ulRouteNo) {
    	IntByReference pulSegmentCount = new IntByReference();
    	// Gives the bound for ulSegmentNo in the segment getters for this route. An invalid
    	// ulRouteNo yields 0 if the engine writes nothing to the holder.
    	IF_RouteCalculate.INSTANCE.PIF_GetSegmentCountOfRoute(ulRouteNo, pulSegmentCount);
    	return pulSegmentCount.getValue();
    }
    /**取得UFO所在的路径编号和路径区间编号
     * @return  {路径编号 0~N-1, 地图上UFO所在的路径区间编号 0--N-1}，失败时为null
     */
    public int[] PIF_GetUFORouteNoAndSegmentNo() {
    	IntByReference routeNo = new IntByReference();
    	IntByReference segmentNo = new IntByReference();
    	// The only getter in this class that checks the engine's return code: 0 gives a
    	// two-element array and anything else gives null. Example: code 0 with routeNo 1 and
    	// segmentNo 3 gives {1, 3}.
    	if(IF_RouteCalculate.INSTANCE.PIF_GetUFORouteNoAndSegmentNo(routeNo, segmentNo) == 0) {
    		return new int[]{routeNo.getValue(),segmentNo.getValue()};
    	} else {
			return null;
		}
    }
    /**取得计算路线的路径区间个数
     * @return  获得的结果
     */
    public int PIF_GetCourseCount() {
    	IntByReference pulCourseCount = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_GetCourseCount(pulCourseCount);
    	return pulCourseCount.getValue();
    }
    /**取得路径区间的起点和终点信息，它们是绝对好国Guide Node
     * @return  获得的结果
     */
    public GetSegmentInfo PIF_GetSegmentPointInfo(int ulRouteNo,int ulSegmentNo) {
    	PIF_SegmentPointInfo_t pstStartPointInfo = new PIF_SegmentPointInfo_t();
    	PIF_SegmentPointInfo_t pstEndPointInfo = new PIF_SegmentPointInfo_t();
    	SegmentPointInfo spistart = new SegmentPointInfo();
    	SegmentPointInfo spiend = new SegmentPointInfo();
    	
    	// Two separate structs receive the segment's start and end. Each is copied field by field
    	// into its own SegmentPointInfo, and the pair is wrapped in a GetSegmentInfo.
    	IF_RouteCalculate.INSTANCE.PIF_GetSegmentPointInfo(ulRouteNo, ulSegmentNo, pstStartPointInfo, pstEndPointInfo);
    	
    	spistart.setEnType(pstStartPointInfo.enType);
    	spistart.setUlDestNo(pstStartPointInfo.ulDestNo);
    	spistart.setStLocation(pstStartPointInfo.stLocation);
    	spistart.setAcName(pstStartPointInfo.acName);

    	spiend.setEnType(pstEndPointInfo.enType);
    	spiend.setUlDestNo(pstEndPointInfo.ulDestNo);
    	spiend.setStLocation(pstEndPointInfo.stLocation);
    	spiend.setAcName(pstEndPointInfo.acName);
    	
    	GetSegmentInfo getSegmentInfo = new GetSegmentInfo();
    	getSegmentInfo.setPstStartPointInfo(spistart);
    	getSegmentInfo.setPstEndPointInfo(spiend);

    	return getSegmentInfo;
    }
    /**取得路径区间的信息
     * @return  获得的结果
     */
    public SegmentInfo PIF_GetSegmentInfo(int ulRouteNo, int ulSegmentNo) {
    	PIF_SegmentInfo_t psinfo = new PIF_SegmentInfo_t();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetSegmentInfo(ulRouteNo, ulSegmentNo, psinfo);
    	SegmentInfo sinfo = new SegmentInfo();
    	
    	sinfo.setEnRoadKind(psinfo.enRoadKind);
    	SegmentPointInfo spinfo = new SegmentPointInfo();
    	SegmentPointInfo spinfo1 = new SegmentPointInfo();
    	
    	// Unlike PIF_GetSegmentPointInfo, the endpoint locations are not copied here. Only the
    	// type, destination number and name of each end, plus the road kind, reach the model.
    	spinfo.setEnType(psinfo.stStartSegPoint.enType);
    	spinfo.setUlDestNo(psinfo.stStartSegPoint.ulDestNo);
    	spinfo.setAcName(psinfo.stStartSegPoint.acName);
    	
    	spinfo1.setEnType(psinfo.stEndSegPoint.enType);
    	spinfo1.setUlDestNo(psinfo.stEndSegPoint.ulDestNo);
    	spinfo1.setAcName(psinfo.stEndSegPoint.acName);
    	
    	sinfo.setStStartSegPoint(spinfo);
    	sinfo.setStEndSegPoint(spinfo1);
    	
    	return sinfo;
    }
    /** 取得路径区间的长度[M]
     * @return  获得的结果,(ulRouteNo, ulSegmentNo)无效时，返回0
     */
    public int PIF_GetSegmentLength(int ulRouteNo, int ulSegmentNo) {
    	IntByReference pulLen = new IntByReference();
    	
    	// Gives the length in metres. An invalid pair gives 0, which is also the holder's starting
    	// value when the engine writes nothing.
    	IF_RouteCalculate.INSTANCE.PIF_GetSegmentLength(ulRouteNo, ulSegmentNo, pulLen);
    	return pulLen.getValue();
    }
    /** 取得路线的起点和终点的信息，它们是绝对好国Guide Node
     * @return  获得的结果
     */
    public RoutePointInfo PIF_GetRouteInfo(int ulRouteNo) {
    	PIF_RoutePointInfo_t rpinfo = new PIF_RoutePointInfo_t();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetRouteInfo(ulRouteNo, rpinfo);
    	RoutePointInfo info = new RoutePointInfo();
    	SegmentPointInfo spinfo = new SegmentPointInfo();
    	SegmentPointInfo spinfo1 = new SegmentPointInfo();
    	
    	// Unlike PIF_GetSegmentInfo, both endpoints here also get their location.
    	spinfo.setStLocation(rpinfo.stStartSegPoint.stLocation);
    	spinfo1.setStLocation(rpinfo.stEndSegPoint.stLocation);
    	spinfo.setEnType(rpinfo.stStartSegPoint.enType);
    	spinfo.setUlDestNo(rpinfo.stStartSegPoint.ulDestNo);
    	spinfo.setAcName(rpinfo.stStartSegPoint.acName);
    	
    	spinfo1.setEnType(rpinfo.stEndSegPoint.enType);
    	spinfo1.setUlDestNo(rpinfo.stEndSegPoint.ulDestNo);
    	spinfo1.setAcName(rpinfo.stEndSegPoint.acName);
    	
    	info.setStStartSegPoint(spinfo);
    	info.setStEndSegPoint(spinfo1);
    	
    	return info;
    }
    /** 得到路线的起点和终点的信息，它们是绝对好国Guide Node
     * @return  获得的结果
     */
    public GetSegmentInfo PIF_GetRoutePointInfo(int ulRouteNo) {
    	PIF_SegmentPointInfo_t pstStartPointInfo = new PIF_SegmentPointInfo_t();
    	PIF_SegmentPointInfo_t pstEndPointInfo = new PIF_SegmentPointInfo_t();
    	SegmentPointInfo spistart = new SegmentPointInfo();
    	SegmentPointInfo spiend = new SegmentPointInfo();
    	
    	// Copies the same way as PIF_GetSegmentPointInfo, but for the route's first and last point
    	// instead of one segment.
    	IF_RouteCalculate.INSTANCE.PIF_GetRoutePointInfo(ulRouteNo, pstStartPointInfo, pstEndPointInfo);
    	
    	spistart.setEnType(pstStartPointInfo.enType);
    	spistart.setUlDestNo(pstStartPointInfo.ulDestNo);
    	spistart.setStLocation(pstStartPointInfo.stLocation);
    	spistart.setAcName(pstStartPointInfo.acName);

    	spiend.setEnType(pstEndPointInfo.enType);
    	spiend.setUlDestNo(pstEndPointInfo.ulDestNo);
    	spiend.setStLocation(pstEndPointInfo.stLocation);
    	spiend.setAcName(pstEndPointInfo.acName);
    	
    	GetSegmentInfo getSegmentInfo = new GetSegmentInfo();
    	getSegmentInfo.setPstStartPointInfo(spistart);
    	getSegmentInfo.setPstEndPointInfo(spiend);

    	return getSegmentInfo;
    }
    /** 得到目的点ulDestNo对应的路径线路编号
     * @param ulDestNo  目的点编号，从0开始
     * @return  路径线路编号值
     */
    public int PIF_GetRouteNoByDestNo(int ulDestNo) {
    	IntByReference pulRouteNo = new IntByReference();
    	
    	// This lookup and PIF_GetDestNoByRouteNo map between destination numbers and route numbers
    	// in opposite directions. Both ignore the engine's code and return 0 when it writes
    	// nothing.
    	IF_RouteCalculate.INSTANCE.PIF_GetRouteNoByDestNo(ulDestNo, pulRouteNo);
    	
    	return pulRouteNo.getValue();
    }
     /** 根据路径号得到目的点号
     * @param ulRouteNo  路径编号
     * @return  目的点号
     */
    public int PIF_GetDestNoByRouteNo(int ulRouteNo) {
    	IntByReference pulDestNo = new IntByReference();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetDestNoByRouteNo(ulRouteNo, pulDestNo);
    	
    	return pulDestNo.getValue();
    }
    /**根据路径套得到环岛列表信息
     * @param ulRouteNo  路径编号
     * @return  路径信息
     */
    public CircuityPointList PIF_GetCircuityPointList(int ulRouteNo) {
    	
    	PIF_CircuityDistList_t DistList = new PIF_CircuityDistList_t();
    	PIF_CircuityPointList_t pstPointList = new PIF_CircuityPointList_t();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetCircuityPointList(ulRouteNo, DistList,pstPointList);
    	
    	CircuityPointList cpl = new CircuityPointList();
    	cpl.setUlVaildCount(pstPointList.ulVaildCount);
    	// The array is sized to the struct's full capacity, not to ulVaildCount, so it always has
    	// astPointList.length entries. Callers read UlVaildCount to know how many points the
    	// engine reported. Example: a capacity of 8 with 3 valid points gives 8 CircuityPoint
    	// objects and a count of 3.
    	CircuityPoint[] cp = new CircuityPoint[pstPointList.astPointList.length];

    	for(int i = 0; i<pstPointList.astPointList.length; i++) {
    		cp[i] = new CircuityPoint();
    		// Only stLocation is copied for each point.
    		cp[i].setStLocation(pstPointList.astPointList[i].stLocation);
    		
    	}
    	cpl.setAstPointList(cp);
    	
    	return cpl;
    }
    /**  求出ulRouteNo路径在起点之后的ulDist距离的点组成的矩形（过此两点）
     * @param ulRouteNo  路径编号
     * @param ulDist 距离
     * @return  距离之内的矩形范围
     */
    public GeoRect PIF_GetRouteScopeByDist(int ulRouteNo, int ulDist) {
    	GeoRect_t geoRect_t = new GeoRect_t();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetRouteScopeByDist(ulRouteNo, ulDist, geoRect_t);
    	
    	GeoRect geoRect = new GeoRect();
    	
    	// Both corner fields are carried into the model; the engine's return code is not.
    	geoRect.setLocationA(geoRect_t.LocationA);
    	geoRect.setLocationB(geoRect_t.LocationB);
    	
    	return geoRect;
    }
    /**获取目的点名称
     * @param ulDestNo  目的点编号
     * @param pcDestName 名称
     * @return  路径信息
     */
    public int PIF_GetDestName(int ulDestNo,StringBuilder pcDestName) {
    	// A zero-filled 256-byte buffer that the engine writes the name into.
    	byte[] dest_name = new byte[256];
    	int ret;
    	
    	ret = IF_RouteCalculate.INSTANCE.PIF_GetDestName(ulDestNo,dest_name);
    	// Decodes with the platform default charset; trim then drops leading and trailing
    	// characters up to U+0020, which removes the unused zero bytes. Example: a 5-byte name
    	// leaves 251 zero bytes for trim to strip. The text is appended to whatever the
    	// StringBuilder already holds, even when ret reports failure, so an empty string is
    	// appended if the engine wrote nothing.
    	pcDestName.append(new String(dest_name).trim());
    	
    	// The engine's code is returned; the name travels back only through pcDestName.
    	return ret;
    }
    /**获取目前计算类型，手动or自动
     * @return  计算类型
     */
    public int PIF_GetCalcType() {
    	IntByReference ret = new IntByReference();
    	IF_RouteCalculate.INSTANCE.PIF_GetCalcType(ret);
    	
    	return ret.getValue();
    }
    /**获取单路径线路信息
     * @return  路径信息
     */
    public SingleRouteInfo PIF_GetSingleRouteInfo() {
    	PIF_SingleRouteInfo_t srinfo = new PIF_SingleRouteInfo_t(); 
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetSingleRouteInfo(srinfo);
    	
    	SingleRouteInfo singleRouteInfo = new SingleRouteInfo();
		// Sized to the struct's full array length, so every slot becomes a RouteInfo whether or
		// not the engine filled it.
		RouteInfo[] routeInfo =new RouteInfo[srinfo.astRouteInfo.length];
		
		for(int i = 0; i<srinfo.astRouteInfo.length; i++) {
			routeInfo[i] = new RouteInfo();
			routeInfo[i].setUlDistance(srinfo.astRouteInfo[i].ulDistance);
			routeInfo[i].setUlTime(srinfo.astRouteInfo[i].ulTime);
			routeInfo[i].setUlCalcDetail(srinfo.astRouteInfo[i].ulCalcDetail);
			routeInfo[i].setUlECO(srinfo.astRouteInfo[i].ulECO);
			routeInfo[i].setAstRoadUnitDis(srinfo.astRouteInfo[i].astRoadUnitDis);
		}
		singleRouteInfo.setAstRouteInfo(routeInfo);
		
		return singleRouteInfo;
    }
    /**获取多条路径信息
     * @return  路径信息
     */
    public MultiRouteInfo PIF_GetMultiRouteInfo() {
    	PIF_MultiRouteInfo_t mrinfo = new PIF_MultiRouteInfo_t();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetMultiRouteInfo(mrinfo);
    	
    	MultiRouteInfo multiRouteInfo = new MultiRouteInfo();
    	RouteInfo[] routeInfo = new RouteInfo[mrinfo.astRouteInfo.length];
    	
    	// Builds the result the same way as PIF_GetSingleRouteInfo, but from the multi-route
    	// struct. The same five fields are copied for each slot; only the order of the setters
    	// differs, and that has no effect.
    	for(int i = 0; i<mrinfo.astRouteInfo.length; i++) {
    		routeInfo[i] = new RouteInfo();
    		routeInfo[i].setUlTime(mrinfo.astRouteInfo[i].ulTime);
    		routeInfo[i].setUlDistance(mrinfo.astRouteInfo[i].ulDistance);
    		routeInfo[i].setAstRoadUnitDis(mrinfo.astRouteInfo[i].astRoadUnitDis);
    		routeInfo[i].setUlECO(mrinfo.astRouteInfo[i].ulECO);
    		routeInfo[i].setUlCalcDetail(mrinfo.astRouteInfo[i].ulCalcDetail);
    	}
    	multiRouteInfo.setAstRouteInfo(routeInfo);
    	
    	return multiRouteInfo;
    }
    /**设置选择的路径，无效路径设置为-1
     * @param enCalcCondition  计算条件
     * @return  路径信息
     */
    public int PIF_SetSelectedMultiRoute(int enCalcCondition) {
    	return IF_RouteCalculate.INSTANCE.PIF_SetSelectedMultiRoute(enCalcCondition);
    }
    /**选定路径和放弃选择
     * @return  路径信息
     */
    public int PIF_DecideSelect() {
    	return IF_RouteCalculate.INSTANCE.PIF_DecideSelect();
    }
    /**定焦控制路径选择结果
     * @return  路径信息
     */
    public int PIF_DisplayFocusRoute(int iFocusRoute, int ulFocusColor) {
    	// Both the route index and the colour value are passed unchanged; the index is not checked
    	// against PIF_GetRouteCount here.
    	return IF_RouteCalculate.INSTANCE.PIF_DisplayFocusRoute(iFocusRoute, ulFocusColor);
    }
    /**当选定UFO位置之后，设定其为新的UFO的起点位置，UFO方向固定为0（正北）
     * @param geoLocation  新的UFO位置。如果为点击屏幕选择位置，需要转换成绝对坐标。
     * @return  路径信息
     */
    public int PIF_DecideUFOPosModify(GeoLocation_t geoLocation) {
    	// The second engine argument is always 0, given in the doc as due north, so this method
    	// offers no way to set another heading.
    	return IF_RouteCalculate.INSTANCE.PIF_DecideUFOPosModify(geoLocation, (short)0);
    }
    /**自定义路径以高速和距离优先为参照时导航比率
     * @param usReferHighwayRouteRate  以高速优先的路径为参照时的导航比率，单位%，取值范围 50%～90%
     * @param usReferDistRouteRate  以距离优先的路径为参照时的导航比率，单位%  取值范围 10%～50%，且要求usReferDistRouteRate + usReferHighwayRouteRate = 100%
     * @return  路径信息
     */
    public int PIF_SetSelfDefRouteReferRate(short usReferHighwayRouteRate, short usReferDistRouteRate) {
    	// No range or sum check is made in this method. The doc's rule, for example 70 and 30
    	// adding up to 100, is not enforced here.
    	return IF_RouteCalculate.INSTANCE.PIF_SetSelfDefRouteReferRate(usReferHighwayRouteRate, usReferDistRouteRate);
    }
    /**获得以高速优先和距离优先路径的路径导航比率
     * @return  {高速优先比率, 距离优先比率}
     */
    public short[] PIF_GetSelfDefRouteReferRate() {
    	
    	ShortByReference referHighway = new ShortByReference();
    	ShortByReference referDist = new ShortByReference();
    	
    	// The engine's code is ignored and both holders start at 0. The loop runs twice but writes
    	// the same two slots each time, so the result is always {highway rate, distance rate}; for
    	// example, 70 and 30 give {70, 30}.
    	IF_RouteCalculate.INSTANCE.PIF_GetSelfDefRouteReferRate(referHighway, referDist);
    	short[] gret = new short[2];
    	for(int i=0;i<gret.length;i++) {
    		gret[0] = referHighway.getValue();
    		gret[1] = referDist.getValue();
    	}
    	return gret;
    }
    /**设置绕行距离
     * @param ulCircuitousDistance  绕行距离
     * @return  0表示设置失败，1表示设置成功
     */
    public int PIF_SetDistanceOfCircuity(int ulCircuitousDistance) {
    	return IF_RouteCalculate.INSTANCE.PIF_SetDistanceOfCircuity(ulCircuitousDistance);
    }
    /**获得绕行距离
     * @return  绕行距离
     */
    public int PIF_GetDistanceOfCircuity() {
    	IntByReference pulCircuitousDistance = new IntByReference();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetDistanceOfCircuity(pulCircuitousDistance);
    	
    	return pulCircuitousDistance.getValue();
    }
    /**设置绕行点为默认值
     * @return  0:设置失败 1：设置成功
     */
    public int PIF_SetDistanceOfCircuityDefault() {
    	return IF_RouteCalculate.INSTANCE.PIF_SetDistanceOfCircuityDefault();
    }
    /**设置默认计算条件
     * @return  0:设置失败 1：设置成功
     */
    public int PIF_SetDefaultClacCondition(int enDefaultClacCondition) {
    	return IF_RouteCalculate.INSTANCE.PIF_SetDefaultClacCondition(enDefaultClacCondition);
    }
    /**获得默认的计算条件
     * @return  默认的计算条件
     */
    public int PIF_GetDefaultClacCondition() {
    	IntByReference penDefaultClacCondition = new IntByReference();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetDefaultClacCondition(penDefaultClacCondition);
    	
    	return penDefaultClacCondition.getValue();
    }
    /**设置默认计算条件
     * @return  0:设置失败 1：设置成功
     */
    public int PIF_SetCalcCondtionDefault() {
    	return IF_RouteCalculate.INSTANCE.PIF_SetCalcCondtionDefault();
    }
    /**设置道路是否被回避
     * @param stSwitch  道路是否被回避
     * @return  0:设置失败 1：设置成功
     */
    public int PIF_SetFuncOptionReroute(int stSwitch) {
    	// Paired with PIF_GetFuncOptionReroute, which reads the value back through an int holder.
    	// The wrapper keeps no copy, so the getter always asks the engine.
    	return IF_RouteCalculate.INSTANCE.PIF_SetFuncOptionReroute(stSwitch);
    }
    /**获得道路是否被回避
     * @return  道路是否被回避
     */
    public int PIF_GetFuncOptionReroute() {
    	IntByReference pstSwitch = new IntByReference();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetFuncOptionReroute(pstSwitch);
    	
    	return pstSwitch.getValue();
    }
    /**获得用户选择的道路类型
     * @return  道路类型
     */
    public int PIF_GetUserChoosRoadType() {
    	IntByReference pstUserAssistChooseRoadType = new IntByReference();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetUserChoosRoadType(pstUserAssistChooseRoadType);
    	
    	return pstUserAssistChooseRoadType.getValue();
    }
    /**设置道路选择的结果
     * @param pstUserAssistChooseRoadResult  道路选择的结果
     * @return  0:过程不执行，1：过程成功执行
     */
    public int PIF_SetUserChoosRoadResult(int pstUserAssistChooseRoadResult) {
    	// Takes the result as a plain int and returns the engine's code unchanged.
    	return IF_RouteCalculate.INSTANCE.PIF_SetUserChoosRoadResult(pstUserAssistChooseRoadResult);
    }
    /**辅助计算是否自动重算
     * @param stIsSoundCalc  是否自动重算
     * @return  0:过程不执行，1：过程成功执行
     */
    public int PIF_SetAutoCalcSoundOption(int stIsSoundCalc) {
    	// As with the reroute option, the setting lives only in the engine, and
    	// PIF_GetAutoCalcSoundOption reads it back, giving 0 if the engine writes nothing.
    	return IF_RouteCalculate.INSTANCE.PIF_SetAutoCalcSoundOption(stIsSoundCalc);
    }
    /**获得辅助计算是否自动重算
     * @return  是否自动重算
     */
    public int PIF_GetAutoCalcSoundOption() {
    	IntByReference pstIsSoundCalc = new IntByReference();
    	
    	IF_RouteCalculate.INSTANCE.PIF_GetAutoCalcSoundOption(pstIsSoundCalc);
    	
    	return pstIsSoundCalc.getValue();
    }
}

/*
 * Binds the route-calculation API of the Engine library through JNA. This covers starting and
 * stopping calculations, reading results by route, segment and destination, editing the
 * destination list, and setting calculation options. Each method is a synchronous native call,
 * made on the calling thread, to the function of the same name. Results come back as the int
 * return value and through out-parameters. IntByReference and ShortByReference pass a pointer to
 * one value, and each Structure is written to native memory before the call and read back after
 * it.
 */
package com.priratia.travel.Engine.Interface;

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
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

public interface IF_RouteCalculate extends Library {
    String ENGINE_LIBRARY_NAME = "Engine";

    /**
     * A proxy of its own, separate from IF_MM.INSTANCE and IF_Net.INSTANCE, over the same Engine
     * library. A load failure throws during initialization of this interface.
     */
    IF_RouteCalculate INSTANCE = (IF_RouteCalculate) Native.loadLibrary(ENGINE_LIBRARY_NAME, IF_RouteCalculate.class);


    /**
     * These calculation triggers take no arguments, so what they calculate from is state held on
     * the native side. The int result is the only feedback from the call itself.
     */
    public int PIF_NoOrderCalculate();

    public int PIF_StopCalculate();

    public int PIF_RegularCalculate();

    public int PIF_MultiRouteCalculate();

    public int PIF_Recalculate();

    public int PIF_RestoreCalculate();

    public int PIF_RecalculateForDemo();
    //1.2	路线上的计算信息提供

    public int PIF_GetCalcRate(char percent);


    public int PIF_GetCalcType(IntByReference t);

    //2.1	计算的目的地

    public int PIF_GetDestCount(IntByReference count);

    /**
     * JNA copies the byte array into native memory for the call and copies it back afterwards. The
     * caller must size name large enough for whatever the native side writes.
     */
    public int PIF_GetDestName(int no, byte[] name);

    public int PIF_GetDestNoByRouteNo(int routeNo, IntByReference destNo);

    public int PIF_GetRouteNoByDestNo(int destNo, IntByReference routeNo);

    public int PIF_GetCourseCount(IntByReference count);

    /**
     * The native side fills coursePoint, and JNA reads it back on return, so its fields are
     * current as soon as the call returns.
     */
    public int PIF_GetCoursePoint(int courseNo, PIF_CoursePoint_t coursePoint);

    public int PIF_GetAllCoursePoint(PIF_AllCoursePoint_t allCoursePoint);

    public int PIF_SelectCourse(int courseNo);

    /**
     * The native one-byte result arrives as a signed Java byte, so a value above 127 reads as
     * negative.
     */
    public byte PIF_IsCalcPossible(int t);

    //3	多路线信息提供
    public int PIF_GetRouteCount(IntByReference count);

    public int PIF_GetRouteInfo(int routeNo, PIF_RoutePointInfo_t info);

    public int PIF_GetUFORouteNoAndSegmentNo(IntByReference routeNo, IntByReference segmentNo);

    public int PIF_DisplayFocusRoute(int routeNo, int focus);
    //4	多路线连接信息提供

    public int PIF_GetSingleRouteInfo(PIF_SingleRouteInfo_t info);

    public int PIF_GetMultiRouteInfo(PIF_MultiRouteInfo_t info);

    //5	区间信息提供

    public int PIF_GetSegmentCountOfRoute(int routeNo, IntByReference count);

    public int PIF_GetSegmentInfo(int routeNo, int segmentNo, PIF_SegmentInfo_t info);

    public int PIF_GetSegmentLength(int routeNo, int segmentNo, IntByReference length);

    //6	转向点信息提供

    public int PIF_GetSegmentPointInfo(int routeNo, int segmentNo, PIF_SegmentPointInfo_t start, PIF_SegmentPointInfo_t end);

    public int PIF_GetRoutePointInfo(int routeNo, PIF_SegmentPointInfo_t start, PIF_SegmentPointInfo_t end);

    public int PIF_GetDestRouteCalcResult(int destNo, IntByReference result);

    public int PIF_GetDestRouteCalcDetailResult(int destNo, IntByReference result);

    public int PIF_GetDestRouteCalcStatus(int toDestNo, IntByReference calcStatus);

    public int PIF_GetAllDestRouteCalcResult(IntByReference result);

    public int PIF_GetAllDestRouteCalcDetailResult(IntByReference result);

    public int PIF_GetAllDestRouteCalcStatus(IntByReference status);

    public int PIF_GetLastCalcSuccessDestNum(IntByReference destNum);

    public int PIF_GetLastDestNum(IntByReference destNum);

    /**
     * Declared void, so the status arrives only through the reference. If nothing is written, the
     * reference keeps its previous value, which is 0 for a new IntByReference.
     */
    public void PIF_GetUFORunningStatus(IntByReference status);

    public void PIF_GetUFORunningSpeed(ShortByReference speed);

    public int PIF_GetUFOInfo(PIF_UFOInfo_t ufoInfo);

    /**
     * Both structures are read back after the call, so a caller can use either list straight away.
     */
    public int PIF_GetCircuityPointList(int distLimit, PIF_CircuityDistList_t circuityDistLimitPointArray, PIF_CircuityPointList_t circuityPointArray);

    public int PIF_GetDistanceOfCircuity(IntByReference distCircuity);

    public int PIF_GetFuncOptionReroute(IntByReference calOpt);

    public int PIF_GetReturnCalculatePos(GeoLocation_t t, GeoLocation_t t2);

    public int PIF_CancelFrontageCircuity();

    public int PIF_CircuityCalculate();

    public int PIF_ReturnCalculate(PIF_DestEditPoint_t editPoint);

    /**
     * direction is passed as a Java short, a signed 16-bit value in the range -32768..32767.
     */
    public int PIF_DecideUFOPosModify(GeoLocation_t geoPoint, short direction);

    public int PIF_DecideSelect();

    public int PIF_FrontageCircuity();

    public int PIF_GetRouteScopeByDist(int uiRouteNo, int uiDist, GeoRect_t rect);

    public byte PIF_IsCancelFrontageCircuityPossible();

    public byte PIF_IsFrontageCircuityPossible();

    public int PIF_SetDistanceOfCircuity(int distCircuity);

    public int PIF_SetFuncOptionReroute(int calOpt);

    public int PIF_SetDistanceOfCircuityDefault();

    //8	路线编辑点相关API

    public byte PIF_IsDestPointEffective(int destNo);

    public int PIF_DE_StartEdit();

    public int PIF_DE_CancelEdit();

    public int PIF_DE_DecideEdit();

    public int PIF_DE_AddDestPoint(PIF_DestEditPoint_t editPoint);

    public byte PIF_DE_IsExistDest(PIF_DestEditPoint_t editPoint);

    public int PIF_DE_DeleteDestPoint(int destNo);

    public int PIF_DE_DeleteAllDestPoint();

    public int PIF_DE_ExchangeDestPoint(int destNoA, int destNoB);

    public int PIF_DE_ChangeDestPointCalcCondition(int destNo, TypeDef.PIF_CalcConditionEnum calcCondition, short setFlag);

    public byte PIF_DE_IsDestPointPassed(int destNo);

    public int PIF_DE_SetDestPointPassed(int destNo);

    public int PIF_DE_SetDestPointUnPassed(int destNo);

    public byte PIF_DE_IsDestPointUsable(int destNo);

    public int PIF_DE_SetDestPointUsable(int destNo);

    public int PIF_DE_SetDestPointUnUsable(int destNo);

    public int PIF_DE_GetDestPoint(int destNo, PIF_DestEditPoint_t postion);

    /**
     * The method takes one structure pointer plus a count. More than one entry fits only when
     * destArray is the head of a contiguous block, such as the one Structure.toArray builds.
     */
    public int PIF_DE_GetAllDestPoint(PIF_DestEditPoint_t destArray, int count, IntByReference destCount);

    public byte PIF_DE_IsExistDestPoint(int destNo);

    public int PIF_DE_SetCourseIgnoreAvoidAreaFlag(byte ignoreFlag);

    public int PIF_DE_GetLastDestNo(IntByReference lastDestNo);

    public int PIF_DE_GetLastDestNum(IntByReference destSum);
    //5.2	答复信息

    public int PIF_SetSelectedMultiRoute(int uiRouteNo);

    //6.1	计算设定等

    public int PIF_SetCalcCondtionDefault();

    /**
     * The default condition is passed as a plain int here, while
     * PIF_DE_ChangeDestPointCalcCondition takes TypeDef.PIF_CalcConditionEnum.
     */
    public int PIF_SetDefaultClacCondition(int calcCondition);

    public int PIF_GetDefaultClacCondition(IntByReference calcCondition);

    /**
     * Both rates come back through the references and are read with getValue after the call. A
     * native value above 32767 reads as negative because a Java short is signed.
     */
    public int PIF_GetSelfDefRouteReferRate(ShortByReference uwSearchRate, ShortByReference uwRealDistRate);

    public int PIF_SetSelfDefRouteReferRate(short uwSearchRate, short uwRealDistRate);

    public int PIF_GetUserChoosRoadType(IntByReference roadType);

    public int PIF_SetUserChoosRoadResult(int uiResult);

    //6.2	执行变动信息通知
    public int PIF_DeleteBackupCourse();
    public int PIF_DeleteBackupCourseForDSMode();
    public int PIF_SetAutoCalcSoundOption(int  bValue);

    public int PIF_GetAutoCalcSoundOption(IntByReference bValue);

    // PIF GHOST APIS
    public int PIF_NotifyRotueCalcTimeOut();

}

/*
 * Exposes the native route-guidance engine to Java through one shared RouteGuide object, and every
 * method delegates to the JNA binding IF_RouteGuide.INSTANCE. Simple calls pass their arguments
 * through and return the native status code. Status queries turn a native int into a boolean.
 * Value getters let the native call fill an IntByReference or ShortByReference and return its
 * content. Structured getters have the engine fill a PIF_*_t struct, then copy its fields into the
 * matching mode object and decode fixed byte buffers into Strings. No method checks engine state
 * before its call, so any ordering between calls is left to the caller.
 */
package com.priratia.travel.api.routeguide;

import com.priratia.travel.Engine.Interface.IF_RouteGuide;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.PIF_AreaName_t;
import com.priratia.travel.Engine.Interface.Type.PIF_ArrivalRecord_t;
import com.priratia.travel.Engine.Interface.Type.PIF_CurrentRoadInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_DestEditPoint_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGNodeGuideInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGPassCityInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGRoadBasicInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGRoadDetailInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_LaneInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_RunStatisticInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_ShortcutMenus_t;
import com.priratia.travel.Engine.Interface.Type.TypeDef;
import com.priratia.travel.api.routecalculate.mode.DestEditPoint;
import com.priratia.travel.api.routeguide.mode.AllJGNPersonalInfo;
import com.priratia.travel.api.routeguide.mode.AreaName;
import com.priratia.travel.api.routeguide.mode.ArrivalRecord;
import com.priratia.travel.api.routeguide.mode.CPInfo;
import com.priratia.travel.api.routeguide.mode.CurrentRoadInfo;
import com.priratia.travel.api.routeguide.mode.EnterToJGNRoadInfo;
import com.priratia.travel.api.routeguide.mode.ICInfo;
import com.priratia.travel.api.routeguide.mode.JGNodeGuideInfo;
import com.priratia.travel.api.routeguide.mode.JGPassCityInfo;
import com.priratia.travel.api.routeguide.mode.JGRoadBasicInfo;
import com.priratia.travel.api.routeguide.mode.JGRoadDetailInfo;
import com.priratia.travel.api.routeguide.mode.JGTMCInfo;
import com.priratia.travel.api.routeguide.mode.LaneInfo;
import com.priratia.travel.api.routeguide.mode.RNCInfo;
import com.priratia.travel.api.routeguide.mode.RunStatisticInfo;
import com.priratia.travel.api.routeguide.mode.SAInfo;
import com.priratia.travel.api.routeguide.mode.ShortcutMenus;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

import java.util.ArrayList;

/**
 * 路线导航体
 *
 */
public class RouteGuide {
    /**
     * Holds the single shared instance. It stays null until the first getInstance call.
     */
    private static RouteGuide routeGuide=null;
    /**
     * Creates the instance on the first call and returns that same object on every later call. All
     * callers therefore share one wrapper; the class keeps no state besides this reference.
     */
    public static RouteGuide getInstance(){
        if(routeGuide==null){
            routeGuide = new RouteGuide();
        }
        return routeGuide;
    }


    /**
     * 系统开机完成通知
     */
    public void PIF_NotifySystemStartFinished()
    {
        // Sends the start-up notification to the engine. The method returns void, so no status
        // from this step reaches Java code.
        IF_RouteGuide.INSTANCE.PIF_NotifySystemStartFinished();
    }


    /**
     * 判断是否处于导航状态
     * @return 是否导航状态.true:成立,false:不成立
     */
   public boolean PIF_IsGuideStatus() {
       // The native call returns an int flag and any nonzero value counts as guiding. A result of
       // 1 or 2 both give true; only 0 gives false.
       return IF_RouteGuide.INSTANCE.PIF_IsGuideStatus()!=0;
   }



    /**
     * Uses the same nonzero-to-true rule as PIF_IsGuideStatus, applied to the flag from the native
     * PIF_IsMatchOnStatus.
     */
    public boolean PIF_IsMatchOnStatus(){
        return IF_RouteGuide.INSTANCE.PIF_IsMatchOnStatus()!=0;
    }

    /**
     * Converts the native off-route flag the same way: 0 gives false, any other value gives true.
     */
    public boolean PIF_IsOffRouteStatus(){
        return IF_RouteGuide.INSTANCE.PIF_IsOffRouteStatus()!=0;
    }



    /**
     * Guide开始
     * @return 失败时，返回相应的错误码
     */
    public int PIF_StartGuide() {
        // The native result is not checked or turned into an exception. The caller decides what a
        // nonzero code means.
        int ret = IF_RouteGuide.INSTANCE.PIF_StartGuide();
        return ret;
    }

    public int PIF_StartGuideWithOutStartSound()
    {

        // Returns the native status unchanged, like PIF_StartGuide. PIF_StartGuideSound below is a
        // separate native entry that this class offers alongside it.
        return IF_RouteGuide.INSTANCE.PIF_StartGuideWithOutStartSound();

    }



    public int PIF_StartGuideSound()
    {

        return IF_RouteGuide.INSTANCE.PIF_StartGuideSound();

    }



    public int PIF_StopGuide()
    {

        // Passes the stop request to the engine and returns its status code untouched.
        return IF_RouteGuide.INSTANCE.PIF_StopGuide();

    }


    /**
     * 取得当前到达的经由地号码
     * @return 取得当前到达的经由地号码
     */
    public int PIF_GetCurArrivalDestNo(){
        // The out-parameter starts at 0, the IntByReference default. If the native call leaves it
        // unwritten, this method returns 0; the native return code itself is dropped.
        IntByReference ret = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetCurArrivalDestNo(ret);
        return ret.getValue();

    }


    /**
     * 获取上一次到达目的地信息
     * @return 上一次到达目的地信息
     */
    public ArrivalRecord PIF_GetLastArrivalRecord(){
        // Allocates an empty native struct for the engine to fill, then copies each field into a
        // plain ArrayRecord mode object.
        PIF_ArrivalRecord_t arrivalRecord_t = new PIF_ArrivalRecord_t();
        IF_RouteGuide.INSTANCE.PIF_GetLastArrivalRecord(arrivalRecord_t);
        ArrivalRecord arrivalRecord = new ArrivalRecord();
        // Native flags are integers and nonzero becomes true, so a bValid of 0 yields false and 1
        // yields true.
        arrivalRecord.setbValid(arrivalRecord_t.bValid!=0);
        // The whole acName byte array is decoded with the platform default charset and is not
        // trimmed. Any NUL padding after the name stays in the String, unlike the trimmed area
        // names further down.
        arrivalRecord.setAcName(new String(arrivalRecord_t.acName));
        arrivalRecord.setbIsGiveUpDest(arrivalRecord_t.bIsGiveUpDest!=0);
        arrivalRecord.setUlAppendAtti(arrivalRecord_t.ulAppendAtti);
        arrivalRecord.setUlDestNo(arrivalRecord_t.ulDestNo);
        arrivalRecord.setStLocation(arrivalRecord_t.stLocation);
        arrivalRecord.setStRouteEnd(arrivalRecord_t.stRouteEnd);
        return arrivalRecord;
    }


    /**
     * 获取到底下需要guide的点个数。
     * @return 下段可以guide的点个数
     */
    public int PIF_GetGuideMarkCount(){
        // Reads the count through an out-parameter. The native status is not returned, so a failed
        // call shows up only as the default 0.
        IntByReference ret = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideMarkCount(ret);
        return ret.getValue();
    }


    /**
     * 获取标记点信息（标记名只读入内部缓冲区）
     * @return 接口返回值
     */
    public int PIF_GetGuideMarkInfo() {
        // The engine writes into a local 128-byte array that is never decoded or returned. The
        // caller sees only the status code.
        byte[] pcMarkName = new byte[128];
        int ret = IF_RouteGuide.INSTANCE.PIF_GetGuideMarkInfo(pcMarkName);
        return ret;
    }


    /**
     * PIF_GetCurrentAreaName
     * @return 现在惯导的地点名
     */
    public AreaName PIF_GetCurrentAreaName(){
        // Fills a PIF_AreaName_t and copies it into an AreaName. The same copy appears in
        // PIF_GetAreaNameByLocation and in the pass-city loop, so a change to this mapping belongs
        // in all three places.
        PIF_AreaName_t are = new PIF_AreaName_t();
        IF_RouteGuide.INSTANCE.PIF_GetCurrentAreaName(are);
        AreaName areaName = new AreaName();
        areaName.setUlAreaCode(are.ulAreaCode);
        // String.trim drops every leading and trailing char at or below U+0020, and that includes
        // NUL. For example, a buffer holding 6 text bytes followed by 26 zero bytes yields only
        // the text of those 6 bytes.
        areaName.setAcProvinceName(new String(are.acProvinceName).trim());
        areaName.setAcCityName(new String(are.acCityName).trim());
        areaName.setAcCountyName(new String(are.acCountyName).trim());
        return areaName;
    }

    /**
     * 根据坐标获取地点名
     * @param pstLocation 坐标
     * @return 该坐标的地点名
     */
    public AreaName PIF_GetAreaNameByLocation(GeoLocation_t pstLocation){
        // pstLocation is handed to the native call as given. The result is built exactly as in
        // PIF_GetCurrentAreaName, including trimming of the three name fields.
        PIF_AreaName_t are = new PIF_AreaName_t() ;
        IF_RouteGuide.INSTANCE.PIF_GetAreaNameByLocation(pstLocation,are);
        AreaName areaName = new AreaName();
        areaName.setUlAreaCode(are.ulAreaCode);
        areaName.setAcProvinceName(new String(are.acProvinceName).trim());
        areaName.setAcCityName(new String(are.acCityName).trim());
        areaName.setAcCountyName(new String(are.acCountyName).trim());
        return areaName;
    }


    /**
     * 获取当前道路名称信息
     * @return 道路名称信息
     */
    public CurrentRoadInfo PIF_GetCurrentRoadName(){
        // Reads the current road into a native struct. Then copies the two kind codes, the road
        // digital number with its bit count, and the two letter chars one by one.
        PIF_CurrentRoadInfo_t cri = new PIF_CurrentRoadInfo_t();
        IF_RouteGuide.INSTANCE.PIF_GetCurrentRoadName(cri);

        CurrentRoadInfo crinfo = new CurrentRoadInfo();
        crinfo.setUsRoadKind(cri.usRoadKind);
        crinfo.setUsLinkKind(cri.usLinkKind);
        crinfo.setUsRoadDigitalNumber(cri.usRoadDigitalNumber);
        crinfo.setUsBitCountOfRoadDigitalNumber(cri.usBitCountOfRoadDigitalNumber);
        crinfo.setcRoadEnglishCharFirst(cri.cRoadEnglishCharFirst);
        crinfo.setcRoadEnglishCharSecond(cri.cRoadEnglishCharSecond);
        // The road name is decoded without trim, so trailing NUL padding from the fixed buffer
        // stays in the String. Callers comparing names need to allow for that.
        crinfo.setAcRoadName(new String(cri.acRoadName));
        return crinfo;
    }

    public int PIF_TouchSound(){
        // Direct pass-through; the native status comes back unchanged.
        return IF_RouteGuide.INSTANCE.PIF_TouchSound();
    }

    /**
     * 取得从当前位置算起的剩余时间和距离
     * @param ulRouteNo 经路No
     * @param ulSegmentNo 当前Segment No.
     * @return 剩余时间和距离，失败时返回null
     */
    public int[] PIF_GetRestInfo(int ulRouteNo,int ulSegmentNo){
        // Two out-parameters receive the remaining time and distance for the given route and
        // segment numbers.
        IntByReference pulRestTime = new IntByReference();
        IntByReference pulRestDist = new IntByReference();
        int iRet =  IF_RouteGuide.INSTANCE.PIF_GetRestInfo(ulRouteNo,ulSegmentNo,pulRestTime,pulRestDist);
        // Only a native result of 0 counts as success, and then the array is {time, distance}; for
        // example, {600, 12000} if the engine wrote 600 and 12000. Any other result yields null,
        // so callers must null-check.
        if(iRet == 0){
            return new int[]{pulRestTime.getValue(),pulRestDist.getValue()};
        }
        return null;
    }

    public LaneInfo PIF_GetLaneInfo(){
        // Fills the lane struct and copies every field into LaneInfo in the struct's order. The
        // ausLaneInfo array goes to its setter as the same array object; no copy is made in this
        // method.
        PIF_LaneInfo_t laneInfo_t = new PIF_LaneInfo_t();
        IF_RouteGuide.INSTANCE.PIF_GetLaneInfo(laneInfo_t);

        LaneInfo laneInfo = new LaneInfo();
        laneInfo.setlGUID(laneInfo_t.lGUID);
        laneInfo.setEnGuideStatus(laneInfo_t.enGuideStatus);
        laneInfo.setUsGuidanceCode(laneInfo_t.usGuidanceCode);
        laneInfo.setUlGuideDist(laneInfo_t.ulGuideDist);
        laneInfo.setUcLaneCount(laneInfo_t.ucLaneCount);
        laneInfo.setUcLeftAddLaneCount(laneInfo_t.ucLeftAddLaneCount);
        laneInfo.setUcRightAddLaneCount(laneInfo_t.ucRightAddLaneCount);
        laneInfo.setUcLeftSubLaneCount(laneInfo_t.ucLeftSubLaneCount);
        laneInfo.setUcRightSubLaneCount(laneInfo_t.ucRightSubLaneCount);
        laneInfo.setUcStraightAddLaneCount(laneInfo_t.ucStraightAddLaneCount);
        laneInfo.setUsRecommendLaneFlag(laneInfo_t.usRecommendLaneFlag);
        laneInfo.setUsBusLaneFlag(laneInfo_t.usBusLaneFlag);
        laneInfo.setAusLaneInfo(laneInfo_t.ausLaneInfo);
        return laneInfo;
    }

    public boolean PIF_IsArrivalLastDest(){
        // A nonzero native result becomes true and 0 becomes false.
        return IF_RouteGuide.INSTANCE.PIF_IsArrivalLastDest()!=0;
    }

    public int PIF_GetSegmentPassInfo(){
        // Only the native status is returned. The route and segment numbers written into the two
        // out-parameters stay local to this method.
        IntByReference pulRouteNo = new IntByReference();
        IntByReference pulSegmentNo = new IntByReference();
        int iRet = IF_RouteGuide.INSTANCE.PIF_GetSegmentPassInfo(pulRouteNo,pulSegmentNo);
        return iRet;
    }

    public int PIF_GetMatchStatus(){
        // Returns the match status value the engine writes. The native return code is dropped, and
        // an unwritten out-parameter reads as 0.
        IntByReference penMatchStatus = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetMatchStatus(penMatchStatus);
        return penMatchStatus.getValue();
    }

    public int PIF_GetRestDistByFuel(){
        // Returns the distance the engine writes into pulDist, or 0 if it writes nothing.
        IntByReference pulDist = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetRestDistByFuel(pulDist);
        return pulDist.getValue();
    }

    public int[] PIF_GetRestInfoByRouteNo(int ulRouteNo){
        // Unlike PIF_GetRestInfo, the native result is not checked here. The method always returns
        // a two-element array {time, distance}, so a failed call shows as whatever the
        // out-parameters hold, 0 by default.
        IntByReference pulRestTime = new IntByReference();
        IntByReference pulRestDist = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetRestInfoByRouteNo(ulRouteNo,pulRestTime,pulRestDist);
        int[] restinfo = new int[2];
        for(int i=0;i<restinfo.length;i++){
            restinfo[0] = pulRestTime.getValue();
            restinfo[1] = pulRestDist.getValue();
        }
        return restinfo;
    }

    public int PIF_GetRoadKindForUFORunOnInGuiding(){
        // Returns the road kind the engine writes into the out-parameter. The native status is
        // dropped and an unwritten value reads as 0.
        IntByReference penRoadKind = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetRoadKindForUFORunOnInGuiding(penRoadKind);
        return penRoadKind.getValue();
    }

    public DestEditPoint PIF_GetGiveUpDestInfo(){
        // Reads the destination the engine reports as given up and copies each field into a
        // DestEditPoint. The name comes through the struct's getAcName rather than raw bytes, so
        // its decoding is whatever that accessor does.
        PIF_DestEditPoint_t dep = new PIF_DestEditPoint_t();
        IF_RouteGuide.INSTANCE.PIF_GetGiveUpDestInfo(dep);
        DestEditPoint pdestEditPoints = new DestEditPoint();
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


    public int PIF_SetDecideGiveUpDest(DestEditPoint pdestEditPoints, byte bGiveUp){
        // Builds the native struct field by field from the caller's DestEditPoint, then passes it
        // with bGiveUp to the engine and returns the native status. Only the fields assigned to
        // dep reach the native side.
        PIF_DestEditPoint_t dep = new PIF_DestEditPoint_t();
        dep.bIsValid = pdestEditPoints.getbIsValid();
        dep.ulDestNo = pdestEditPoints.getUlDestNo();
        dep.bIsUsable = pdestEditPoints.getbIsUsable();
        dep.bIsArrival = pdestEditPoints.getbIsArrival();
        dep.bIsTemp = pdestEditPoints.getbIsTemp();
        dep.ulAppendAtti = pdestEditPoints.getUlAppendAtti();
        dep.stAbsLocation = pdestEditPoints.getStAbsLocation();
        dep.stGuideLocation = pdestEditPoints.getStGuideLocation();
        dep.acName = pdestEditPoints.getAcName();	//目的地名称
        pdestEditPoints.getAcAddrName();	//目的地地址
        pdestEditPoints.getcTelNo();	//目的地电话号码
        pdestEditPoints.getcFaxesNo();	//目的地传真号码
        pdestEditPoints.getcPostCode();	//目的地邮政编码
        dep.usCalcAppendCondtion = pdestEditPoints.getUsCalcAppendCondtion();
        dep.lAddrCode = pdestEditPoints.getlAddrCode();

        return  IF_RouteGuide.INSTANCE.PIF_SetDecideGiveUpDest(dep,bGiveUp);
    }


    public RunStatisticInfo PIF_GetRunStatisticInfo(){
        // Copies four run figures from the native struct: parting time, current speed, average
        // speed and top speed. No scaling or unit change is applied here.
        PIF_RunStatisticInfo_t rsinfo = new PIF_RunStatisticInfo_t();
        IF_RouteGuide.INSTANCE.PIF_GetRunStatisticInfo(rsinfo);

        RunStatisticInfo rinfo = new RunStatisticInfo();
        rinfo.setUlPartingTime(rsinfo.ulPartingTime);
        rinfo.setUlCurSpeed(rsinfo.ulCurSpeed);
        rinfo.setUlAveSpeed(rsinfo.ulAveSpeed);
        rinfo.setUlTopSpeed(rsinfo.ulTopSpeed);
        return rinfo;
    }


    public boolean PIF_IsUFOFrontGuideNodeGuided(){
        // A nonzero native result becomes true.
        return IF_RouteGuide.INSTANCE.PIF_IsUFOFrontGuideNodeGuided()!=0;
    }

    public boolean PIF_IsJGGuideInfoMakeEnd(){
        // A nonzero native result becomes true. The journey-guide listing methods below do not
        // call this themselves, so any wait for finished data is up to the caller.
        return IF_RouteGuide.INSTANCE.PIF_IsJGGuideInfoMakeEnd()!=0;
    }

    public boolean PIF_IsJourneyGuideInfoPrepare(int enFilterCondition,int ulJourneyGuideNodeID){
        // Both arguments go straight to the native check, which takes the same filter condition
        // and node ID that PIF_GetJourneyGuideInfo uses. A nonzero result means true.
        return IF_RouteGuide.INSTANCE.PIF_IsJourneyGuideInfoPrepare(enFilterCondition,ulJourneyGuideNodeID)!=0;
    }


    public ArrayList<JGNodeGuideInfo> PIF_GetJourneyGuideInfo(int enFilterCondition,int ulJourneyGuideNodeID,int enJGDirection,int ulInCount){
        // The list is created up front, so a ulInCount below 1 returns it empty without calling
        // the engine at all.
        ArrayList<JGNodeGuideInfo> jgngi = new ArrayList<JGNodeGuideInfo>();
        if(ulInCount>=1){
            // JNA's Structure.toArray places ulInCount structs in one contiguous native block,
            // which is the layout a C array parameter expects. The engine can then write all
            // entries in a single call.
            PIF_JGNodeGuideInfo_t[] jgNodeGuideInfo_t = (PIF_JGNodeGuideInfo_t[])new PIF_JGNodeGuideInfo_t().toArray(ulInCount);
            // The engine reports how many of the ulInCount slots it filled, and only that many are
            // read below.
            IntByReference pulOutCount = new IntByReference();
            IF_RouteGuide.INSTANCE.PIF_GetJourneyGuideInfo(enFilterCondition,ulJourneyGuideNodeID,enJGDirection,ulInCount,pulOutCount,jgNodeGuideInfo_t);
            // For example, a ulInCount of 10 with an out count of 4 reads entries 0 to 3 and
            // returns a list of 4. The other 6 allocated structs are ignored.
            for(int i=0;i<pulOutCount.getValue();i++){
                JGNodeGuideInfo jngi = new JGNodeGuideInfo();
                jngi.setbIsLastDest(jgNodeGuideInfo_t[i].bIsLastDest);
                jngi.setUiDestNum(jgNodeGuideInfo_t[i].uiDestNum);
                jngi.setUlNodeID(jgNodeGuideInfo_t[i].ulNodeID);
                jngi.setUsAbsPos(jgNodeGuideInfo_t[i].usAbsPos);
                jngi.setUsDiffPos(jgNodeGuideInfo_t[i].usDiffPos);
                jngi.setUlNodeType(jgNodeGuideInfo_t[i].ulNodeType);
                // Each name field is decoded from its whole byte array without trim, so NUL
                // padding stays in these Strings.
                jngi.setAcNodeName(new String(jgNodeGuideInfo_t[i].acNodeName));
                jngi.setAcInRoadName(new String(jgNodeGuideInfo_t[i].acInRoadName));
                jngi.setAcOutRoadName(new String(jgNodeGuideInfo_t[i].acOutRoadName));
                jngi.setAcOutDirName(new String(jgNodeGuideInfo_t[i].acOutDirName));
                jngi.setUsDirection(jgNodeGuideInfo_t[i].usDirection);
                jngi.setUlDistance(jgNodeGuideInfo_t[i].ulDistance);
                jngi.setUlTime(jgNodeGuideInfo_t[i].ulTime);
                jngi.setUlDistance_UFOToNode(jgNodeGuideInfo_t[i].ulDistance_UFOToNode);
                jngi.setUlTime_UFOToNode(jgNodeGuideInfo_t[i].ulTime_UFOToNode);
                jngi.setUlInLinkID(jgNodeGuideInfo_t[i].ulInLinkID);
                jngi.setUlOutLinkID(jgNodeGuideInfo_t[i].ulOutLinkID);
                jngi.setStNodePos(jgNodeGuideInfo_t[i].stNodePos);

                // Nested native structs are flattened into separate mode objects; only enRoadKind
                // is taken from the road info.
                EnterToJGNRoadInfo etjri = new EnterToJGNRoadInfo();
                etjri.setEnRoadKind(jgNodeGuideInfo_t[i].stRoadInfo.enRoadKind);
                jngi.setStRoadInfo(etjri);

                // TMC info copies status, link ID and position into a JGTMCInfo attached to the
                // node.
                JGTMCInfo jgmc = new JGTMCInfo();
                jgmc.setUcTMCStatus(jgNodeGuideInfo_t[i].stTMCInfo.ucTMCStatus);
                jgmc.setUlLinkID(jgNodeGuideInfo_t[i].stTMCInfo.ulLinkID);
                jgmc.setStPos(jgNodeGuideInfo_t[i].stTMCInfo.stPos);
                jngi.setStTMCInfo(jgmc);

                // The personal info is rebuilt from four nested structs, and each contributes one
                // field here. These are the SA build type, the RNC out road name, the CP default
                // name and the IC direction name.
                AllJGNPersonalInfo alljp= new AllJGNPersonalInfo();
                SAInfo saInfo = new SAInfo();
                saInfo.setUlBuildType(jgNodeGuideInfo_t[i].stPersonalInfo.stSAInfo.ulBuildType);
                alljp.setStSAInfo(saInfo);

                RNCInfo rncInfo = new RNCInfo();
                rncInfo.setAcOutRoadName(new String(jgNodeGuideInfo_t[i].stPersonalInfo.stRNCInfo.acOutRoadName));
                alljp.setStRNCInfo(rncInfo);

                CPInfo cpInfo = new CPInfo();
                cpInfo.setAcDefaultName(new String(jgNodeGuideInfo_t[i].stPersonalInfo.stCPInfo.acDefaultName));
                alljp.setStCPInfo(cpInfo);

                ICInfo icInfo = new ICInfo();
                icInfo.setAcDirName(new String(jgNodeGuideInfo_t[i].stPersonalInfo.stICInfo.acDirName));
                alljp.setStICInfo(icInfo);

                jngi.setStPersonalInfo(alljp);
                // The out-link start and end positions go to the setters as the native position
                // objects themselves.
                jngi.setStOutLinkStartPos(jgNodeGuideInfo_t[i].stOutLinkStartPos);
                jngi.setStOutLinkEndPos(jgNodeGuideInfo_t[i].stOutLinkEndPos);
                jgngi.add(jngi);

            }
        }
        return jgngi;
    }

    public int[] PIF_GetUFONextJourneyGuideNodeID(int enFilterCondition){
        IntByReference retNodeId = new IntByReference();
        // Java evaluates array initializers left to right, so the native call runs and fills
        // retNodeId before getValue reads it. Putting getValue first would read the default 0. The
        // result is {native status, node ID}, for example {0, 57}.
        int[] iRet = {IF_RouteGuide.INSTANCE.PIF_GetUFONextJourneyGuideNodeID(enFilterCondition,retNodeId),retNodeId.getValue()};
        // Every call also prints both values to standard output.
        System.out.println("PIF_GetUFONextJourneyGuideNodeID="+iRet[0]+"-"+iRet[1]);
        return iRet;
    }


    public int PIF_GetNextGuideNodeID(int enFilterCondition,int ulGuideNodeID,int enTrend){
        // Passes the filter, the starting node ID and enTrend to the engine, and returns the node
        // ID it writes back. The native status is dropped.
        IntByReference ret = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetNextGuideNodeID(enFilterCondition,ulGuideNodeID,enTrend,ret);
        return ret.getValue();
    }

    public int PIF_GetJGNodeCountByFilterCondition(int enFilterCondition,byte bCareUFO){
        // bCareUFO is passed as a raw byte flag. The count written by the engine is returned, or 0
        // if nothing is written.
        IntByReference ret = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetJGNodeCountByFilterCondition(enFilterCondition,bCareUFO,ret);
        return ret.getValue();
    }


    public int PIF_SetGuideOptionJGDistShowMode(int enDistShowMode){
        // The mode value reaches the engine unchanged, and PIF_GetGuideOptionJGDistShowMode reads
        // it back as an int.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionJGDistShowMode(enDistShowMode);
    }

    public int PIF_GetGuideOptionJGDistShowMode(){
        IntByReference  ret = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionJGDistShowMode(ret);
        return ret.getValue();
    }

    public int PIF_GetJGStatisticInfoCntForPassCity(byte bCareUFO){
        // Returns the pass-city count the engine writes for the given bCareUFO byte flag, or 0 if
        // none is written.
        IntByReference ret = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoCntForPassCity(bCareUFO,ret);
        return ret.getValue();
    }


    public int PIF_GetJGStatisticInfoIndexForUFOCurrentPassCity(){
        // Returns the index the engine writes for the current pass city, or 0 if the out-parameter
        // stays unwritten.
        IntByReference pulIndex = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoIndexForUFOCurrentPassCity(pulIndex);
        return pulIndex.getValue();
    }

    public ArrayList<JGPassCityInfo> PIF_GetJGStatisticInfoDetailForPassCity(int ulIndex,int ulInCnt){
        // A Java array sized by ulInCnt is handed to the native call. A negative ulInCnt makes
        // this line throw NegativeArraySizeException before the engine is reached.
        PIF_JGPassCityInfo_t[] astPassCityInfo = new PIF_JGPassCityInfo_t[ulInCnt];
        IntByReference pulOutCnt = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoDetailForPassCity(ulIndex,ulInCnt,pulOutCnt,astPassCityInfo);
        ArrayList<JGPassCityInfo> ajgpc = new ArrayList<JGPassCityInfo>();
        // Reads back only the pulOutCnt entries the engine reports. For example, a ulInCnt of 8
        // with an out count of 3 gives a list of three JGPassCityInfo objects.
        for(int i=0;i<pulOutCnt.getValue();i++){
            JGPassCityInfo jgpc = new JGPassCityInfo();
            jgpc.setUsAbsPos(astPassCityInfo[i].usAbsPos);
            jgpc.setUsDiffPos(astPassCityInfo[i].usDiffPos);
            jgpc.setUlToPreCityDis(astPassCityInfo[i].ulToPreCityDis);
            jgpc.setUlToUFODis(astPassCityInfo[i].ulToUFODis);
            // The nested area name is mapped and trimmed exactly as in PIF_GetCurrentAreaName.
            AreaName areaName = new AreaName();
            areaName.setUlAreaCode(astPassCityInfo[i].stAreaname.ulAreaCode);
            areaName.setAcProvinceName(new String(astPassCityInfo[i].stAreaname.acProvinceName).trim());
            areaName.setAcCityName(new String(astPassCityInfo[i].stAreaname.acCityName).trim());
            areaName.setAcCountyName(new String(astPassCityInfo[i].stAreaname.acCountyName).trim());
            jgpc.setStAreaname(areaName);
            ajgpc.add(jgpc);
        }
        return ajgpc;
    }

    public int PIF_GetJGStatisticInfoCourseLen(){
        // Returns the course length written by the engine, or 0 if it writes nothing.
        IntByReference pulLen = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoCourseLen(pulLen);
        return pulLen.getValue();
    }

    public int PIF_GetJGStatisticInfoCntForRoadBasicInfo(){
        // Returns the road-basic-info count written by the engine, with the native status dropped.
        IntByReference pulCnt = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoCntForRoadBasicInfo(pulCnt);
        return pulCnt.getValue();
    }


    public ArrayList<JGRoadBasicInfo> PIF_GetJGStatisticInfoDetailForRoadBasicInfo(int ulIndex,int ulInCnt){
        // Follows the same request/response pattern as the pass-city detail: an array of ulInCnt
        // entries, an out count, and a list holding only the reported entries.
        PIF_JGRoadBasicInfo_t[] astRoadBasicInfo = new PIF_JGRoadBasicInfo_t[ulInCnt];
        IntByReference pulOutCnt = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoDetailForRoadBasicInfo(ulIndex,ulInCnt,pulOutCnt,astRoadBasicInfo);
        ArrayList<JGRoadBasicInfo> ajgrb = new ArrayList<JGRoadBasicInfo>();
        for(int i=0;i<pulOutCnt.getValue();i++){
            JGRoadBasicInfo jgrb = new JGRoadBasicInfo();
            // The unit name is decoded without trim, so NUL padding stays in the String. Those
            // chars are encoded again when this object is passed back to the road-detail methods
            // below.
            jgrb.setAcRoadKindUnitName(new String(astRoadBasicInfo[i].acRoadKindUnitName));
            jgrb.setUlLen(astRoadBasicInfo[i].ulLen);
            ajgrb.add(jgrb);
        }
        return ajgrb;
    }


    public int PIF_GetJGStatisticInfoCntForRoadDetailInfo(JGRoadBasicInfo pstRoadBasicInfo){
        // Rebuilds a native PIF_JGRoadBasicInfo_t from the Java object, because the engine takes
        // the struct form as its key.
        PIF_JGRoadBasicInfo_t pstRoadBasicInfo_t = new PIF_JGRoadBasicInfo_t();
        IntByReference pulOutCnt = new IntByReference();
        // Encodes the name with the platform default charset and copies the smaller of the encoded
        // length and the native buffer length. For example, 40 encoded bytes into a 32-byte buffer
        // copy 32, while 10 bytes copy 10 and leave the rest of the buffer as it was. The cut is
        // by byte count, so a multi-byte character can be split.
        System.arraycopy(pstRoadBasicInfo.getAcRoadKindUnitName().getBytes(),0,pstRoadBasicInfo_t.acRoadKindUnitName,0,Math.min(pstRoadBasicInfo.getAcRoadKindUnitName().getBytes().length,pstRoadBasicInfo_t.acRoadKindUnitName.length));
        pstRoadBasicInfo_t.ulLen = pstRoadBasicInfo.getUlLen();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoCntForRoadDetailInfo(pstRoadBasicInfo_t,pulOutCnt);
        // Returns the detail count written by the engine; the native status is dropped.
        return pulOutCnt.getValue();
    }

    public ArrayList<JGRoadDetailInfo> PIF_GetJGStatisticInfoDetailForRoadDetailInfo(JGRoadBasicInfo pstRoadBasicInfo,int ulIndex,int ulInCnt){
        // Uses the same name copy and length cut as PIF_GetJGStatisticInfoCntForRoadDetailInfo,
        // then reads into an ulInCnt-long array with ulIndex passed through.
        PIF_JGRoadDetailInfo_t[] astRoadDetailInfo = new PIF_JGRoadDetailInfo_t[ulInCnt];
        IntByReference pulOutCnt = new IntByReference();
        PIF_JGRoadBasicInfo_t pstRoadBasicInfo_t = new PIF_JGRoadBasicInfo_t();
        System.arraycopy(pstRoadBasicInfo.getAcRoadKindUnitName().getBytes(),0,pstRoadBasicInfo_t.acRoadKindUnitName,0,Math.min(pstRoadBasicInfo.getAcRoadKindUnitName().getBytes().length,pstRoadBasicInfo_t.acRoadKindUnitName.length));
        pstRoadBasicInfo_t.ulLen = pstRoadBasicInfo.getUlLen();
        IF_RouteGuide.INSTANCE.PIF_GetJGStatisticInfoDetailForRoadDetailInfo(pstRoadBasicInfo_t,ulIndex,ulInCnt,pulOutCnt,astRoadDetailInfo);

        ArrayList<JGRoadDetailInfo> ajgroad = new ArrayList<JGRoadDetailInfo>();
        // Only the pulOutCnt entries the engine reports become JGRoadDetailInfo objects, each with
        // its road name decoded untrimmed and its length.
        for(int i=0;i<pulOutCnt.getValue();i++){
            JGRoadDetailInfo jgroad = new JGRoadDetailInfo();
            jgroad.setStRoadName(new String(astRoadDetailInfo[i].stRoadName));
            jgroad.setUlLen(astRoadDetailInfo[i].ulLen);
            ajgroad.add(jgroad);
        }
        return ajgroad;
    }




    // ===========inner定义接口===============

    public int PIF_SetGuideOptionDefualt(){
        // Most methods from here on form a thin option layer. Setters pass the value to the engine
        // and return its status. Getters read one value through an out-parameter, drop the native
        // status, and return 0 if nothing is written.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionDefualt();
    }

    public int PIF_SetSysOptionDefualt(){
        return IF_RouteGuide.INSTANCE.PIF_SetSysOptionDefualt();
    }

    public int PIF_SetGuideOptionMark(int stSwitch){
        // stSwitch is passed as a plain int and never mapped here, so its on/off encoding is
        // whatever the engine defines. PIF_GetGuideOptionMark returns the same int form.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionMark(stSwitch);
    }

    public int PIF_GetGuideOptionMark(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionMark(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionJointPoint(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionJointPoint(stSwitch);
    }

    public int PIF_GetGuideOptionJointPoint(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionJointPoint(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionAreaName(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionAreaName(stSwitch);
    }

    public int PIF_GetGuideOptionAreaName(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionAreaName(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionRoadName(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionRoadName(stSwitch);
    }

    public int PIF_GetGuideOptionRoadName(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionRoadName(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTrafficLight(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTrafficLight(stSwitch);
    }

    public int PIF_GetGuideOptionTrafficLight(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTrafficLight(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionRoundabout(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionRoundabout(stSwitch);
    }

    public int PIF_GetGuideOptionRoundabout(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionRoundabout(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetOptionStraightLine(int ViewNo,int IsOnOFF){
        // ViewNo selects the view this straight-line option applies to. PIF_GetOptionStraightLine
        // takes the same ViewNo argument when reading back.
        return IF_RouteGuide.INSTANCE.PIF_SetOptionStraightLine(ViewNo,IsOnOFF);
    }

    public int PIF_GetOptionStraightLine(int ViewNo){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOptionStraightLine(ViewNo,pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetAvgSpeed(int enRoadUnitKind,int ulRoadAvgSpeed){
        // Sets the average speed for one road unit kind, and PIF_GetAvgSpeed reads back by the
        // same kind value.
        return IF_RouteGuide.INSTANCE.PIF_SetAvgSpeed(enRoadUnitKind,ulRoadAvgSpeed);
    }

    public int PIF_GetAvgSpeed(int enRoadUnitKind){
        IntByReference pulRoadAvgSpeed = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetAvgSpeed(enRoadUnitKind,pulRoadAvgSpeed);
        return pulRoadAvgSpeed.getValue();
    }

    public int PIF_SetAvgSpeedDefault(){
        // Resets average speeds in one native call. Per-kind resets for highway, express, general
        // and ferry roads exist further down as separate native entries.
        return IF_RouteGuide.INSTANCE.PIF_SetAvgSpeedDefault();
    }

    public int PIF_SetTimeFormat(int enTimeFormat){
        // The time format is an int code passed through unchanged, and PIF_GetTimeFormat returns
        // it in the same form.
        return IF_RouteGuide.INSTANCE.PIF_SetTimeFormat(enTimeFormat);
    }

    public int PIF_GetTimeFormat(){
        IntByReference penTimeFormat = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetTimeFormat(penTimeFormat);
        return penTimeFormat.getValue();
    }

    public int PIF_SetLanguageKind(int enLanguageKind){
        return IF_RouteGuide.INSTANCE.PIF_SetLanguageKind(enLanguageKind);
    }

    public int PIF_GetLanguageKind(){
        IntByReference penLanguageKind = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetLanguageKind(penLanguageKind);
        return penLanguageKind.getValue();
    }

    public int PIF_SetGuideOptionLane(int stSwitch){
        // Follows the usual switch pattern, and the lane display form has its own pair,
        // PIF_SetLaneInfoShowMode and PIF_GetLaneInfoShowMode.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionLane(stSwitch);
    }

    public int PIF_GetGuideOptionLane(){

        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionLane(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionCross(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionCross(stSwitch);
    }

    public int PIF_GetGuideOptionCross(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionCross(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionFerry(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionFerry(stSwitch);
    }

    public int PIF_GetGuideOptionFerry(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionFerry(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionServiceArea(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionServiceArea(stSwitch);
    }

    public int PIF_GetGuideOptionServiceArea(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionServiceArea(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTunnel(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTunnel(stSwitch);
    }

    public int PIF_GetGuideOptionTunnel(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTunnel(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTollStation(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTollStation(stSwitch);
    }

    public int PIF_GetGuideOptionTollStation(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTollStation(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionRailWay(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionRailWay(stSwitch);
    }

    public int PIF_GetGuideOptionRailWay(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionRailWay(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionCurve(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionCurve(stSwitch);
    }

    public int PIF_GetGuideOptionCurve(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionCurve(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionParking(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionParking(stSwitch);
    }

    public int PIF_GetGuideOptionParking(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionParking(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionDirectionBoard(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionDirectionBoard(stSwitch);
    }

    public int PIF_GetGuideOptionDirectionBoard(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionDirectionBoard(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionGasStation(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionGasStation(stSwitch);
    }

    public int PIF_GetGuideOptionGasStation(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionGasStation(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionOverSpeed(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionOverSpeed(stSwitch);
    }

    public int PIF_GetGuideOptionOverSpeed(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionOverSpeed(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_GetOptionSimulateGuide(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOptionSimulateGuide(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetOptionSimulateGuide(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionSimulateGuide(stSwitch);
    }

    public int PIF_SetOptionSimulateGuideDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionSimulateGuideDefault();
    }

    public int PIF_SetGuideOptionOverSpeedDetail(int enRoadUnitKind,int stSwitch){
        // Sets the over-speed switch for one road kind. The getter below keys on the same
        // enRoadUnitKind, and PIF_SetGuideOptionOverSpeedDetailDefault resets these detail
        // settings.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionOverSpeedDetail(enRoadUnitKind,stSwitch);
    }

    public int PIF_GetGuideOptionOverSpeedDetail(int enRoadUnitKind){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionOverSpeedDetail(enRoadUnitKind,pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionOverSpeedDetailDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionOverSpeedDetailDefault();
    }


    public int PIF_SetGuideOptionRestInfo(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionRestInfo(stSwitch);
    }

    public int PIF_GetGuideOptionRestInfo(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionRestInfo(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetSoundOptionRole(int enSoundRole){
        return IF_RouteGuide.INSTANCE.PIF_SetSoundOptionRole(enSoundRole);
    }

    public int PIF_GetSoundOptionRole(){
        IntByReference penSoundRole = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetSoundOptionRole(penSoundRole);
        return penSoundRole.getValue();
    }

    public int PIF_SetOptionVolume(int ulVolumeLevel){
        // ulVolumeLevel is not range-checked here, so any int reaches the engine, whose status is
        // returned.
        return IF_RouteGuide.INSTANCE.PIF_SetOptionVolume(ulVolumeLevel);
    }

    public int PIF_GetOptionVolume(){
        IntByReference pulVolumeLevel = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOptionVolume(pulVolumeLevel);
        return pulVolumeLevel.getValue();
    }

    public int PIF_SetOptionMute(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionMute(stSwitch);
    }

    public int PIF_GetOptionMute(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOptionMute(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetOptionButtonSound(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionButtonSound(stSwitch);
    }

    public int PIF_GetOptionButtonSound(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOptionButtonSound(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_GetOptionAdvertisePromptSound(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOptionAdvertisePromptSound(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetOptionAdvertisePromptSound(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionAdvertisePromptSound(stSwitch);
    }

    public int PIF_SetGuideOptionEDog(int stSwitch){
        // Follows the same int switch pattern as the other guide options; the per-type EEye detail
        // switches are set separately below.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionEDog(stSwitch);
    }

    public int PIF_GetGuideOptionEDog(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionEDog(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionEEyeDetail(int enEEyeType,int stSwitch){
        // enEEyeType selects which EEye detail switch is set, and PIF_GetGuideOptionEEyeDetail
        // reads by the same key.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionEEyeDetail(enEEyeType,stSwitch);
    }

    public int PIF_GetGuideOptionEEyeDetail(int enEEyeType){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionEEyeDetail(enEEyeType,pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionISZoom(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionISZoom(stSwitch);
    }

    public int PIF_GetGuideOptionISZoom(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionISZoom(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionBMP(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionBMP(stSwitch);
    }

    public int PIF_GetGuideOptionBMP(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionBMP(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionMV_Normal(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionMV_Normal(stSwitch);
    }

    public int PIF_GetGuideOptionMV_Normal(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionMV_Normal(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTMC(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTMC(stSwitch);
    }

    public int PIF_GetGuideOptionTMC(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTMC(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideLevel(int enGuideLevel){
        // The guide level is an int code passed through as is. PIF_SetGuideLevelDefault further
        // down resets it through its own native entry.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideLevel(enGuideLevel);
    }

    public int PIF_GetGuideLevel(){
        IntByReference penGuideLevel = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideLevel(penGuideLevel);
        return penGuideLevel.getValue();
    }

    public int PIF_SetOverSpeed(int enRoadUnitKind,int ulSpeed){
        // The setter takes the road kind as a plain int while PIF_GetOverSpeed takes the
        // TypeDef.PIF_RoadUniteKindEnum type. Reading a value back therefore needs the enum
        // constant for the same kind.
        return IF_RouteGuide.INSTANCE.PIF_SetOverSpeed(enRoadUnitKind,ulSpeed);
    }


    public int PIF_GetOverSpeed(TypeDef.PIF_RoadUniteKindEnum enRoadUnitKind){
        IntByReference pulSpeed = new IntByReference();
        // The enum object goes to the binding unchanged, and the speed it writes is returned, or 0
        // if nothing is written.
        IF_RouteGuide.INSTANCE.PIF_GetOverSpeed(enRoadUnitKind,pulSpeed);
        return pulSpeed.getValue();
    }

    public int PIF_SetTMCUpdateTime(short usTime){
        // The time is a Java short, so only -32768 to 32767 can be sent.
        return IF_RouteGuide.INSTANCE.PIF_SetTMCUpdateTime(usTime);
    }

    public int PIF_GetTMCUpdateTime(){
        // ShortByReference holds a short that widens to int with sign extension on return. A
        // stored bit pattern of 0xFFFF therefore comes back as -1, not 65535.
        ShortByReference pusTime = new ShortByReference();
        IF_RouteGuide.INSTANCE.PIF_GetTMCUpdateTime(pusTime);
        return pusTime.getValue();
    }

    public int PIF_SetTMCUpdateTimeDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetTMCUpdateTimeDefault();
    }

    public int PIF_RTIC_SetRoadShowKind(int ulRoadShowKind){
        // The RTIC road show kind and traffic state below each have a plain int set/get pair with
        // no mapping in this class.
        return IF_RouteGuide.INSTANCE.PIF_RTIC_SetRoadShowKind(ulRoadShowKind);
    }

    public int PIF_RTIC_GetRoadShowKind(){
        IntByReference pulRoadShowKind = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_RTIC_GetRoadShowKind(pulRoadShowKind);
        return pulRoadShowKind.getValue();
    }

    public int PIF_RTIC_SetRoadTracficState(int ulRoadTracficState){
        return IF_RouteGuide.INSTANCE.PIF_RTIC_SetRoadTracficState(ulRoadTracficState);
    }

    public int PIF_RTIC_GetRoadTracficState(){
        IntByReference pulRoadTracficState = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_RTIC_GetRoadTracficState(pulRoadTracficState);
        return pulRoadTracficState.getValue();
    }

    public int PIF_SetOverSpeedDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOverSpeedDefault();
    }

    public int PIF_SetGuideOptionTimerGuide(int stSwitch){
        // Follows the usual int switch pattern; PIF_GetGuideOptionTimerGuide reads the value back.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTimerGuide(stSwitch);
    }

    public int PIF_GetGuideOptionTimerGuide(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTimerGuide(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetLaneInfoShowMode(int enLanInfoShowMode){
        // The lane info show mode is an int code stored by the engine and read back unchanged by
        // PIF_GetLaneInfoShowMode.
        return IF_RouteGuide.INSTANCE.PIF_SetLaneInfoShowMode(enLanInfoShowMode);
    }

    public int PIF_GetLaneInfoShowMode(){
        IntByReference penLanInfoShowMode = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetLaneInfoShowMode(penLanInfoShowMode);
        return penLanInfoShowMode.getValue();
    }

    public int PIF_SetAppSoundMixWithIPod(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetAppSoundMixWithIPod(stSwitch);
    }

    public int PIF_GetAppSoundMixWithIPod(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetAppSoundMixWithIPod(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_GetDirNameInfo(StringBuilder pstDirName){
        // The engine writes the direction name into a 128-byte local buffer.
        byte[] dir_name = new byte[128];
        int ret = IF_RouteGuide.INSTANCE.PIF_GetDirNameInfo(dir_name);
        // The trimmed text is appended whatever ret is, so callers need to check ret before
        // relying on what was added. Existing content in pstDirName is kept, and the new text goes
        // after it.
        pstDirName.append(new String(dir_name).trim());
        return ret;
    }


    public int PIF_SetShadowExpunctionForm(int enShadowExpunctionForm){
        // The form value passes through as an int; PIF_SetShadowExpunctionFormDefault restores the
        // engine's default for it.
        return IF_RouteGuide.INSTANCE.PIF_SetShadowExpunctionForm(enShadowExpunctionForm);
    }

    public int PIF_GetShadowExpunctionForm(){
        IntByReference penShadowExpunctionForm = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetShadowExpunctionForm(penShadowExpunctionForm);
        return penShadowExpunctionForm.getValue();
    }

    public int PIF_SetShadowExpunctionFormDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetShadowExpunctionFormDefault();
    }

    public int PIF_SetGuideOptionCourseAccident(int stSwitch){
        // Follows the same switch pattern, with its own reset through
        // PIF_SetGuideOptionCourseAccidentDefault.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionCourseAccident(stSwitch);
    }

    public int PIF_GetGuideOptionCourseAccident(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionCourseAccident(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionCourseAccidentDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionCourseAccidentDefault();
    }

    public int PIF_GetRoadNameForm(){
        // Returns the road name form the engine writes, with the native status dropped.
        IntByReference penRoadNameForm = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetRoadNameForm(penRoadNameForm);
        return penRoadNameForm.getValue();
    }

    public int PIF_SetRoadNameForm(int enRoadNameForm){
        return IF_RouteGuide.INSTANCE.PIF_SetRoadNameForm(enRoadNameForm);
    }

    public int PIF_SetRoadNameFormDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetRoadNameFormDefault();
    }

    public String PIF_GetNearestRoadName(int ulDistanceRange,GeoLocation_t pstCenterPos,GeoLocation_t pstRoadPos){
        // pstCenterPos and pstRoadPos are passed straight through, and the engine writes the name
        // into a 256-byte local buffer.
        byte[] road_name = new byte[256];
        IF_RouteGuide.INSTANCE.PIF_GetNearestRoadName(ulDistanceRange,pstCenterPos,pstRoadPos,road_name);
        // The whole buffer is decoded without trim, so trailing NUL padding stays in the String.
        // The native status is not returned, so a failed lookup gives no error signal here.
        return new String(road_name);

    }


    public int PIF_SetTimeFormatDefault(){
        // Each of these default methods resets one setting group through its own native entry and
        // returns that entry's status.
        return IF_RouteGuide.INSTANCE.PIF_SetTimeFormatDefault();
    }

    public int PIF_SetLanguageKindDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetLanguageKindDefault();
    }

    public int PIF_SetOptionVolumeDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionVolumeDefault();
    }

    public int PIF_SetOptionMuteDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionMuteDefault();
    }

    public int PIF_SetOptionSoundRoleDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionSoundRoleDefault();
    }

    public int PIF_SetGuideLevelDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideLevelDefault();
    }

    public int PIF_SetOverSpeedHighwayDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOverSpeedHighwayDefault();
    }

    public int PIF_SetOverSpeedExpressDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOverSpeedExpressDefault();
    }

    public int PIF_SetOverSpeedGeneralDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOverSpeedGeneralDefault();
    }

    public int PIF_SetOverSpeedFerryDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOverSpeedFerryDefault();
    }

    public int PIF_SetAvgSpeedHighwayDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetAvgSpeedHighwayDefault();
    }

    public int PIF_SetAvgSpeedExpressDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetAvgSpeedExpressDefault();
    }

    public int PIF_SetAvgSpeedGeneralDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetAvgSpeedGeneralDefault();
    }

    public int PIF_SetAvgSpeedFerryDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetAvgSpeedFerryDefault();
    }

    public int PIF_SetSkinLanguageKindDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetSkinLanguageKindDefault();
    }

    public int PIF_SetOptionButtonSoundDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetOptionButtonSoundDefault();
    }

    public int PIF_iSetRoadwayDisplayModeDefault(){
        return IF_RouteGuide.INSTANCE.PIF_iSetRoadwayDisplayModeDefault();
    }

    public int PIF_SetCalcExpandCondtionDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetCalcExpandCondtionDefault();
    }

    public int PIF_SetNoOrderCalcConditionDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetNoOrderCalcConditionDefault();
    }

    public int PIF_SetReferHighwayRouteRateDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetReferHighwayRouteRateDefault();
    }

    public int PIF_SetReferDistRouteRateDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetReferDistRouteRateDefault();
    }

    public int PIF_SetDefaultClacConditionDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetDefaultClacConditionDefault();
    }

    public int PIF_SetCircuitousDistanceDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetCircuitousDistanceDefault();
    }

    public int PIF_SetInitialUFOInfoDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetInitialUFOInfoDefault();
    }


    /**
     * 恢复系统出厂默认选项
     */
    public int PIF_RevertToDefault(){
        // Returns the native status unchanged. The individual default methods above remain
        // available for resetting one setting at a time.
        return IF_RouteGuide.INSTANCE.PIF_RevertToDefault();
    }


    public int PIF_GetCurrentRoadKind(){
        // Returns the road kind the engine writes; an unwritten out-parameter reads as 0.
        IntByReference penRoadKind = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetCurrentRoadKind(penRoadKind);
        return penRoadKind.getValue();
    }

    public int PIF_SetOptionMatchRoute(int stSwitch){
        // Follows the usual int switch pattern; PIF_GetOptionMatchRoute reads the value back.
        return IF_RouteGuide.INSTANCE.PIF_SetOptionMatchRoute(stSwitch);
    }

    public int PIF_GetOptionMatchRoute(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOptionMatchRoute(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_FormatGuideInfoDist(int ulDist){
        // Passes ulDist in and returns the formatted value the engine writes back, or 0 if it
        // writes nothing. The native status is dropped.
        IntByReference pulFormatDist = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_FormatGuideInfoDist(ulDist,pulFormatDist);
        return pulFormatDist.getValue();
    }


    public ShortcutMenus PIF_GetShortcutMenu(){
        // The menu array from the native struct goes to ShortcutMenus as the same array object; no
        // copy is made here.
        PIF_ShortcutMenus_t pstShortcutMenus = new PIF_ShortcutMenus_t();
        IF_RouteGuide.INSTANCE.PIF_GetShortcutMenu(pstShortcutMenus);
        ShortcutMenus smenu = new ShortcutMenus();
        smenu.setEnShortcutMenuArray(pstShortcutMenus.enShortcutMenuArray);
        return smenu;
    }

    public int PIF_SetShortcutMenu(ShortcutMenus stShortcutMenus){
        PIF_ShortcutMenus_t pstShortcutMenus = new PIF_ShortcutMenus_t();
        // The caller's array is assigned into the new struct without copying. The struct is then
        // handed to the engine, whose status is returned.
        pstShortcutMenus.enShortcutMenuArray = stShortcutMenus.getEnShortcutMenuArray();
        return IF_RouteGuide.INSTANCE.PIF_SetShortcutMenu(pstShortcutMenus);
    }

    public int PIF_SetShortcutMenuDefault(){
        return IF_RouteGuide.INSTANCE.PIF_SetShortcutMenuDefault();
    }

    public int PIF_SetLanguageOfShow(int enLanguageOfShow){
            // The display language code passes through unchanged, and PIF_GetLanguageOfSHow reads
            // it back.
            return IF_RouteGuide.INSTANCE.PIF_SetLanguageOfShow(enLanguageOfShow);
    }

    public int PIF_GetLanguageOfSHow(){
        IntByReference penLanguageOfShow = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetLanguageOfSHow(penLanguageOfShow);
        return penLanguageOfShow.getValue();
    }

    public int PIF_GetTurnInfo(int PIF_MMTurnInfo_t){
        // The int argument is forwarded unchanged and the native status returned.
        return IF_RouteGuide.INSTANCE.PIF_GetTurnInfo(PIF_MMTurnInfo_t);
    }

    public int PIF_SetGuideOptionTraffAautionScurry(int stSwitch){
        // Each traffic caution category has its own set/get pair following the usual int switch
        // pattern: scurry, accident, rail road, other and total.
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTraffAautionScurry(stSwitch);
    }

    public int PIF_GetGuideOptionTraffAautionScurry(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTraffAautionScurry(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTraffAautionAccident(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTraffAautionAccident(stSwitch);
    }

    public int PIF_GetGuideOptionTraffAautionAccident(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTraffAautionAccident(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTraffAautionRailRoad(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTraffAautionRailRoad(stSwitch);
    }

    public int PIF_GetGuideOptionTraffAautionRailRoad(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTraffAautionRailRoad(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTraffAautionOther(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTraffAautionOther(stSwitch);
    }

    public int PIF_GetGuideOptionTraffAautionOther(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTraffAautionOther(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_SetGuideOptionTraffAautionTotal(int stSwitch){
        return IF_RouteGuide.INSTANCE.PIF_SetGuideOptionTraffAautionTotal(stSwitch);
    }

    public int PIF_GetGuideOptionTraffAautionTotal(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetGuideOptionTraffAautionTotal(pstSwitch);
        return pstSwitch.getValue();
    }

    public int PIF_GetLocusGudieTrackStatus(){
        // Returns the locus track status the engine writes, or 0 if it stays unwritten.
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetLocusGudieTrackStatus(pstSwitch);
        return pstSwitch.getValue();
    }

    public GeoLocation_t PIF_GetLocusOnTrackPos(){
        // Unlike the other struct getters, this returns the native GeoLocation_t itself instead of
        // copying it into a mode object.
        GeoLocation_t pstLocusAbsPos_t = new GeoLocation_t();
        IF_RouteGuide.INSTANCE.PIF_GetLocusOnTrackPos(pstLocusAbsPos_t);
        return pstLocusAbsPos_t;
    }

    public int PIF_GetHistoryLocusGuideState(int iIndex){
        // iIndex selects which history locus entry to read, and the setter below takes the same
        // index.
        IntByReference nGuideState = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetHistoryLocusGuideState(iIndex,nGuideState);
        return nGuideState.getValue();
    }

    public int  PIF_SetHistoryLocusGuideState(int iIndex,int nGuideState){
        return IF_RouteGuide.INSTANCE.PIF_SetHistoryLocusGuideState(iIndex,nGuideState);
    }

    public int PIF_SetOnlyInWIFIModeDownloadOption(boolean bSwitch){
        // The Java boolean is encoded as 1 for true and 0 for false.
        return IF_RouteGuide.INSTANCE.PIF_SetOnlyInWIFIModeDownloadOption(bSwitch?1:0);
    }

    public boolean PIF_GetOnlyInWIFIModeDownloadOption(){
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetOnlyInWIFIModeDownloadOption(pstSwitch);
        // Only an exact 1 reads as true. A stored 2 gives false here, although the nonzero status
        // checks above would treat 2 as true.
        return (pstSwitch.getValue()==1);
    }

    public int PIF_SetIsShowMultiLanguageReferrenceWords(boolean stSwitch)
    {
        // Encodes the boolean the same way, as 1 or 0.
        return IF_RouteGuide.INSTANCE.PIF_SetIsShowMultiLanguageReferrenceWords(stSwitch?1:0);
    }

    public boolean PIF_GetIsShowMultiLanguageReferrenceWords()
    {
        IntByReference pstSwitch = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetIsShowMultiLanguageReferrenceWords(pstSwitch);
        // Applies the same exact-1 rule: any stored value other than 1 reads as false.
        return (pstSwitch.getValue()==1) ;
    };


    /**
     *
     * @param type =0 Link点 =1 Node点
     */
    public int PIF_SetRecommendPointType(int type){
        // The type value is not checked against 0 and 1 here, so any int is passed to the engine.
        return IF_RouteGuide.INSTANCE.PIF_SetRecommendPointType(type);
    }

    public int PIF_GetRecommendPointType(){
        // Returns the type the engine writes, which is 0 if the out-parameter stays unwritten.
        IntByReference pType  = new IntByReference();
        IF_RouteGuide.INSTANCE.PIF_GetRecommendPointType(pType);
        return pType.getValue();
    }













    /**
     * The simple guide kinds take ordinals 0 to 28 in declaration order, and E_SIMPLE_GUIDE_COUNT
     * comes last at 29, equal to the number of kinds before it. Inserting a constant mid-list
     * shifts the ordinal of every constant after it.
     */
    public enum EnumSimpleGuideType
    {
        E_SIMPLE_GUIDE_STRAIGHT,
        E_SIMPLE_GUIDE_RIGHT,
        E_SIMPLE_GUIDE_LEFT,
        E_SIMPLE_GUIDE_RIGHT_FORWORD,
        E_SIMPLE_GUIDE_LEFT_FORWORD,
        E_SIMPLE_GUIDE_RIGHT_BACK,
        E_SIMPLE_GUIDE_LEFT_BACK,
        E_SIMPLE_GUIDE_RIGHT_TURNBACK,
        E_SIMPLE_GUIDE_LEFT_TURNBACK,				// L 由左折回转
        E_SIMPLE_GUIDE_CROSS_POINT,
        E_SIMPLE_GUIDE_FERRY,
        E_SIMPLE_GUIDE_HIGH_WAY_IN,				// 高速入口
        E_SIMPLE_GUIDE_HIGH_WAY_OUT,				// 高速出口
        E_SIMPLE_GUIDE_SA,						// SA
        E_SIMPLE_GUIDE_RA_IN,						// 休息区入口
        E_SIMPLE_GUIDE_RA_OUT,					// 休息区出口
        E_SIMPLE_GUIDE_TOLL_GATE,
        E_SIMPLE_GUIDE_TUNNEL_IN,
        E_SIMPLE_GUIDE_DEST,						// 目的地
        /**
         * The four via constants take ordinals 19 to 22, directly after E_SIMPLE_GUIDE_DEST at 18.
         */
        E_SIMPLE_GUIDE_VIA1,
        E_SIMPLE_GUIDE_VIA2,						// 途径点 D
        E_SIMPLE_GUIDE_VIA3,						// 途径点 E
        E_SIMPLE_GUIDE_VIA4,						// 途径点 I
        E_SIMPLE_GUIDE_VIADUCT_IN,				// 高架道路入口
        E_SIMPLE_GUIDE_VIADUCT_OUT,				// 高架道路出口
        E_SIMPLE_GUIDE_EXPRESS_IN,				// 并行入口
        E_SIMPLE_GUIDE_EXPRESS_OUT,				// 并行出口
        E_SIMPLE_GUIDE_TUNNEL_OUT,
        E_SIMPLE_GUIDE_PA,						// PA
        /**
         * Not a guide kind itself. It stays last so that its ordinal equals the count of real
         * kinds, which is 29 here.
         */
        E_SIMPLE_GUIDE_COUNT
    } ;






}

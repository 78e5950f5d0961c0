/*
 * Carries what the guide shows about one node on the route: destination flags, node id and
 * position along the route, node and road names, exit direction, distances and times, link ids and
 * points, plus nested road-kind, TMC and personal records. Only the four name setters alter their
 * input, by trimming it; every other setter stores the value or reference as given. Nested objects
 * are shared by reference, so changing one after it is set changes what this node reports.
 */
package com.priratia.travel.api.routeguide.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class JGNodeGuideInfo {

    public byte bIsLastDest;			    // true:是路线的目的地；false:不是路线的目的地
    public int uiDestNum;				    // 当把多个目的地放在一条路径上时有强义
    public int ulNodeID;				    // 节点ID
    /**
     * Both positions are signed shorts, so values above 32767 wrap negative; mask with 0xFFFF when
     * treating them as unsigned.
     */
    public short usAbsPos;				    // 绝对位置，在路线上的
    public short usDiffPos;			    // 与路径其他点的位置距离差值：方便数据记录
    public int ulNodeType;			        //<路口类型：枢纽、十字路口等8种类
    public String acNodeName;		    //<节点名字：比如北京传知汇
    public String acInRoadName;		//<主要路：比如四环
    public String acOutRoadName;		//<引导路：比如建国门外桥
    public String acOutDirName;	//<目录；比如亮马桥
    public short usDirection;		        //<退出路口的方向：直行，向左，向左180之类的
    /**
     * ulDistance and ulTime measure onward to the next point, while the _UFOToNode pair measures
     * up to this node. All four are signed ints, and their setters accept any value, negatives
     * included.
     */
    public int ulDistance;		            //到达下一点的距离
    public int ulTime;				        //到达下一点用时
    public int ulDistance_UFOToNode;		//UFO距离路口的距离
    public int ulTime_UFOToNode;			//UFO到达点用时
    /**
     * The in and out link ids, together with stOutLinkStartPos and stOutLinkEndPos, describe the
     * links at this node. The setters do not check that those positions belong to ulOutLinkID.
     */
    public int ulInLinkID;			        //<进路Link ID
    public int ulOutLinkID;		        //<出路Link ID
    /**
     * This field and the other GeoLocation_t and nested record fields start null, since the class
     * has no constructor that allocates them, so readers check for null before dereferencing.
     */
    public GeoLocation_t stNodePos;		//<节点位置，即对应电子地图上的点位置
    public GeoLocation_t stOutLinkStartPos;//出线Link的起始点
    public GeoLocation_t stOutLinkEndPos;  //出线Link的终点
    public EnterToJGNRoadInfo stRoadInfo;	//< 主要路的信息：高速公路，枢纽等等
    public JGTMCInfo stTMCInfo;		    //<TMC的名字数据信息
    /**
     * Replacing this reference through setStPersonalInfo swaps all four sub-records at once.
     */
    public AllJGNPersonalInfo stPersonalInfo;


    public byte getbIsLastDest() {
        return bIsLastDest;
    }

    public void setbIsLastDest(byte bIsLastDest) {
        this.bIsLastDest = bIsLastDest;
    }

    public int getUiDestNum() {
        return uiDestNum;
    }

    public void setUiDestNum(int uiDestNum) {
        this.uiDestNum = uiDestNum;
    }

    public int getUlNodeID() {
        return ulNodeID;
    }

    public void setUlNodeID(int ulNodeID) {
        this.ulNodeID = ulNodeID;
    }

    public short getUsAbsPos() {
        return usAbsPos;
    }

    public void setUsAbsPos(short usAbsPos) {
        this.usAbsPos = usAbsPos;
    }

    public short getUsDiffPos() {
        return usDiffPos;
    }

    public void setUsDiffPos(short usDiffPos) {
        this.usDiffPos = usDiffPos;
    }

    public int getUlNodeType() {
        return ulNodeType;
    }

    public void setUlNodeType(int ulNodeType) {
        this.ulNodeType = ulNodeType;
    }

    public String getAcNodeName() {
        return acNodeName;
    }

    /**
     * Trims its argument, as do the in-road, out-road and out-direction setters, so each throws
     * NullPointerException on null. Writing the public field directly bypasses the trim.
     */
    public void setAcNodeName(String acNodeName) {
        this.acNodeName = acNodeName.trim();
    }

    public String getAcInRoadName() {
        return acInRoadName;
    }

    public void setAcInRoadName(String acInRoadName) {
        this.acInRoadName = acInRoadName.trim();
    }

    public String getAcOutRoadName() {
        return acOutRoadName;
    }

    public void setAcOutRoadName(String acOutRoadName) {
        this.acOutRoadName = acOutRoadName.trim();
    }

    public String getAcOutDirName() {
        return acOutDirName;
    }

    public void setAcOutDirName(String acOutDirName) {
        this.acOutDirName = acOutDirName.trim();
    }

    public short getUsDirection() {
        return usDirection;
    }

    public void setUsDirection(short usDirection) {
        this.usDirection = usDirection;
    }

    public int getUlDistance() {
        return ulDistance;
    }

    public void setUlDistance(int ulDistance) {
        this.ulDistance = ulDistance;
    }

    public int getUlTime() {
        return ulTime;
    }

    public void setUlTime(int ulTime) {
        this.ulTime = ulTime;
    }

    public int getUlDistance_UFOToNode() {
        return ulDistance_UFOToNode;
    }

    public void setUlDistance_UFOToNode(int ulDistance_UFOToNode) {
        this.ulDistance_UFOToNode = ulDistance_UFOToNode;
    }

    public int getUlTime_UFOToNode() {
        return ulTime_UFOToNode;
    }

    public void setUlTime_UFOToNode(int ulTime_UFOToNode) {
        this.ulTime_UFOToNode = ulTime_UFOToNode;
    }

    public int getUlInLinkID() {
        return ulInLinkID;
    }

    public void setUlInLinkID(int ulInLinkID) {
        this.ulInLinkID = ulInLinkID;
    }

    public int getUlOutLinkID() {
        return ulOutLinkID;
    }

    public void setUlOutLinkID(int ulOutLinkID) {
        this.ulOutLinkID = ulOutLinkID;
    }

    public GeoLocation_t getStNodePos() {
        return stNodePos;
    }

    public void setStNodePos(GeoLocation_t stNodePos) {
        this.stNodePos = stNodePos;
    }

    public EnterToJGNRoadInfo getStRoadInfo() {
        return stRoadInfo;
    }

    public void setStRoadInfo(EnterToJGNRoadInfo stRoadInfo) {
        this.stRoadInfo = stRoadInfo;
    }

    public JGTMCInfo getStTMCInfo() {
        return stTMCInfo;
    }

    public void setStTMCInfo(JGTMCInfo stTMCInfo) {
        this.stTMCInfo = stTMCInfo;
    }

    public AllJGNPersonalInfo getStPersonalInfo() {
        return stPersonalInfo;
    }

    public void setStPersonalInfo(AllJGNPersonalInfo stPersonalInfo) {
        this.stPersonalInfo = stPersonalInfo;
    }

    /**
     * The accessors for the out-link end and start points come last, out of field order; they
     * store and return the same GeoLocation_t reference.
     */
    public GeoLocation_t getStOutLinkEndPos() {
        return stOutLinkEndPos;
    }

    public void setStOutLinkEndPos(GeoLocation_t stOutLinkEndPos) {
        this.stOutLinkEndPos = stOutLinkEndPos;
    }

    public GeoLocation_t getStOutLinkStartPos() {
        return stOutLinkStartPos;
    }

    public void setStOutLinkStartPos(GeoLocation_t stOutLinkStartPos) {
        this.stOutLinkStartPos = stOutLinkStartPos;
    }
}

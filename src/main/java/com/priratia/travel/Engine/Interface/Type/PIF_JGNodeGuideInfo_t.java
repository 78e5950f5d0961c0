/*
 * Describes one guidance node on a route for JNA: flags and IDs for the node, four inline 256-byte
 * name buffers, the direction, distance and time to the next node and from the current position,
 * link numbers, and nested position, road-name, TMC and personal-setting structures. Native layout
 * follows getFieldOrder, which matches declaration order here. Under JNA's default alignment, the
 * int uiDestNum typically starts at offset 4, leaving three padding bytes after the one-byte
 * bIsLastDest.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_JGNodeGuideInfo_t extends Structure {
    public byte bIsLastDest;		/*是否是目的地*/
    public int uiDestNum;			/*是第几个目的地*/
    public int ulNodeID;			/*诱导点Link ID*/
    public short usAbsPos;         /*在节点所在带方向图还是放大图中*/
    public short usDiffPos;		/*同一节点的顺序*/
    public int ulNodeType;			/*诱导点类型*/
    public byte acNodeName[] = new byte[256];	/*诱导点名称*/
    public byte acInRoadName[] = new byte[256];	/*进路名称*/
    public byte acOutRoadName[] = new byte[256];/*出路名称*/
    public byte acOutDirName[] = new byte[256];	/*出路方向名称*/
    public short usDirection;		/*进入下一个节点的方向*/
    public int ulDistance;			/*到下一个节点距离*/
    public int ulTime;				/*到下一个节点估算时间*/
    public int ulDistance_UFOToNode;	/*UFO到该节点的距离*/
    public int ulTime_UFOToNode;		/*UFO到该节点估算时间*/
    public int ulInLinkID;			/*进路Link号*/
    public int ulOutLinkID;			/*出路Link号*/
    /**
     * Structure-typed fields are embedded by value, so each nested type's own field order and size
     * shift every offset that comes after it.
     */
    public GeoLocation_t stNodePos;			/*节点的经纬度*/
    public PIF_EnterToJGNRoadInfo_t stRoadInfo;			/*路名信息*/
    public PIF_JGTMCInfo_t stTMCInfo;		/*TMC信息*/
    public PIF_AllJGNPersonalInfo_t stPersonalInfo;   /*各种个性化设定信息*/
    public GeoLocation_t stOutLinkStartPos;		/*出路（高速、国道及省道）起点坐标*/
    public GeoLocation_t stOutLinkEndPos;		/*出路（高速、国道及省道）终点坐标*/

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("bIsLastDest", "uiDestNum", "ulNodeID", "usAbsPos", "usDiffPos", "ulNodeType", "acNodeName", "acInRoadName", "acOutRoadName", "acOutDirName", "usDirection",
                "ulDistance",  "ulTime", "ulDistance_UFOToNode", "ulTime_UFOToNode", "ulInLinkID", "ulOutLinkID",
                "stNodePos", "stRoadInfo", "stTMCInfo", "stPersonalInfo", "stOutLinkStartPos", "stOutLinkEndPos");
    }
}

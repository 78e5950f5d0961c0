/*
 * Runs the on-route guidance screen. The activity lays out the map and its controls, subscribes
 * handlers to native guidance events, and keeps the remaining time/distance labels and the
 * next-maneuver panel current from RouteGuide and RouteCalculate. A guidance refresh goes through
 * updateSimpleGuideInfo: it fetches the next guide node, turns its node-type bits or direction
 * code into an EnumSimpleGuideType value, and maps that value to an icon name, an action phrase
 * and a prefix word. Most gestures and buttons end in ShowView calls followed by
 * PIF_VIEW_UpdateAllView, and zoom actions also refresh the scale label and zoom buttons.
 * Destroying the screen stops a running driving simulation and deletes every destination point.
 */
package com.priratia.travel.map;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priratia.travel.CommonMainActivity;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.map.MapView;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routecalculate.mode.UFOInfo;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.api.routeguide.mode.ArrivalRecord;
import com.priratia.travel.api.routeguide.mode.JGNodeGuideInfo;
import com.priratia.travel.api.userasisit.UserAsisit;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.Location;
import com.priratia.travel.api.view.model.VectorPoint;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.ui.MyExitDialog;

import java.util.List;

/**
 * 路线引导地图界面
 */

public class MapRouteGuide extends MxActivity implements MapView.GestureRecognizeInterface,
        View.OnClickListener {

    private static final String TAG = "MapRouteGuide";
    /**
     * Made visible whenever a drag or single tap moves the map, and hidden again by the return
     * action (event 7) after the map refocuses on the user.
     */
    private ImageView returnUFO;// 恢复中心点
    private Button exitBtn;// 退出按钮处理
    /**
     * Time in milliseconds when the back key last opened the exit dialog. It starts at 0, so the
     * first back press always passes the 2000 ms check in onKeyDown.
     */
    private long exitTime = 0;
    /**
     * Holds the most recently created exit dialog. Both exit paths create one here, and their
     * confirm listeners dismiss whatever this field points to.
     */
    private MyExitDialog myExitDialog;// 弹出界面
    private LinearLayout linearLayout2;
    private ShowView showView;
    private ImageButton zoomIn;
    private ImageButton zoomOut;
    private ImageButton northUp; // 正北向上
    private ImageButton metro; // 超高速
    private TextView scale;
    private MapView mapview;
    private TextView restTime;
    private TextView restDist;
    private ImageView simpeGuideView;//简易导航中的图标
    private TextView simpleGuideDetail;//前方向左转
    private TextView nextRoad;//出向
    private TextView into;//进入
    private ImageView map;

    private ImageView search;
    private Button routeDetail;
    private ImageButton playSound;//声音

    private ImageView ufoImage;

    /**
     * Set to FU_STATE_SCROLL by onDragBegin and onSingleTap, and started at FU_STATE_NONE by
     * initView; getScaleCenterGeo reads it to pick the scale center.
     */
    private byte fuState;// 视图状态

    public static final byte FU_STATE_NONE = 0;// 初始状态
    public static final byte FU_STATE_SCROLL = 1;// 视图平移到某个位置的状态

    /**
     * Byte flags passed to ShowView methods. In PIF_MAP_GetNextScaleLevel the first flag is TRUE
     * on the zoom-in paths and FALSE on the zoom-out paths.
     */
    public static final byte TRUE = 1;// 是
    public static final byte FALSE = 0;// 否

    /**
     * Registered in bindME for two event codes. Each event recomputes both the time and distance
     * labels and ignores the event and parameter values.
     */
    public class UpdataRestTimeDist implements MapNatvieCallback.CDealEventFunc {

        @Override
        public void callBack(long lEvent, long lParam) {
            updateRestTmeAndDistance();
        }

    }

    /**
     * Shared handler for four event codes. It always requests guide info with type 2, while the
     * separate 8214 handler passes 0.
     */
    public class UpdataGuideInfo implements MapNatvieCallback.CDealEventFunc {

        @Override
        public void callBack(long lEvent, long lParam) {
            updateSimpleGuideInfo(2);
        }

    }
    /**
     * Int codes produced by getSimpleGuideType and read by the three mapping methods. VIA1 to VIA4
     * are consecutive, so a via number can be added as an offset to VIA1.
     */
    public class EnumSimpleGuideType {

        public static final int E_SIMPLE_GUIDE_STRAIGHT = 0; /* 直行 */
        public static final int E_SIMPLE_GUIDE_RIGHT = 1; /* 右转 */
        public static final int E_SIMPLE_GUIDE_LEFT = 2; /* 左转 */
        public static final int E_SIMPLE_GUIDE_RIGHT_FORWORD = 3; /* 右前方 */
        public static final int E_SIMPLE_GUIDE_LEFT_FORWORD = 4; /* 左前方 */
        public static final int E_SIMPLE_GUIDE_RIGHT_BACK = 5; /* 右后方向 */
        public static final int E_SIMPLE_GUIDE_LEFT_BACK = 6; /* 左后方向 */
        public static final int E_SIMPLE_GUIDE_RIGHT_TURNBACK = 7; /* 右掉头 */
        public static final int E_SIMPLE_GUIDE_LEFT_TURNBACK = 8; /* 左掉头 */
        public static final int E_SIMPLE_GUIDE_CROSS_POINT = 9; /* 道路和道路穿越点 */
        public static final int E_SIMPLE_GUIDE_FERRY = 10; /* 渡轮 */
        public static final int E_SIMPLE_GUIDE_HIGH_WAY_IN = 11; /* 高速进入 */
        public static final int E_SIMPLE_GUIDE_HIGH_WAY_OUT = 12; /* 高速出去 */
        public static final int E_SIMPLE_GUIDE_SA = 13; /* 高速服务区 */
        public static final int E_SIMPLE_GUIDE_RA_IN = 14; /* 环岛进入 */
        public static final int E_SIMPLE_GUIDE_RA_OUT = 15; /* 环岛出去 */
        public static final int E_SIMPLE_GUIDE_TOLL_GATE = 16; /* 高速收费 */
        public static final int E_SIMPLE_GUIDE_TUNNEL_IN = 17; /* 进入隧道 */
        public static final int E_SIMPLE_GUIDE_DEST = 18; /* 目的地 */
        public static final int E_SIMPLE_GUIDE_VIA1 = 19; /* VIA导航 1 */
        public static final int E_SIMPLE_GUIDE_VIA2 = 20; /* VIA导航 2 */
        public static final int E_SIMPLE_GUIDE_VIA3 = 21; /* VIA导航 3 */
        public static final int E_SIMPLE_GUIDE_VIA4 = 22; /* VIA导航 4 */
        public static final int E_SIMPLE_GUIDE_VIADUCT_IN = 23; /* 高架进入 */
        public static final int E_SIMPLE_GUIDE_VIADUCT_OUT = 24; /* 高架退去 */
        public static final int E_SIMPLE_GUIDE_EXPRESS_IN = 25; /* 快速路进入 */
        public static final int E_SIMPLE_GUIDE_EXPRESS_OUT = 26; /* 快速路退去 */
        public static final int E_SIMPLE_GUIDE_TUNNEL_OUT = 27; /* 离开隧道 */
        public static final int E_SIMPLE_GUIDE_PA = 28; /* 高速休息区 */
        public static final int E_SIMPLE_GUIDE_COUNT = 29; /* 最大个数 */
        /**
         * INVALID equals COUNT (29), so it lies outside the valid range 0 to 28. It marks a node
         * that no flag or direction matched.
         */
        public static final int E_SIMPLE_GUIDE_INVALID = 29; /* 非法数值 */

    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and every widget id are resolved by name through MResource rather than
        // through generated resource constants.
        setContentView(MResource.getLayoutId(app, "route_guide"));
        // 获取地图显示模块
        showView = ShowView.getInstance();
        // The map is focused on the user and redrawn before initView runs. initView then reads the
        // current scale level for the label.
        showView.PIF_MAP_FocusUser();
        showView.PIF_VIEW_UpdateAllView();
        // initView must run before setListener, because setListener attaches listeners to the
        // fields that initView assigns; in the reverse order those fields would still be null.
        initView();
        setListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resyncs the metro button's selected state with the stress mode kept in ShowView and
        // refreshes the scale label, zoom buttons and guidance panel each time the screen resumes.
        // Because onResume follows onCreate, this also replaces the label that initView set before
        // switching the scale to level 6.
        metro.setSelected(showView.PIF_MAP_GetStressMode());
        updateZoomBtnState();// 设置缩放按钮状态
        updateSimpleGuideInfo(2);
    }

    @Override
    protected void bindME() {

        // One handler instance serves both rest-info event codes. The codes are passed to the
        // shared MapNatvieCallback singleton as long literals.
        UpdataRestTimeDist restDistDeal = new UpdataRestTimeDist();

        MapNatvieCallback.getInstance().subscribeEvent(8213L, restDistDeal);
        MapNatvieCallback.getInstance().subscribeEvent(8219L, restDistDeal);

        // This handler differs from guideInfoDeal only in passing guide type 0 instead of 2.
        MapNatvieCallback.getInstance().subscribeEvent(8214L, new MapNatvieCallback.CDealEventFunc() {

                    @Override
                    public void callBack(long lEvent, long lParam) {
                        updateSimpleGuideInfo(0);
                    }
                });
        UpdataGuideInfo guideInfoDeal = new UpdataGuideInfo();

        MapNatvieCallback.getInstance().subscribeEvent(8215L, guideInfoDeal);
        MapNatvieCallback.getInstance().subscribeEvent(8216L, guideInfoDeal);
        MapNatvieCallback.getInstance().subscribeEvent(8194L, guideInfoDeal);
        MapNatvieCallback.getInstance().subscribeEvent(8249L, guideInfoDeal);

        // The arrival event runs arricedDestination, which reads the last arrival record from
        // RouteGuide.
        MapNatvieCallback.getInstance().subscribeEvent(8196L, new MapNatvieCallback.CDealEventFunc() {
            @Override
            public void callBack(long lEvent, long lParam) {
                arricedDestination();
            }
        });

    }

    /**
     * 到达目的地的一些操作图标状态修改等等
     */
    private void arricedDestination() {
        // 获取最后一次到达记录
        ArrivalRecord lastRecord = RouteGuide.getInstance().PIF_GetLastArrivalRecord();
        // Returns without action when there is no arrival record or when its destination number is
        // 6. Any other record has its number and name read into locals.
        if (lastRecord == null || lastRecord.getUlDestNo() == 6)
        {
            return;
        } else {
            int destNo = lastRecord.getUlDestNo();
            String destClassName = lastRecord.getAcName();
            switch (destNo) {
            case 5:
                if (destClassName.length() == 0) {
                    
                }
                break;
            default:
                if (destClassName.length() == 0) {
                    
                }
                break;
            }
        }

    }

    /**
     * 
     * @方法 ：initView
     * @描述 : 初始化都界面的操作组件
     */
    private void initView() {
        // linearLayout2 gets its click listener here; the other clickable widgets get theirs in
        // setListener.
        linearLayout2 = (LinearLayout) findViewById(MResource.getId(app, "linearLayout2"));
        linearLayout2.setOnClickListener(this);
        zoomIn = (ImageButton) findViewById(MResource.getId(app, "zoom_in"));
        zoomOut = (ImageButton) findViewById(MResource.getId(app, "zoom_out"));
        northUp = (ImageButton) findViewById(MResource.getId(app, "north_up"));
        scale = (TextView) findViewById(MResource.getId(app, "scale"));
        mapview = (MapView) findViewById(MResource.getId(app, "mapview"));
        metro = (ImageButton) findViewById(MResource.getId(app, "metro_btn"));
        restTime = (TextView) findViewById(MResource.getId(app, "rest_time"));
        restDist = (TextView) findViewById(MResource.getId(app, "rest_dist"));
        returnUFO = (ImageView) findViewById(MResource.getId(app, "return_ufo"));
        ufoImage = (ImageView) findViewById(MResource.getId(app, "ufo_image"));
        simpleGuideDetail = (TextView) findViewById(MResource.getId(app, "simple_guide_detail"));
        nextRoad = (TextView) findViewById(MResource.getId(app, "next_road"));
        into = (TextView) findViewById(MResource.getId(app, "into"));
        simpeGuideView = (ImageView) findViewById(MResource.getId(app, "simpe_guide_view"));
        exitBtn = (Button) findViewById(MResource.getId(app, "exit_btn"));
        routeDetail = (Button) findViewById(MResource.getId(app, "route_detail"));
        playSound = (ImageButton) findViewById(MResource.getId(app, "map_play_sound"));
        
        // Starts with the UFO marker hidden and fuState at FU_STATE_NONE, so the map follows the
        // vehicle until a drag or tap moves it.
        ufoImage.setVisibility(View.GONE);
        fuState=0;
        // The label text is computed from the level before the PIF_MAP_SetScaleLevel call below;
        // the later updateZoomBtnState call in onResume rewrites it with the new level.
        scale.setText(Common.getInstance().changeScaleToString(
                showView.PIF_MAP_GetScaleLevel()));
        // Level 6 is applied every time the screen is created, whatever level the map had before.
        showView.PIF_MAP_SetScaleLevel((short) 6);
    }


    /**
     * 
     * @方法 ：setListener
     * @描述 : 设置监听器
     */
    private void setListener() {
        // MapView reports gestures to this activity's GestureRecognizeInterface methods, and all
        // the buttons route into the single onClick below.
        mapview.setGestureRecognizeInterface(this);// 地图手势监听
        zoomOut.setOnClickListener(this);// 放大缩小地图
        zoomIn.setOnClickListener(this);// 放大缩小地图
        northUp.setOnClickListener(this);
        metro.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        routeDetail.setOnClickListener(this);
        returnUFO.setOnClickListener(this);
        playSound.setOnClickListener(this);
    }

    /**
     * 
     * @描述 : 更新到目的地的剩余距离和时间
     */
    private void updateRestTmeAndDistance() {
        // A null result leaves dash placeholders in both labels. Otherwise index 0 holds the
        // formatted time and index 1 the formatted distance.
        String[] infoArray = getRestTimeAndDist();
        if (infoArray == null) {
            restDist.setText("----km");
            restTime.setText("--:--");
        } else {
            restDist.setText(infoArray[1]);
            restTime.setText(infoArray[0]);
        }
    }

    /**
     * 获取当前UFO到最终目的地的剩余时间和距离
     * 
     * @return 时间和距离字符串，无数据时为null
     */
    private String[] getRestTimeAndDist() {
        String[] infoArray = null;
        // valuse holds the route number at index 0 and the segment number at index 1. Rest info is
        // then queried for the route's last segment index: with 12 segments, segment 11 is
        // requested.
        int valuse[] = RouteCalculate.getInstance().PIF_GetUFORouteNoAndSegmentNo();
        if (valuse != null) {
            int routeNo = valuse[0];
            int segmentNo = valuse[1];
            int lSegmentCount = RouteCalculate.getInstance().PIF_GetSegmentCountOfRoute(routeNo);
            int[] nOutRestInfo = RouteGuide.getInstance().PIF_GetRestInfo(routeNo,
                    lSegmentCount - 1);
            /* 尚未到达最终目的地时 */
            if (nOutRestInfo != null && RouteGuide.getInstance().PIF_IsArrivalLastDest() == false) {
                // The array is built only when rest info exists and the last destination has not
                // been reached, so after arrival the labels fall back to placeholders.
                // nOutRestInfo[0] is formatted as a time in seconds and nOutRestInfo[1] as a
                // distance.
                infoArray = new String[2];
                infoArray[0] = Common.getInstance().ChangeTimeSecondInfoToHourStraing(
                        nOutRestInfo[0]);
                infoArray[1] = Common.getInstance().makeSearchResultItemDistance(nOutRestInfo[1]);
            }
        }
        return infoArray;
    }

    /**
     * 
     * @方法 ：updateSimpleGuideInfo
     * @描述 : 更新简单导航信息
     * @param guideType 表示向前/向后
     */
    private void updateSimpleGuideInfo(int guideType) {
        // guideType is forwarded unchanged to PIF_GetJourneyGuideInfo. The callers in this class
        // pass 0 or 2.
        String strNextRoad = null;
        JGNodeGuideInfo simpleGuideInfo = getSimpleGuideInfo(guideType);
        String strDetailInfo = null;
        String strImageRes = null;
        String strToOrIn = null;// 进入或者到达
        if (simpleGuideInfo != null) {
            // Worked example: a node with no matching type bits and usDirection 4 becomes LEFT
            // (2). That gives the prefix 进入, the icon icon_map_simpleguide_left and the detail
            // "前方" plus the formatted distance plus "左转".
            int type = getSimpleGuideType(simpleGuideInfo);
            strToOrIn=ChangeDirectionToIntoString(type);
            strImageRes = ChangeDirectionToImageForSimpleGuide(type);// 获取图片资源
            String strAction = ChangeDirevtionToString(type);
            // When the action is null (VIA types, PA or INVALID), the detail text is just "前方"
            // followed by the distance.
            strDetailInfo = "前方"
                    + Common.getInstance().makeSearchResultItemDistance(
                            simpleGuideInfo.getUlDistance())
                    + (strAction != null ? strAction : "");// 获取详细描述
        }
        // With no guide info, both the detail and the icon stay untouched, so the previous
        // maneuver remains on screen.
        if (strDetailInfo != null && strDetailInfo != "")
            simpleGuideDetail.setText(strDetailInfo);
        if (strImageRes != null && strImageRes != "") {
            // The icon name is resolved to a mipmap id at run time. Types that have no icon (cross
            // point, viaduct in/out, VIA, INVALID) keep the previous image.
            int id = MResource.getMipmapId(app, strImageRes);
            simpeGuideView.setImageResource(id);
        }
        // getNextRoadName returns null for a null node. It uses the node name only when ulNodeType
        // equals exactly 1 or 2; for example, type 3 yields the out-road name even though its bit
        // 1 classifies it as DEST.
        strNextRoad = getNextRoadName(simpleGuideInfo);// 获取出向路名；

        // The prefix and the road name are written together and only when both exist. For PA, VIA
        // and INVALID types the prefix is null, so both labels keep their old text.
        if (strNextRoad != null && strNextRoad.length() > 0&&strToOrIn!=null) {
            into.setText(strToOrIn);
            nextRoad.setText(strNextRoad);// 设置路名
        }
    }
    /**
     * 前方转弯图片
     * @param type
     * @return
     */
    private String ChangeDirectionToImageForSimpleGuide(int type) {
        // Returns null for codes with no icon. RA_IN and RA_OUT share one roundabout icon.
        String strRet = null;
        switch (type) {
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_STRAIGHT:
        {
            strRet = "icon_map_simpleguide_straight";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT:
        {
            strRet = "icon_map_simpleguide_left";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT:
        {
            strRet = "icon_map_simpleguide_right";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_FORWORD:
        {
            strRet = "icon_map_simpleguide_leftfront";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_FORWORD:
        {
            strRet = "icon_map_simpleguide_rightfront";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_TURNBACK:
        {
            strRet = "icon_map_simpleguide_leftuturn";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_TURNBACK:
        {
            strRet = "icon_map_simpleguide_rightuturn";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_BACK:
        {
            strRet = "icon_map_simpleguide_leftback";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_BACK:
        {
            strRet = "icon_map_simpleguide_rightback";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_DEST:
        {
            strRet = "icon_map_simpleguide_dest";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_CROSS_POINT:
        {
            
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_FERRY:
        {
            strRet = "icon_map_simpleguide_ferry";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_HIGH_WAY_IN:
        {
            strRet = "icon_map_simpleguide_highin";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_HIGH_WAY_OUT:
        {
            strRet="icon_map_simpleguide_highout";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_IN:
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_OUT:
        {
            strRet = "icon_map_simpleguide_ra";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_SA:
        {
            strRet = "icon_map_simpleguide_sa";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TUNNEL_IN:
        {
            strRet = "icon_map_simpleguide_tunnel";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TOLL_GATE:
        {
            strRet = "icon_map_simpleguide_tollgate";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_VIADUCT_IN:
        {
            
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_VIADUCT_OUT:
        {
            
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_EXPRESS_IN:
        {
            strRet = "icon_map_simpleguide_cityin";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_EXPRESS_OUT:
        {
            strRet = "icon_map_simpleguide_cityout";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TUNNEL_OUT:
        {
            strRet = "icon_map_simpleguide_exit";
        } 
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_PA:
        {
            strRet = "icon_map_simpleguide_pa";
        } 
            break;
        default:
            break;
        }
        return strRet;
    }
    /***
     * 前方图片标题
     * @return
     */
    String ChangeDirectionToIntoString(int type)
    {
        // Returns 通过 for a toll gate, 到达 for the destination, 出 for a tunnel exit and 进入 for the
        // other listed codes. It returns null for PA, VIA1 to VIA4 and INVALID.
        String strRet=null;
        switch (type) {
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_STRAIGHT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_FORWORD:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_FORWORD:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_BACK:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_BACK:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_TURNBACK:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_TURNBACK:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_CROSS_POINT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_FERRY:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_HIGH_WAY_IN:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_HIGH_WAY_OUT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_SA:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_IN:
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_OUT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TOLL_GATE:
            strRet="通过";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TUNNEL_IN:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_DEST:
            strRet="到达";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_VIADUCT_IN:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_VIADUCT_OUT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_EXPRESS_IN:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_EXPRESS_OUT:
            strRet="进入";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TUNNEL_OUT:
            strRet="出";
            break;
        default:
            break;
        }
        return strRet;
    }
    
    private String ChangeDirevtionToString(int type) {
        // The phrase is appended after the distance in the detail text. It is null for PA, VIA1 to
        // VIA4 and INVALID.
        String ret = null;
        switch (type) {
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_STRAIGHT:
            ret = "直行";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT:
            ret = "右转";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT:
            ret = "左转";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_FORWORD:
            ret = "右前方行驶";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_FORWORD:
            ret = "左前方行驶";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_BACK:
            ret = "右后方行驶";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_BACK:
            ret = "左后方行驶";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_TURNBACK:
            ret = "右转掉头";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_TURNBACK:
            ret = "左转掉头";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_CROSS_POINT:
            ret = "通过路口";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_FERRY:
            ret = "乘坐轮渡";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_HIGH_WAY_IN:
            ret = "进入高速";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_HIGH_WAY_OUT:
            ret = "离开高速";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_SA:
            ret = "到达服务区";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_IN:
            ret = "进入环岛";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_OUT:
            ret = "离开环岛";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TOLL_GATE:
            ret = "到达收费站";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TUNNEL_IN:
            ret = "进入隧道";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_DEST:
            ret = "到达目的地";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_VIADUCT_IN:
            ret = "进入高架";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_VIADUCT_OUT:
            ret = "离开高架";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_EXPRESS_IN:
            ret = "进入城快";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_EXPRESS_OUT:
            ret = "离开城快";
            break;
        case EnumSimpleGuideType.E_SIMPLE_GUIDE_TUNNEL_OUT:
            ret = "离开隧道";
            break;
        default:
            break;
        }
        return ret;
    }

    /**
     * 
     * @方法 ：getSimpleGuideType
     * @描述 : 根据节点类型和方向获取简单导航类型
     * @param nodeGuideInfo
     * @return int
     */
    public int getSimpleGuideType(JGNodeGuideInfo nodeGuideInfo) {
        // Node-type bits are tested in a fixed priority order and the first set bit wins. A value
        // with both 1 and 0x1000 set becomes DEST, not SA.
        int simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_INVALID;
        // 节点类型位标志：1 目的地，2 经由地，0x1000 服务区，0x4000/0x8000 轮渡，
        // 0x10000 进入环岛，0x20000 离开环岛，0x400000 休息区
        if ((nodeGuideInfo.getUlNodeType() & 1) > 0) {
            simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_DEST;
        } else if ((nodeGuideInfo.ulNodeType & 2) > 0) {

            // uiDestNum is counted from 1: uiDestNum 3 gives 19 + 2 = 21, which is VIA3.
            simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_VIA1
                    + (nodeGuideInfo.uiDestNum - 1);
        } else if ((nodeGuideInfo.ulNodeType & 0x1000) > 0) {
            simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_SA;
        } else if ((nodeGuideInfo.ulNodeType & 0x4000) > 0
                || (nodeGuideInfo.ulNodeType & 0x8000) > 0) {
            simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_FERRY;
        } else if ((nodeGuideInfo.ulNodeType & 0x10000) > 0) {
            simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_IN;
        } else if ((nodeGuideInfo.ulNodeType & 0x20000) > 0) {
            simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_RA_OUT;
        } else if ((nodeGuideInfo.ulNodeType & 0x400000) > 0) {
            simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_PA;
        }

        // Direction is consulted only when no node-type bit matched. Each case is a single bit
        // value, and both 0 and 1 mean straight. A combined value such as 6 reaches default and
        // stays INVALID, so all three mappers return null.
        if (EnumSimpleGuideType.E_SIMPLE_GUIDE_INVALID == simpleType) {
            // 按行驶方向位标志确定类型
            switch (nodeGuideInfo.usDirection) {
            case 4:
                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT;

                break;
            case 16:

                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_FORWORD;
                break;

            case 64:
                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_BACK;
                break;
            case 256:
                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_LEFT_TURNBACK;
                break;
            case 2:

                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT;
                break;
            case 8:

                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_FORWORD;
                break;
            case 32:
                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_BACK;

                break;
            case 128:
                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_RIGHT_TURNBACK;

                break;
            case 1:
            case 0:
                simpleType = EnumSimpleGuideType.E_SIMPLE_GUIDE_STRAIGHT;
                break;
            default:
                break;

            }
        }
        return simpleType;
    }

    /**
     * 
     * @方法 ：getSimpleGuideInfo
     * @描述 : 获取简单导航的节点信息
     * @param type 表示向前/向后
     * @return JGNodeGuideInfo
     */
    private JGNodeGuideInfo getSimpleGuideInfo(int type) {
        // Stays null unless the node query succeeds and returns at least one node before final
        // arrival.
        JGNodeGuideInfo retInfo = null;
        // 需要更新名路口信息和剩余距离
        int[] nodeIds = RouteGuide.getInstance().PIF_GetUFONextJourneyGuideNodeID(1);
        if (nodeIds[0] == 0) {
            // 获取导航中的节点信息
            List<JGNodeGuideInfo> nodeInfos = RouteGuide.getInstance().PIF_GetJourneyGuideInfo(1,
                    nodeIds[1], type, 1);
            // Only the first returned node is used. Info is suppressed once the last destination
            // is reached, the same check that getRestTimeAndDist applies.
            if (nodeInfos.size() != 0
                    && RouteGuide.getInstance().PIF_IsArrivalLastDest() == false) {
                retInfo = nodeInfos.get(0);
            }
        }
        return retInfo;

    }

    /**
     * 
     * @方法 ：getNextRoadName
     * @描述 : 获取出向路的路名
     * @param nodeInfo
     * @return String
     */
    private String getNextRoadName(JGNodeGuideInfo nodeInfo) {
        // 节点类型为经由地(2)或目的地(1)时取节点名称
        return (null == nodeInfo ? null
                : ((nodeInfo.getUlNodeType() == 2 || nodeInfo
                        .getUlNodeType() == 1) ? nodeInfo
                        .getAcNodeName() : nodeInfo.getAcOutRoadName()));
    }

    /***
     * 收到了事件 ，地图屏幕点击
     */
    @Override
    public void OnTouch() {
        // Zooms in by one level, the same steps as the zoom_in button: it reads the current level,
        // asks for the next level in the zoom-in direction, and animates to it with duration
        // argument 200.
        byte cursl = showView.PIF_MAP_GetScaleLevel();
        byte toscl = (byte) showView.PIF_MAP_GetNextScaleLevel(cursl,
                TRUE, FALSE);
        showView.PIF_VIEW_AnimateScale(toscl, 200);
        showView.PIF_VIEW_UpdateAllView();
        // Run after the scale change so the label and button enablement reflect the new level.
        updateZoomBtnState();// 设置缩放按钮状态
        Log.d(TAG, "OnTouch");
    }

    @Override
    public void OnClick(Point point) {
        Log.d(TAG, "OnClick");
    }

    @Override
    public void onDragBegin(Point point) {
        Log.d(TAG, "onDragBegin beg");
        // Marks the map as moved off the vehicle and shows the return button and marker before
        // handing the start point to ShowView. DragMove and DragEnd continue that drag, so this
        // call must come first.
        fuState = FU_STATE_SCROLL;
        returnUFO.setVisibility(View.VISIBLE);
        ufoImage.setVisibility(View.VISIBLE);
        showView.PIF_MAP_DragStart(point.x, point.y);
        showView.PIF_VIEW_UpdateAllView();
        Log.d(TAG, "onDragBegin end");

    }

    @Override
    public void onDragMove(Point point) {
        Log.d(TAG, "onDragMove beg");
        // Screen pixel coordinates go straight to ShowView, followed by a redraw on every move
        // event.
        showView.PIF_MAP_DragMove(point.x, point.y);
        showView.PIF_VIEW_UpdateAllView();
        Log.d(TAG, "onDragMove end");
    }

    @Override
    public void onDragEnd() {
        Log.d(TAG, "onDragEnd beg");
        showView.PIF_MAP_DragEnd();
        showView.PIF_VIEW_UpdateAllView();
        Log.d(TAG, "onDragEnd end");
    }

    @Override
    public void onSingleTap(Point point) {
        // 触摸地图屏幕，向点击位置平移
        Log.d(TAG, "onSingleTap begin");
        // A tap counts as moving off the vehicle, like a drag, so the return control appears.
        fuState= FU_STATE_SCROLL;
        returnUFO.setVisibility(View.VISIBLE);
        
        ufoImage.setVisibility(View.VISIBLE);
        // The vector runs from the map view's center to the tap point: in a 1080 by 1920 view, a
        // tap at (740, 960) gives (200, 0).
        VectorPoint direction = new VectorPoint();
        direction.setX(point.x - mapview.getWidth() / 2);
        direction.setY(point.y - mapview.getHeight() / 2);
        // The scroll is started, redrawn and stopped within this one handler.
        showView.PIF_MAP_StartScroll(direction, FALSE);
        showView.PIF_VIEW_UpdateAllView();
        showView.PIF_MAP_StopScroll();
        Log.d(TAG, "onSingleTap end");
    }

    @Override
    public void onChangeScaleAndAzimuth(float distanceBegin, float distanceEnd) {
        Log.d(TAG, "onChangeScaleAndAzimuth " + distanceBegin + " - "
                + distanceEnd);
        // When the begin distance is greater than the end distance, the zoom-in branch (TRUE)
        // runs; otherwise, including equal distances, the zoom-out branch runs.
        if (distanceBegin > distanceEnd) {
            // 放大
            byte cursl = showView.PIF_MAP_GetScaleLevel();
            byte toscl = (byte) showView.PIF_MAP_GetNextScaleLevel(cursl,
                    TRUE, FALSE);
            showView.PIF_VIEW_AnimateScale(toscl, 200);
            showView.PIF_VIEW_UpdateAllView();

        } else {

            // 缩小
            byte cursl = showView.PIF_MAP_GetScaleLevel();

            byte toscl = (byte) showView.PIF_MAP_GetNextScaleLevel(cursl,
                    FALSE, FALSE);
            showView.PIF_VIEW_AnimateScale(toscl, 200);
            showView.PIF_VIEW_UpdateAllView();
        }
        // Runs for both branches, so the label and buttons always follow the pinch result.
        updateZoomBtnState();// 设置缩放按钮状态

    }

    @Override
    public void onChangeAngle(int angle) {

        Log.d(TAG, "onChangeAngle");
    }

    /**
     * 获取地图中心点的坐标
     * 
     * @return
     */
    private Location getScreenCenterDot() {
        // Pixel center of the map view, computed with integer division: a width of 1081 gives x
        // 540.
        Location location = new Location();
        location.setX(mapview.getWidth() / 2);
        location.setY(mapview.getHeight() / 2);
        return location;
    }

    @Override
    public void onClick(View v) {
        // Each resource id is looked up by name and compared in turn. Buttons map to event codes
        // 0, 1 and 3 to 7 (no code 2), and the sound button calls RouteGuide directly.
        int id = v.getId();
        if (id == MResource.getId(app, "exit_btn")) {
            runClickEvent(0, v);
        }
        if (id == MResource.getId(app, "route_detail")) {
            runClickEvent(1, v);
        }
        if (id == MResource.getId(app, "zoom_in")) {
            runClickEvent(3, v);
        }
        if (id == MResource.getId(app, "zoom_out")) {
            runClickEvent(4, v);
        }
        if (id == MResource.getId(app, "north_up")) {
            runClickEvent(5, v);
        }
        if (id == MResource.getId(app, "metro_btn")) {
            runClickEvent(6, v);
        }
        if (id == MResource.getId(app, "return_ufo")) {
            runClickEvent(7, v);
        }
        if (id == MResource.getId(app, "linearLayout2")) {
        }
        if(id==MResource.getId(app, "map_play_sound")){
            RouteGuide.getInstance().PIF_TouchSound();
        }
       
    }

    /**
     * 
     * @方法 ：runClickEvent
     * @描述 : 确定具体那个按钮被点击了，并进行相应的处理
     * @param eventId
     * @param v
     */
    private void runClickEvent(int eventId, View v) {
        switch (eventId) {
        case 0:// 退出操作
            // On confirm, the dialog returns to CommonMainActivity with viewFlag 1 and
            // FLAG_ACTIVITY_CLEAR_TOP, which in Android finishes the activities above an existing
            // instance of that activity in the task. This path does not update exitTime.
            myExitDialog = new MyExitDialog(this,
                    getString(MResource.getStringId(app, "exit_dialog")),
                    0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myExitDialog.dismiss();
                            Intent intent = new Intent(MapRouteGuide.this,
                                    CommonMainActivity.class);
                            intent.putExtra("viewFlag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            MapRouteGuide.this.startActivity(intent);
                        }
                    });
            myExitDialog.show();
            break;
        case 1: {// 路线详情 ： 跳转到地图路线界面
            // Opens the route detail screen on top of this one without finishing this activity.
            Intent routeIntent = new Intent(this, MapRouteDetail.class);
            startActivity(routeIntent);

        }

            break;
        case 3: // 地图放大
        {
            // Zoom in: the next level in the TRUE direction, animated, then the label and buttons
            // are refreshed.
            byte cursl = showView.PIF_MAP_GetScaleLevel();
            byte toscl = (byte) showView.PIF_MAP_GetNextScaleLevel(cursl,
                    TRUE, FALSE);
            showView.PIF_VIEW_AnimateScale(toscl, 200);
            showView.PIF_VIEW_UpdateAllView();
            updateZoomBtnState();
        }
            break;
        case 4: // 地图缩小
        {
            // 地图缩小
            byte cursl = showView.PIF_MAP_GetScaleLevel();
            // Zoom out mirrors zoom in, with FALSE as the direction flag.
            byte toscl = (byte) showView.PIF_MAP_GetNextScaleLevel(cursl,
                    FALSE, FALSE);
            showView.PIF_VIEW_AnimateScale(toscl, 200);
            showView.PIF_VIEW_UpdateAllView();
            updateZoomBtnState();
        }
            break;
        case 5: // 正北向上
        {
            // The next azimuth is computed from the current one and the geographic point under the
            // screen center. The button icon is then chosen from the newly set azimuth.
            int Azimuthr = showView.PIF_MAP_GetAzimuth();
            int nextAzimuth = showView
                    .PIF_MAP_GetNextAzimuth(Azimuthr, getScreenCenterGeo());
            showView.PIF_MAP_SetAzimuth(nextAzimuth);
            showView.PIF_VIEW_UpdateAllView();
            northUp.setImageResource(changeTravelAzimuthToImage());// 获取对应的图片
        }
            break;
        case 6:
            // The toggled value is applied to both the button's selected state and ShowView, so
            // onResume's resync reads the same value back.
            boolean stressMode = !showView.PIF_MAP_GetStressMode();
            v.setSelected(stressMode);
            showView.PIF_MAP_SetStressMode(stressMode);
            showView.PIF_VIEW_UpdateAllView();
            break;
        case 7: {
            // Recenters on the user and hides the return button and UFO marker that a drag or tap
            // made visible.
            showView.PIF_MAP_FocusUser();
            showView.PIF_VIEW_UpdateAllView();
            returnUFO.setVisibility(View.GONE);
            ufoImage.setVisibility(View.GONE);
        }
            break;
        default:
            break;
        }

    }

    private GeoLocation_t getScreenCenterGeo() {
        // Converts the map view's pixel center into a geographic position through ShowView.
        return ShowView.getInstance().PIF_MAP_ConvertDotToGeo(
                mapview.getWidth() / 2, mapview.getHeight() / 2);
    }

    /**
     * 
     * @方法 ：updateZoomBtnState
     * @描述 : 更新比例尺显示并设置放大缩小按钮的enable属性
     */
    private void updateZoomBtnState() {
        // The UFO position is passed to the max and min checks, but their results depend only on
        // the current scale level compared with the limits.
        UFOInfo ufoInfo = RouteCalculate.getInstance().PIF_GetUFOInfo();
        scale.setText(Common.getInstance().changeScaleToString(
                showView.PIF_MAP_GetScaleLevel()));
        // Max is tested first: at the maximum level zoom-in is disabled, at the minimum level
        // zoom-out is disabled, and in between both are enabled. If max and min were equal, only
        // zoom-in would be disabled.
        if (isMaxScale(ufoInfo.getStAbsPos())) {
            zoomIn.setEnabled(false);
            zoomOut.setEnabled(true);
        } else if (isMinScale(ufoInfo.getStAbsPos())) {
            zoomIn.setEnabled(true);
            zoomOut.setEnabled(false);
        } else {
            zoomIn.setEnabled(true);
            zoomOut.setEnabled(true);
        }
    }

    /**
     * 根据当前方位模式获取对应的图片资源
     * 
     * @return
     */
    private int changeTravelAzimuthToImage() {
        // Azimuth 1 selects the north-up image, 2 the head-up image and 3 the 3D image. Any other
        // value returns resource id 0.
        int type = ShowView.getInstance().PIF_MAP_GetAzimuth();
        int resId = 0;
        switch (type) {
        case 1:
            resId = MResource.getMipmapId(app, "map_northup_n");
            break;
        case 2:
            resId = MResource.getMipmapId(app, ("azimuth_headup_n"));
            break;
        case 3:
            resId = MResource.getMipmapId(app, ("azimuth_3d_n"));
            break;
        default:
            break;
        }
        return resId;
    }

    /**
     * 当前比例尺是否为最大
     * 
     * @param geoLocation_t
     * @return
     */
    private boolean isMaxScale(GeoLocation_t geoLocation_t) {
        Log.d(TAG, "PIF_MAP_GetScaleLevelMax");
        // Levels at or above the maximum count as maximum.
        if (showView.PIF_MAP_GetScaleLevel() < showView.PIF_MAP_GetMaxScaleLevel()) {
            Log.d(TAG, "PIF_MAP_GetScaleLevelMax false");
            return false;
        } else {
            Log.d(TAG, "PIF_MAP_GetScaleLevelMax true");
            return true;
        }
    }

    /**
     * 当前比例尺是否为最小
     * 
     * @param geoLocation_t
     * @return
     */
    private boolean isMinScale(GeoLocation_t geoLocation_t) {
        // Levels at or below the minimum count as minimum.
        if (showView.PIF_MAP_GetScaleLevel() > showView.PIF_MAP_GetMinScaleLevel()) {
            return false;
        } else {
            return true;
        }
    }

    // 未平移时以UFO位置为缩放中心，否则以屏幕中心点为缩放中心
    private GeoLocation_t getScaleCenterGeo() {
        // Before any drag or tap, the UFO's absolute position is the center; afterwards the
        // geographic point under the screen center is used.
        if (fuState == FU_STATE_NONE) {
            return RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos();

        } else {
            return getScreenCenterGeo();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key with ACTION_DOWN is handled here. Every other key goes to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction()==KeyEvent.ACTION_DOWN) {
            // The 2000 ms window suppresses repeat dialogs. If a dialog was shown at t = 10000 and
            // back is pressed at t = 11500, the difference of 1500 fails the test and the press is
            // consumed with no dialog; a press at t = 12500 opens a new one.
            if (System.currentTimeMillis() - exitTime > 2000) {

                myExitDialog = new MyExitDialog(this,
                        getString(MResource.getStringId(app, "exit_dialog")),
                        0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myExitDialog.dismiss();
                                Intent intent = new Intent(MapRouteGuide.this,
                                        CommonMainActivity.class);
                                intent.putExtra("viewFlag", 1);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                MapRouteGuide.this.startActivity(intent);
                            }
                        });
                myExitDialog.show();
                exitTime = System.currentTimeMillis();
            }
            // Returns true in both cases, so the default back handling never runs for this key.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        // A running driving simulation is stopped before the route data is cleared.
        if (UserAsisit.getInstance().PIF_GetIsDSStatus()) {
            UserAsisit.getInstance().PIF_StopDrivingSimulator();
        }
        //清除所有的点
        RouteCalculate.getInstance().PIF_DE_StartEdit();
        // Deletion of all destination points sits between the start-edit and decide-edit calls of
        // one RouteCalculate edit, and it runs every time this activity is destroyed.
        RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
        RouteCalculate.getInstance().PIF_DE_DecideEdit();
        //刷新界面
        showView.PIF_VIEW_UpdateAllView();
        // The superclass call comes last, after the engine cleanup and redraw.
        super.onDestroy();
    }
}

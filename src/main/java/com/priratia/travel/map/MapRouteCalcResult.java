/*
 * Shows the result of a route calculation. On creation it saves the map's current azimuth and
 * scale level, switches the map to north-up, centres it on the user, collects the valid
 * destination numbers and shows distance and time for the last route read. onResume fits the full
 * course into the screen area between the title bar and the bottom panel. The navigation button
 * starts guidance, optionally a looping driving simulator, and opens MapRouteGuide. onPause puts
 * the saved map settings back, and onDestroy stops the calculation and clears all destination
 * points.
 */
package com.priratia.travel.map;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.map.MapView;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.api.userasisit.UserAsisit;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线规划的结果
 */
public class MapRouteCalcResult extends MxActivity {

    private TextView titleView = null;

    private MapView mapview = null;
    private ImageView back = null;
    private Button naviBtn = null; // 路径引导
    /**
     * Numbers of the destination points that were effective when the page opened; filled by
     * GetDestNoList and read by updateDistanceAndTimeInfo.
     */
    private List<Integer> destNoList = null;

    private TextView distance = null;
    private TextView time = null;

    /**
     * 地图视图
     */
    private ShowView showView = ShowView.getInstance();

    /**
     * Holds the value from PIF_MAP_GetAzimuth, which onPause passes back to PIF_MAP_SetAzimuth.
     */
    private int mScaleBack;
    /**
     * Holds the byte from PIF_MAP_GetScaleLevel, which onPause widens to short for
     * PIF_MAP_SetScaleLevel.
     */
    private byte mManinAzimuthBackUp;

    private String TAG = "MapRouteCalcResult";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "route_calc_result"));
        destNoList = new ArrayList<Integer>();
        initView();

        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置全路径显示区域的画面投影
        ViewFrame frame = new ViewFrame();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        frame.setWidth((short) dm.widthPixels);
        frame.setHeight((short) dm.heightPixels);

        ViewFrame newframe = new ViewFrame();
        // Twice the title dimension is reserved at the top; e.g. a 48 px title gives 96 px.
        int titleBar = getResources().getDimensionPixelSize(MResource.getDimenId(app, "title_common_height"))*2;
        Log.e(TAG,"titleBar--"+titleBar);

        int bottom_height = getResources().getDimensionPixelSize(MResource.getDimenId(app, "route_guide"))*2;
        Log.e(TAG,"bottom_height--"+bottom_height);

        newframe.setWidth(frame.getWidth());
        // E.g. a 1920 px display with 96 px reserved at the top and 120 px at the bottom leaves
        // 1704 px for the course.
        newframe.setHeight((short) (frame.getHeight() - titleBar - bottom_height));
        // Shifts the drawing area down by the top reservation so the course starts below the title
        // bar.
        newframe.setOffsetY((short) titleBar);//显示区域的画面投影
        showView.PIF_MAP_DisplayCourse(frame,newframe);
        showView.PIF_VIEW_UpdateAllView();
    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        //官方的获取手机通知栏高度的api
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
    private void initView() {
        // Both values are read before PIF_MAP_SetAzimuth below changes the map, so onPause can put
        // the earlier state back.
        mScaleBack = showView.PIF_MAP_GetAzimuth();
        mManinAzimuthBackUp = showView.PIF_MAP_GetScaleLevel();

        titleView = (TextView) findViewById(MResource.getId(app, "title"));
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        naviBtn = (Button) findViewById(MResource.getId(app,"navi_btn"));
        titleView.setText(getIntent().getStringExtra("title"));


        mapview = (MapView) findViewById(MResource.getId(app, "mapview"));
        mapview.setToucable(false);
        showView.PIF_MAP_SetAzimuth(1);//北上显示
        time = (TextView) findViewById(MResource.getId(app,"time"));
        distance = (TextView) findViewById(MResource.getId(app,"distance"));

        showView.PIF_MAP_FocusUser(); // 地图上用户移动到地图中心(为地图路径引导显示用)
        showView.PIF_VIEW_UpdateAllView();
        // 获取到的目的地点数
        GetDestNoList();
        updateDistanceAndTimeInfo(); // 更新路程与时间信息
    }

    private void setListener() {
        naviBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guidance is started only if it is not already running, so pressing the button
                // again after returning here does not restart it.
                if (!RouteGuide.getInstance().PIF_IsGuideStatus()) {
                    RouteGuide.getInstance().PIF_StartGuide();
                }
                // 测试时,程序进入自动回放模式
                if (Common.getInstance().getTestBackdoorFlag(app)) {
                    if (!UserAsisit.getInstance().PIF_GetIsDSStatus()) {
                        UserAsisit.getInstance().PIF_StartDrivingSimulator();
                        UserAsisit.getInstance().PIF_SetCirculateDSFlag((byte) 1);
                        UserAsisit.getInstance().PIF_SetDrivingSimulatorSpeed((short) 120);
                    }
                }
                Intent intent = new Intent(MapRouteCalcResult.this,MapRouteGuide.class);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        // 切换出去过程中恢复方位和比例尺
        showView.PIF_MAP_SetAzimuth(mScaleBack);
        showView.PIF_MAP_SetScaleLevel((short) mManinAzimuthBackUp);
        showView.PIF_VIEW_UpdateAllView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 删除路径计算
        RouteCalculate.getInstance().PIF_StopCalculate();
        RouteCalculate.getInstance().PIF_DE_StartEdit();
        RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
        RouteCalculate.getInstance().PIF_DE_DecideEdit();
        super.onDestroy();
    }

    /**
     * 更新路程(距离)与时间信息
     */
    private void updateDistanceAndTimeInfo() {
        // Counts the routes read so far; the n-th qualifying destination reads route n-1.
        int iRouteNo = 0; // 路线的序号
        // 获取路径计算路线信息 iRouteCount 路线条数
        int iRouteCount = RouteCalculate.getInstance().PIF_GetRouteCount();

        List<String> timeList = new ArrayList<String>();
        List<String> distanceList = new ArrayList<String>();

        // 目的地的数量
        for (int iCount = 0; iCount < destNoList.size(); iCount++) {
            int iCalcStatus = RouteCalculate.getInstance().PIF_GetDestRouteCalcStatus(destNoList.get(iCount));
            int iCalcResult = RouteCalculate.getInstance().PIF_GetDestRouteCalcResult(destNoList.get(iCount));
            // Both branches do the same work: the first applies while no route has been read, the
            // second while iRouteNo is below iRouteCount. E.g. if destinations 1 and 3 qualify and
            // there are two routes, destination 1 reads route 0, destination 3 reads route 1, and
            // the display shows route 1's values.
            if (iCalcStatus == 2 && iCalcResult == 1 && iRouteNo == 0) {
                // 获取线路结点数量
                int iSegmentCnt = RouteCalculate.getInstance().PIF_GetSegmentCountOfRoute(iRouteNo);
                // Rest info is taken at the route's last segment index (iSegmentCnt - 1); element
                // 0 goes to the time formatter and element 1 to the distance formatter.
                int[] restinfo = RouteGuide.getInstance().PIF_GetRestInfo(iRouteNo, iSegmentCnt - 1);
                iRouteNo++;
                timeList.add(Common.getInstance().ChangeTimeSecondInfoToHourStraing(restinfo[0]));
                distanceList.add(Common.getInstance().makeSearchResultItemDistance(restinfo[1]));
                Log.d("Guide", "Time:" + restinfo[0] + "--Dis:" + restinfo[1]);
            } else if (iCalcStatus == 2 && iCalcResult == 1 && iRouteNo < iRouteCount) {
                int iSegmentCnt = RouteCalculate.getInstance().PIF_GetSegmentCountOfRoute(iRouteNo);
                int[] restinfo = RouteGuide.getInstance().PIF_GetRestInfo(iRouteNo, iSegmentCnt - 1);
                iRouteNo++;
                timeList.add(Common.getInstance().ChangeTimeSecondInfoToHourStraing(restinfo[0]));
                distanceList.add(Common.getInstance().makeSearchResultItemDistance(restinfo[1]));
                Log.d("Guide", "Time:" + restinfo[0] + "--Dis:" + restinfo[1]);
            }
        }
        // Only the last entries are shown; when no destination qualifies, the time and distance
        // views keep their existing text.
        if (distanceList.size() > 0 && timeList.size() > 0)
            setDistanceAndTimeInfo(distanceList.get(distanceList.size() - 1), timeList.get(timeList.size() - 1));
    }

    private void setDistanceAndTimeInfo(String strDistance, String strTimeInfo) {
        time.setText(strTimeInfo);
        distance.setText(strDistance);
    }

    /**
     * 获取所有有效的目的地点数
     */
    private void GetDestNoList() {
        // Checks destination numbers 1 through 5 and keeps those reported effective, in ascending
        // order.
        for (int iDestNo = 1; iDestNo < 6; iDestNo++) {
            if (RouteCalculate.getInstance().PIF_IsDestPointEffective(iDestNo)) {
                destNoList.add(iDestNo);
            }
        }

    }
}

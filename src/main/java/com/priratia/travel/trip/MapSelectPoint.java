/*
 * Lets the user pick a map location on a map drawn by the ShowView engine singleton, then save it
 * as a memo point, search around it, or add it to the day's itinerary. Drag, tap and pinch
 * gestures move or scale the map. After a drag ends or a tap lands, the activity asks the engine
 * for point data at the screen centre, and the engine's search-end event stores that data and
 * posts a message that refreshes the place label and save buttons. The shared fuState field
 * decides whether the picked location is the user's own position or the screen centre. viewFrame
 * is only assigned in onResume, so every screen-centre helper depends on onResume having run
 * first.
 */
package com.priratia.travel.trip;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.CommonMainActivity;
import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.PIF_LanguageWords;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_Point_t;
import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.map.MapView;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routecalculate.mode.UFOInfo;
import com.priratia.travel.api.search.model.PIF_SRH_POI_Result;
import com.priratia.travel.api.search.model.PIF_SRH_POI_infomation;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.Location;
import com.priratia.travel.api.view.model.VectorPoint;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.api.view.model.ViewPointDataInfo;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.map.MapRouteCalcResult;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import org.joda.time.LocalDate;

/**
 * Receives map gestures through GestureRecognizeInterface and button clicks through
 * OnClickListener; both routes end in ShowView calls followed by PIF_VIEW_UpdateAllView so the
 * engine redraws.
 */
public class MapSelectPoint extends MxActivity implements MapView.GestureRecognizeInterface, View.OnClickListener {

    private MapView mapview;
    private ShowView showView;
    private ViewFrame viewFrame;
    /**
     * Stays null until the first ME_VIEW_SEARCH_POINTDATA_END event, so getPoint and the
     * destination case guard against null before reading the names.
     */
    private ViewPointDataInfo viewPointDataInfo;
    private EditText mapcode;
    private EditText map_search_input;
    private ImageButton zoomIn;
    private ImageButton zoomOut;
    private LinearLayout main_button2;
    private Button ufoPosBtn;
    private Button logBtn;
    private Button posBtn;

    private LinearLayout documentBtn;
    private LinearLayout aroundBtn;
    private LinearLayout destBtn;
    private ImageButton metro;
    private ImageButton northUp;
    private TextView scale;
    private ImageView back;

    private ImageView returnUFO;
    private TextView tv_copyright;
    private ImageView ufoImage;
    private TextView collect;
    private ImageView imageView2;
    private TextView title;
    private View main_menu;

    /**
     * Byte flags passed to the native scale-level query, which takes bytes rather than Java
     * booleans.
     */
    public static final byte FALSE = 0x00;
    public static final byte TRUE = 0x01;

    /**
     * NONE means the map is centred on the user's position with the overlay controls hidden;
     * SCROLL means the user has moved the map. getScaleCenterGeo reads this to choose which
     * location counts as the picked point.
     */
    public static final byte FU_STATE_NONE = 0;
    public static final byte FU_STATE_SCROLL = 1;
    private byte fuState;  //0 无，1 FU_STATE_SCROLL


    @Override
    public void onResume() {
        super.onResume();
        bindME();
        metro.setSelected(showView.PIF_MAP_GetStressMode());
        showView.PIF_VIEW_UpdateAllView();
        viewFrame = showView.PIF_MAP_GetFrame(showView.PIF_MAP_GetDisplayMode());
        updateZoomBtnState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(this.app,"trip_map_layout"));
        initView();
        showView = ShowView.getInstance();
        setListener();
        showView.PIF_MAP_FocusUser();
    }

    private void initView() {
        map_search_input = (EditText) findViewById(MResource.getId(app, "map_search_input"));
        zoomIn = (ImageButton) findViewById(MResource.getId(app, "zoom_in"));
        zoomOut = (ImageButton) findViewById(MResource.getId(app, "zoom_out"));
        // Zoom-out starts disabled; updateZoomBtnState sets the real enabled state on the next
        // resume or zoom.
        zoomOut.setEnabled(false);
        northUp = (ImageButton) findViewById(MResource.getId(app, "north_up"));
        scale = (TextView) findViewById(MResource.getId(app, "scale"));
        mapview = (MapView) findViewById(MResource.getId(app, "mapview"));
        metro = (ImageButton) findViewById(MResource.getId(app, "metro_btn"));

        collect = (TextView) findViewById(MResource.getId(app, "collect"));
        tv_copyright = (TextView) findViewById(MResource.getId(app, "tv_copyright"));
        returnUFO = (ImageView) findViewById(MResource.getId(app, "return_ufo"));
        ufoImage = (ImageView) findViewById(MResource.getId(app, "ufo_image"));
        imageView2 = (ImageView) findViewById(MResource.getId(app, "imageView2"));
        // In the initial user-focused state the zoom, north-up and centre markers stay hidden
        // until a drag or tap reveals them.
        imageView2.setVisibility(View.GONE);
        ufoImage.setVisibility(View.GONE);
        zoomIn.setVisibility(View.GONE);
        zoomOut.setVisibility(View.GONE);
        northUp.setVisibility(View.GONE);
        fuState = FU_STATE_NONE;

        main_button2 = (LinearLayout) findViewById(MResource.getId(app, "main_button_2"));
        documentBtn = (LinearLayout) findViewById(MResource.getId(app, "document_btn"));
        aroundBtn = (LinearLayout) findViewById(MResource.getId(app, "around_btn"));
        destBtn = (LinearLayout) findViewById(MResource.getId(app, "dest_btn"));
        ufoPosBtn = (Button) findViewById(MResource.getId(app, "ufo_pos"));
        posBtn = (Button) findViewById(MResource.getId(app, "pos"));
        logBtn = (Button) findViewById(MResource.getId(app, "play_log"));
        mapcode = (EditText) findViewById(MResource.getId(app, "map_code"));

        title = (TextView) findViewById(MResource.getId(app, "title"));
        title.setText("地图选点");
        back = (ImageView) findViewById(MResource.getId(app, "back"));

        main_menu = (View) findViewById(MResource.getId(app, "main_menu"));
        iv_collect = (ImageView) findViewById(MResource.getId(app, "iv_collect"));
        iv_incollect = (ImageView) findViewById(MResource.getId(app, "iv_incollect"));
        tv_collect = (TextView) findViewById(MResource.getId(app, "tv_collect"));
        main_menu.setVisibility(View.GONE);

        // The position and log test controls are shown only when the backdoor flag is set, so
        // click cases 8 and 9 can only fire in that mode.
        if(Common.getInstance().getTestBackdoorFlag(app)) {
            ufoPosBtn.setVisibility(View.VISIBLE);
            posBtn.setVisibility(View.VISIBLE);
            logBtn.setVisibility(View.VISIBLE);
            mapcode.setVisibility(View.VISIBLE);
        }else {
            ufoPosBtn.setVisibility(View.GONE);
            posBtn.setVisibility(View.GONE);
            logBtn.setVisibility(View.GONE);
            mapcode.setVisibility(View.GONE);
        }
    }


    private void setListener() {
        documentBtn.setOnClickListener(this);
        aroundBtn.setOnClickListener(this);
        destBtn.setOnClickListener(this);
        zoomOut.setOnClickListener(this);
        zoomIn.setOnClickListener(this);
        northUp.setOnClickListener(this);
        metro.setOnClickListener(this);
        mapview.setGestureRecognizeInterface(this);
        back.setOnClickListener(this);

        ufoPosBtn.setOnClickListener(this);
        posBtn.setOnClickListener(this);
        logBtn.setOnClickListener(this);

        scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));
        returnUFO.setOnClickListener(this);
    }

    @Override
    protected void bindME() {
        super.bindME();

        // ME_VIEW_SCROLL_STATUS_CHANGE
        MapNatvieCallback.getInstance().subscribeEvent(8262L, new MapNatvieCallback.CDealEventFunc() {
            @Override
            public void callBack(long lEvent, long taskNo) {
                Log.d(TAG, "ME_VIEW_SCROLL_STATUS_CHANGE");
            }
        });

        // ME_VIEW_SEARCH_POINTDATA_END
        MapNatvieCallback.getInstance().subscribeEvent(8267L, new MapNatvieCallback.CDealEventFunc() {
            @Override
            public void callBack(long lEvent, long taskNo) {
                Log.d(TAG, "ME_VIEW_SEARCH_POINTDATA_END");
                // Reads the point data the engine found and posts USER_MESSAGE_COLLECT_FINISH, so
                // the label and buttons update in onHandleMessage.
                getCollectResult(getScreenCenterDot());
            }
        });

        // ME_SF_ROUTE_CALC_FINISHED
        MapNatvieCallback.getInstance().subscribeEvent(8194L, new MapNatvieCallback.CDealEventFunc() {
            @Override
            public void callBack(long lEvent, long lParam) {
                Log.d(TAG, "ME_SF_ROUTE_CALC_FINISHED");
                // A result of 1 selects a course and opens MapRouteCalcResult. Any other result
                // removes all destination points and shows a failure toast.
                int iRet = RouteCalculate.getInstance().PIF_GetDestRouteCalcResult(5);
                if (iRet == 1) {
                    Log.d(TAG, "PIF_CALC_RESULT_SUCCESS");
                    RouteCalculate.getInstance().PIF_SelectCourse(2);
                    Intent intent = new Intent(MapSelectPoint.this, MapRouteCalcResult.class);
                    intent.putExtra("title", "路线规划");
                    startActivity(intent);
                } else {
                    // The deletion sits between StartEdit and DecideEdit so the engine applies the
                    // removal of all destination points as one edit.
                    RouteCalculate.getInstance().PIF_DE_StartEdit();
                    RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
                    RouteCalculate.getInstance().PIF_DE_DecideEdit();
                    if (iRet == 2) {
                        Log.d(TAG, "PIF_CALC_RESULT_FAILURE");
                    } else if (iRet == 0) {
                        Log.d(TAG, "PIF_CALC_RESULT_NONE");
                    }else {
                        Log.d(TAG, "其它");
                    }
                    // The toast is posted through runOnUiThread because this callback comes from
                    // the native callback dispatcher.
                    MapSelectPoint.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MapSelectPoint.this, getString(MResource.getStringId(app, "map_cal_failed")), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });
    }

    @Override
    public void OnTouch() {
        byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
        showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
        showView.PIF_VIEW_UpdateAllView();
        updateZoomBtnState();
        Log.d(TAG, "OnTouch");
    }

    @Override
    public void OnClick(Point point) {
        Log.d(TAG, "OnClick");
    }

    @Override
    public void onDragBegin(Point point) {
        Log.d(TAG, "onDragBegin beg");
        collect.setVisibility(View.VISIBLE);
        tv_copyright.setVisibility(View.GONE);
        returnUFO.setVisibility(View.VISIBLE);
        main_menu.setVisibility(View.VISIBLE);
        ufoImage.setVisibility(View.VISIBLE);
        zoomIn.setVisibility(View.VISIBLE);
        zoomOut.setVisibility(View.VISIBLE);
        northUp.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.VISIBLE);
        fuState = FU_STATE_SCROLL;

        showView.PIF_MAP_DragStart(point.x, point.y);
        showView.PIF_VIEW_UpdateAllView();
        Log.d(TAG, "onDragBegin end");
    }


    @Override
    public void onDragMove(Point point) {
        Log.d(TAG, "onDragMove beg");
        showView.PIF_MAP_DragMove(point.x, point.y);
        showView.PIF_VIEW_UpdateAllView();
        Log.d(TAG, "onDragMove end");
    }

    @Override
    public void onDragEnd() {
        Log.d(TAG, "onDragEnd beg");
        // The point-data request is made at the screen centre before the drag is ended; its answer
        // arrives later as ME_VIEW_SEARCH_POINTDATA_END.
        showView.PIF_MAP_RequestSearchPointData(getScreenCenterDot(), 2);
        showView.PIF_MAP_DragEnd();
        showView.PIF_VIEW_UpdateAllView();

        Log.d(TAG, "onDragEnd end");
    }

    @Override
    public void onSingleTap(Point point) {
        Log.d(TAG, "onSingleTap begin");
        // A tap enters the same scrolled state as a drag, so the same controls are revealed.
        fuState = FU_STATE_SCROLL;

        returnUFO.setVisibility(View.VISIBLE);
        main_menu.setVisibility(View.VISIBLE);
        zoomIn.setVisibility(View.VISIBLE);
        zoomOut.setVisibility(View.VISIBLE);
        northUp.setVisibility(View.VISIBLE);
        ufoImage.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.VISIBLE);

        VectorPoint pstDirect = new VectorPoint();
        collect.setVisibility(View.VISIBLE);
        tv_copyright.setVisibility(View.GONE);

        // The scroll direction is the tap's offset from the map view's centre. For example, on a
        // 1080x1920 view a tap at (740, 600) gives (740-540, 600-960) = (200, -360).
        pstDirect.setX(point.x - mapview.getWidth() / 2);
        pstDirect.setY(point.y - mapview.getHeight() / 2);
        // The scroll is started, the point data is requested and the view is redrawn, and then the
        // scroll is stopped straight away, so each tap makes one step toward the tapped spot.
        showView.PIF_MAP_StartScroll(pstDirect, FALSE);
        showView.PIF_MAP_RequestSearchPointData(getScreenCenterDot(), 2);
        showView.PIF_VIEW_UpdateAllView();

        showView.PIF_MAP_StopScroll();

        Log.d(TAG, "onSingleTap end");
    }

    @Override
    public void onChangeScaleAndAzimuth(float firstMove, float lastMove) {
        Log.d(TAG, "onChangeScaleAndAzimuth " + firstMove + " - " + lastMove);
        // When firstMove is greater than lastMove the TRUE branch runs, the same as the zoom-in
        // button; otherwise the FALSE branch runs, the same as zoom-out. Each gesture callback
        // moves only one scale level.
        if (firstMove > lastMove) {
            byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
            showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
            showView.PIF_VIEW_UpdateAllView();
        } else {
            byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE, FALSE);
            showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
            showView.PIF_VIEW_UpdateAllView();
        }
        updateZoomBtnState();
    }

    @Override
    public void onChangeAngle(int angle) {
        Log.d(TAG, "onChangeAngle");
    }

    @Override
    public void onClick(View view) {
        //主菜单
        if (view.getId() == MResource.getId(app, "document_btn")) {
            runClickEvent(0, view);
        } else if (view.getId() == MResource.getId(app, "around_btn")) {
            runClickEvent(1, view);
        } else if (view.getId() == MResource.getId(app, "dest_btn")) {
            runClickEvent(2, view);
        }
        //功能按钮
        else if (view.getId() == MResource.getId(app, "zoom_in")) {
            runClickEvent(3, view);
        } else if (view.getId() == MResource.getId(app, "zoom_out")) {
            runClickEvent(4, view);
        } else if (view.getId() == MResource.getId(app, "north_up")) {
            runClickEvent(5, view);
        } else if (view.getId() == MResource.getId(app, "metro_btn")) {
            runClickEvent(6, view);
        } else if (view.getId() == MResource.getId(app, "return_ufo")) {
            runClickEvent(7, view);
        } else if (view.getId() == MResource.getId(app, "ufo_pos")) {
            runClickEvent(8, view);
        } else if (view.getId() == MResource.getId(app, "pos")) {
            runClickEvent(9, view);
        } else if (view.getId() == MResource.getId(app, "back")) {
            onBackPressed();
        }
    }

    /**
     * Carries out one button action by event number: 0 to 2 are the menu actions on the picked
     * location, 3 to 7 are map controls, and 8 and 9 are the test controls.
     */
    private void runClickEvent(int event, View view) {
        switch (event) {

            case 0:
                // Saves the picked location as a memo point, named from the last point data if any
                // has arrived.
                addMemoPoint(getPoint());
                break;
            case 1:
                Intent i1 = new Intent(app, TripMapSearchClassAll.class);
                i1.putExtra("title", "周边检索");
                // The search centre is the user's position while fuState is NONE, or the screen
                // centre after the map was moved; it is passed on as lat/long extras.
                GeoLocation_t location = getScaleCenterGeo();
                i1.putExtra("lat", location.Latitude);
                i1.putExtra("long", location.Longitude);
                startActivity(i1);
                break;
            case 2:

                // The name prefers acChinese, then acName, and stays empty when no point data has
                // arrived or both names are empty.
                String _name = "";
                if (viewPointDataInfo != null) {

                    if (!viewPointDataInfo.acChinese.isEmpty()) {
                        _name = viewPointDataInfo.acChinese;
                    } else if (!viewPointDataInfo.acName.isEmpty()) {
                        _name = viewPointDataInfo.acName;
                    }
                }
                PIF_SRH_POI_infomation pif_srh_poi_infomation = new PIF_SRH_POI_infomation();
                pif_srh_poi_infomation.setChineseName(_name);
                pif_srh_poi_infomation.setStLocation(getScaleCenterGeo());
                // Adds the point as an itinerary anchor for the LocalDate stored under "day" in
                // BaseDoc. CLEAR_TOP then returns to an existing CommonMainActivity instead of
                // stacking a new one above this screen.
                EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor((LocalDate) BaseDoc.getInstance().getObject("day"), pif_srh_poi_infomation);

                //返回到目的地
                Intent intent = new Intent(this,CommonMainActivity.class);
                intent.putExtra("viewFlag",0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 3:
                byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
                showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
                showView.PIF_VIEW_UpdateAllView();
                updateZoomBtnState();
                break;
            case 4:
                bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE, FALSE);
                showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
                showView.PIF_VIEW_UpdateAllView();
                updateZoomBtnState();
                break;
            case 5:
                // Asks the engine for the azimuth that follows the current one and applies it,
                // then updates the north-up icon to match the new mode.
                int azimuth = showView.PIF_MAP_GetAzimuth();
                int next_azimuth = showView.PIF_MAP_GetNextAzimuth(azimuth, getScreenCenterGeo());
                showView.PIF_MAP_SetAzimuth(next_azimuth);
                showView.PIF_VIEW_UpdateAllView();
                northUp.setImageResource(changeTravelAzimuthToImage());
                break;
            case 6:
                boolean stressMode;
                // Flips the engine's stress mode and mirrors it on the clicked view's selected
                // state; onResume syncs the same state again from the engine.
                if (!showView.PIF_MAP_GetStressMode()) {
                    stressMode = true;
                } else {
                    stressMode = false;
                }
                view.setSelected(stressMode);
                showView.PIF_MAP_SetStressMode(stressMode);
                showView.PIF_VIEW_UpdateAllView();
                break;
            case 7:
                // Recentres on the user and undoes what onDragBegin and onSingleTap revealed,
                // returning to the NONE state so picks use the user's position again.
                showView.PIF_MAP_FocusUser();
                showView.PIF_VIEW_UpdateAllView();
                collect.setVisibility(View.GONE);
                tv_copyright.setVisibility(View.VISIBLE);
                returnUFO.setVisibility(View.GONE);
                main_menu.setVisibility(View.GONE);
                ufoImage.setVisibility(View.GONE);
                zoomIn.setVisibility(View.GONE);
                zoomOut.setVisibility(View.GONE);
                northUp.setVisibility(View.GONE);
                imageView2.setVisibility(View.GONE);
                fuState = FU_STATE_NONE;
                break;
            case 8:
                // Moves the user position to the geo location under the screen centre.
                RouteCalculate.getInstance().PIF_DecideUFOPosModify(getScreenCenterGeo());
                showView.PIF_VIEW_UpdateAllView();
                break;
            case 9:
                // Marks the map as scrolled before moving to the screen-centre geo location, so
                // getScaleCenterGeo then uses the screen centre.
                fuState = FU_STATE_SCROLL;
                showView.PIF_MAP_ScrollToGeoPoint(getScreenCenterGeo());
                showView.PIF_VIEW_UpdateAllView();
                break;
        }

    }

    /**
     * Refreshes the scale label and enables the zoom buttons from the current scale level. The max
     * check runs first, so if the level is both at max and at min only zoom-in is disabled; a
     * level strictly between the bounds enables both buttons.
     */
    private void updateZoomBtnState() {
        UFOInfo ufoInfo = RouteCalculate.getInstance().PIF_GetUFOInfo();
        scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));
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

    private boolean isMaxScale(GeoLocation_t geo) {
        Log.d(TAG, "PIF_MAP_GetScaleLevelMax");
        boolean isMax;
        // A level below the engine's maximum counts as not at maximum, so a level equal to or
        // above it disables zoom-in.
        if (showView.PIF_MAP_GetScaleLevel() < showView.PIF_MAP_GetMaxScaleLevel()) {
            Log.d(TAG, "PIF_MAP_GetScaleLevelMax false");
            isMax = false;
        } else {
            Log.d(TAG, "PIF_MAP_GetScaleLevelMax true");
            isMax = true;
        }
        return isMax;
    }

    private boolean isMinScale(GeoLocation_t geo) {
        // Any level at or below the engine's minimum disables zoom-out.
        boolean isMin = showView.PIF_MAP_GetScaleLevel() <= showView.PIF_MAP_GetMinScaleLevel();
        return isMin;
    }

    private GeoLocation_t getScreenCenterGeo() {

        // Converts the viewFrame centre, not the map view's size, into a geo location. For
        // example, a 1080x1920 frame gives the dot (540, 960).
        return ShowView.getInstance().PIF_MAP_ConvertDotToGeo(viewFrame.getWidth() / 2, viewFrame.getHeight() / 2);
    }

    private Location getScreenCenterDot() {
        Location location = new Location();
        location.setX(viewFrame.getWidth() / 2);
        location.setY(viewFrame.getHeight() / 2);
        return location;
    }

    private GeoLocation_t getScaleCenterGeo() {
        // Chooses the user's absolute position while fuState is NONE, and the screen-centre geo
        // location once the map has been dragged, tapped or scrolled.
        return fuState == FU_STATE_NONE ? RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos() : getScreenCenterGeo();
    }

    /**
     * Returns the icon for azimuth values 1, 2 and 3. Any other value returns 0.
     */
    private int changeTravelAzimuthToImage() {
        int rc = 0;
        int azimuth = ShowView.getInstance().PIF_MAP_GetAzimuth();
        switch (azimuth) {
            case 1:
                rc = MResource.getMipmapId(app, "map_northup_n");
                break;
            case 2:
                rc = MResource.getMipmapId(app, "azimuth_headup_n");
                break;
            case 3:
                rc = MResource.getMipmapId(app, "azimuth_3d_n");
                break;
        }

        return rc;
    }

    /**
     * The location argument is not read; the engine returns the data from the last search request,
     * and the UI update is left to the posted message.
     */
    private void getCollectResult(Location location) {
        viewPointDataInfo = showView.PIF_MAP_GetPointDataInfo();
        sendEmptyMessage(USER_MESSAGE_COLLECT_FINISH);
    }

    private static final String TAG = "MapFragment";
    private ImageView iv_collect;
    private ImageView iv_incollect;
    private TextView tv_collect;

    /**
     * Message code for the handler that refreshes the label and save buttons after point data
     * arrives.
     */
    private final static int USER_MESSAGE_COLLECT_FINISH = 50001;

    /**
     * Builds the memo point from the picked location, with a Chinese name taken from acChinese,
     * then acName, or an empty string when neither is available.
     */
    private PIF_UD_Point_t getPoint() {
        String name = null;
        // point data may not have arrived yet
        if (viewPointDataInfo != null) {
            if (!viewPointDataInfo.acChinese.isEmpty()) {
                name = viewPointDataInfo.acChinese;
            } else if (!viewPointDataInfo.acName.isEmpty()) {
                name = viewPointDataInfo.acName;
            }
        }

        PIF_UD_Point_t pif_ud_point_t = new PIF_UD_Point_t();
        pif_ud_point_t.setLoc(getScaleCenterGeo());
        PIF_LanguageWords pif_languagewords = new PIF_LanguageWords();
        // The name stays null when no point data has arrived or both names are empty; it is stored
        // as an empty string instead.
        if (name != null) {
            pif_languagewords.set_cn(name);
        } else {
            pif_languagewords.set_cn("");
        }
        pif_ud_point_t.setName(pif_languagewords);

        return pif_ud_point_t;
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == USER_MESSAGE_COLLECT_FINISH) {
            if (EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(getPoint()) == -2) {
                iv_incollect.setVisibility(View.VISIBLE);
                iv_collect.setVisibility(View.GONE);
                documentBtn.setEnabled(false);
                tv_collect.setText(getString(MResource.getStringId(app, "map_poi_saved")));
            } else {
                iv_incollect.setVisibility(View.GONE);
                iv_collect.setVisibility(View.VISIBLE);
                documentBtn.setEnabled(true);
                tv_collect.setText(getString(MResource.getStringId(app, "map_pio_save")));
            }
            if (!viewPointDataInfo.acChinese.isEmpty()) {
                collect.setText(viewPointDataInfo.acChinese);
            } else if (!viewPointDataInfo.acName.isEmpty()) {
                collect.setText(viewPointDataInfo.acName);
            } else {
                collect.setText("无详细信息");
            }
        }
    }

    /**
     * Adds the point and updates the UI from the return code. 0 shows success and switches to the
     * saved state, -2 shows an already-saved toast, and any other code shows a failure toast.
     */
    public void addMemoPoint(PIF_UD_Point_t pif_ud_point_t) {
        int ret = EDBUserdata.getInstance().PIF_UD_AddMemoPoint(pif_ud_point_t);
        if (ret == 0) {
            Toast.makeText(this, getString(MResource.getStringId(app, "myself_collect_success")), Toast.LENGTH_SHORT).show();
            iv_incollect.setVisibility(View.VISIBLE);
            iv_collect.setVisibility(View.GONE);

            // Disabling the button after a successful save blocks a second save of the same point
            // until new point data re-enables it.
            documentBtn.setEnabled(false);
            tv_collect.setText(getString(MResource.getStringId(app, "map_poi_saved")));
        } else {
            if (ret == -2) {
                Toast.makeText(this, getString(MResource.getStringId(app, "myself_collect_saved")), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(MResource.getStringId(app, "myself_collect_failed")), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Handles a native POI search result: when the count is positive it saves the first POI as a
     * memo point on the UI thread, and when the count is zero it does nothing.
     */
    public class SrhCallback implements IF_Search.CALLBACK {
        @Override
        public void callback(NativeLong handle, Pointer arg, Pointer rslt, NativeLong errmsg) {
            // Wraps the native result pointer so the count and POI list can be read from Java.
            PIF_SRH_POI_Result pif_srh_poi_result = new PIF_SRH_POI_Result(rslt);
            if (pif_srh_poi_result.count > 0) {
                final PIF_SRH_POI_infomation pif_srh_poi_infomation = pif_srh_poi_result.poiInfoList.get(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addMemoPoint(pif_srh_poi_infomation.toPIF_UD_Point_t());
                    }
                });
            }
        }
    }
}

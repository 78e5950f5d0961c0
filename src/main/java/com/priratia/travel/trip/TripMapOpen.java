/*
 * Shows a list of saved points on the shared map view, with a swipeable strip of point cards below
 * it; swiping a card moves the map to that point and refreshes the collect and add-to-trip
 * buttons. onCreate reads the intent extras, saves the map's azimuth and scale level, forces
 * north-up at level 6 and builds the icon set from the "listMark" list held in BaseDoc; onDestroy
 * puts both map settings back. The field index is shared by the pager listener, onResume,
 * updateIcon and the click handlers as the position into both listMark and the icon list, so the
 * two lists must stay in the same order. Map gestures and the zoom buttons drive the ShowView
 * singleton, and each change is followed by PIF_VIEW_UpdateAllView. A callback registered in
 * bindME reads a route calculation result and either opens the route result screen or clears the
 * destinations and shows a failure toast.
 */
package com.priratia.travel.trip;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.AutoScrollTextView;
import com.priratia.travel.CommonMainActivity;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.map.MapView;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routecalculate.mode.UFOInfo;
import com.priratia.travel.api.search.PoiSearch;
import com.priratia.travel.api.search.model.PIF_SRH_POI_infomation;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.Location;
import com.priratia.travel.api.view.model.VectorPoint;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.api.view.model.ViewIconInfo;
import com.priratia.travel.api.view.model.ViewOpenMapIconInfo;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.map.MapRouteCalcResult;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * 旅游-地图效果查看
 */
public class TripMapOpen extends MxActivity implements MapView.GestureRecognizeInterface, View.OnClickListener {
    private final static String TAG = "MapOpen";

    /**
     * Byte flags for engine calls that take bytes, such as the second and third arguments of
     * PIF_MAP_GetNextScaleLevel and the flag of PIF_MAP_StartScroll.
     */
    private static final byte FALSE = 0;
    private static final byte TRUE = 1;

    /**
     * fuState values. NONE means the user has not moved the map, so getScaleCenterGeo uses the UFO
     * position. SCROLL is set by a drag or a single tap, so the screen center is used instead.
     */
    private static final byte FU_STATE_NONE = 0; // 切换到主页面时，还原UFO
    private static final byte FU_STATE_SCROLL = 1;

    private static final int USER_MESSAGE_COLLECT_FINISH = 50001;
    private LinearLayout poiNameContent;
    /**
     * Must stay within 0..listMark.size()-1, because listMark.get(index) and the icon list's
     * get(index) are called without a range check. It starts from the "index" extra (default 0)
     * and is replaced in onPageSelected.
     */
    private int index;// 当前索引，对应收藏夹listMark的对应下标,旅行中对应的poi在traveliongin中的位置
    /**
     * Only 0 lets the collect button act in onClick. Any other value also makes initView show the
     * saved collect icon from the start.
     */
    private int pageType;// 代表从哪个页面进入(0-代表从旅行计划-》相应一日行程进入 1-代表从收藏夹进入)
    /**
     * Search handle from the "search_hand" extra (default 0). It is only passed to
     * PIF_SRH_GetResultCount in initMap.
     */
    private long search_hand;
    /**
     * Loaded from BaseDoc under "listMark". pstIconInfo is built from it, so icon i and mark i
     * describe the same point.
     */
    private List<UserMark> listMark; // 当前的poi点集合，旅游只有一个poi，而收藏夹有多个,通过viewpager滑动后setdata而来。

    private ViewPager myViewPager;// 进行viewpager显示
    private ImageView exitBtn;// 退出
    private TextView title;// 标题，默认为第一个的POI名称
    private LinearLayout documentBtn, destBtn, aroundBtn;// 收藏、导航、周边搜索
    private ImageView iv_around, iv_inaround, iv_collect, iv_incollect, dest_icon;
    private TextView tv_collect, dest_text;// 收藏、导航、周边

    /**
     * old_azimuth and old_scalelevel are read in initMap before north-up and level 6 are forced.
     * onDestroy writes them back so the shared map returns to its previous mode.
     */
    private int old_azimuth;// 地图进入前的模式
    private short old_scalelevel;// 地图进入前的缩放比例
    private MapView mapview; //  显示地图
    private ShowView showView = null;
    private ViewFrame viewFrame;
    private byte fuState; //  手指操作的状态
    private TextView scale;// 当前缩放比例

    private ImageButton zoomIn, zoomOut, northUp; // 右下角地图操作旋钮
    private ImageView returnUFO;// UFO状态下，切换到主页面的按钮
    private ImageView ufoImage;// UFO状态下，点击地图后出现单点的图标
    private ImageView ufo_image;// 底部的箭头
    private long iconCnt;
    /**
     * Built from listMark in initMap. getIconList() is indexed by the same position as listMark.
     */
    private ViewOpenMapIconInfo pstIconInfo; // 此处的图标信息是把代写的传入，通过传递角标来判断图标的显示。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "trip_map_open"));
        // Must be set before initView, which reads the current scale level from showView to fill
        // the scale text.
        showView = ShowView.getInstance();
        initView();// 初始化各view，获取intent传值
        // initMap loads listMark. It must run before setListener, because the adapter's getCount
        // and setCurrentItem(index) read that list.
        initMap();// 初始化view的显示、放大 缩小、角度等属性。
        setListener();
        // Runs last because it reads listMark.get(index) and the dest views bound in initView.
        updateIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the map is pointed at the current point again and the collect state is
        // re-read. Returning from another screen therefore shows the current card's point and
        // saved state.
        updateZoomBtnState(); // 更新地图缩放按钮状态 ­ 缩放比例、+ , -
        // The icon list has the same order as listMark, so the current index picks the icon for
        // the card on show.
        ViewIconInfo viewIconInfo = (ViewIconInfo) pstIconInfo.getIconList().get(index);// 获取图标信息
        showView.PIF_MAP_SetDisplayOpenMapIconIndex(index);// 指定显示图标的下标
        showView.PIF_MAP_OpenMapByPoint(viewIconInfo.getStGeoLocation(), (byte) 1);//标记第几个
        showView.PIF_VIEW_UpdateAllView();
        // viewFrame is first assigned here. getScreenCenterDot and getScreenCenterGeo divide its
        // size, so they depend on onResume having run.
        viewFrame = showView.PIF_MAP_GetFrame(showView.PIF_MAP_GetDisplayMode()); // 获取地图显示框架
        UserMark userMark = listMark.get(index);// 通过viewpager的current下标来设置当前显示状态是否关联收藏信息
        // A return of -2 from PIF_bHaveSameMemoPoint is treated as "already saved": the saved icon
        // is shown and the collect button is disabled. Any other value re-enables the button.
        if (EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(userMark.toPIF_UD_Point_t()) == -2) {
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
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The open-map icons are removed before the saved azimuth and scale are written back, so
        // the shared ShowView does not keep this screen's markers.
        showView.PIF_MAP_CancelDisplayOpenMapIcon();//取消当前图标显示
        showView.PIF_VIEW_UpdateAllView(); // 进入的时候设置为北向上，默认比例大小，在离开时，回到旧系统的模式
        showView.PIF_MAP_SetAzimuth(old_azimuth);
        showView.PIF_MAP_SetScaleLevel(old_scalelevel);
        super.onDestroy();
    }

    /**
     * 初始化各view，获取intent传值
     **/
    private void initView() {
        fuState = FU_STATE_NONE;

        iv_around = (ImageView) findViewById(MResource.getId(app, "iv_around"));
        iv_inaround = (ImageView) findViewById(MResource.getId(app, "iv_inaround"));
        iv_collect = (ImageView) findViewById(MResource.getId(app, "iv_collect"));
        iv_incollect = (ImageView) findViewById(MResource.getId(app, "iv_incollect"));
        tv_collect = (TextView) findViewById(MResource.getId(app, "tv_collect"));

        // getExtras() returns null when the intent carries no extras, so callers must start this
        // activity with at least one extra. Missing keys fall back to 0.
        index = getIntent().getExtras().getInt("index", 0);//把旅行中对应的poi角标传递下来
        pageType = getIntent().getExtras().getInt("pageType", 0);
        search_hand = getIntent().getExtras().getLong("search_hand", 0);

        zoomIn = (ImageButton) findViewById(MResource.getId(app, "zoom_in"));
        zoomOut = (ImageButton) findViewById(MResource.getId(app, "zoom_out"));
        northUp = (ImageButton) findViewById(MResource.getId(app, "north_up"));
        scale = (TextView) findViewById(MResource.getId(app, "scale"));

        mapview = (MapView) findViewById(MResource.getId(app, "mapview"));
        returnUFO = (ImageView) findViewById(MResource.getId(app, "return_ufo"));
        ufoImage = (ImageView) findViewById(MResource.getId(app, "ufo_image"));
        exitBtn = (ImageView) findViewById(MResource.getId(app, "back"));

        destBtn = (LinearLayout) findViewById(MResource.getId(app, "dest_btn"));
        documentBtn = (LinearLayout) findViewById(MResource.getId(app, "document_btn"));
        aroundBtn = (LinearLayout) findViewById(MResource.getId(app, "around_btn"));
        poiNameContent = (LinearLayout) findViewById(MResource.getId(app, "linearLayout"));
        title = (TextView) findViewById(MResource.getId(app, "title"));
        // 由于poiNameContent是个布局，因此再添加一个viewpager到其中
        myViewPager = new ViewPager(app);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        myViewPager.setLayoutParams(layoutParams);
        poiNameContent.addView(myViewPager);
        // Shows the level in effect before initMap forces level 6. The text is corrected by
        // updateZoomBtnState in onResume.
        scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));// 设置缩放比例
        // When the screen is entered from the favourites (pageType not 0), the point is already
        // saved, so the saved collect icon is shown at once.
        if (pageType != 0) {
            iv_incollect.setVisibility(View.VISIBLE);
            iv_collect.setVisibility(View.GONE);
            iv_around.setVisibility(View.VISIBLE);
            iv_inaround.setVisibility(View.GONE);
        }
        dest_icon = (ImageView) findViewById(MResource.getId(app, "dest_icon"));
        dest_text = (TextView) findViewById(MResource.getId(app, "dest_text"));
        ufo_image = (ImageView) findViewById(MResource.getId(app, "ufo_image"));
    }

    /**
     * 1.设置mapview进行触摸之类的监听 2.获取搜索条目的结果、当前地图的缩放比例、角度，以及设置地图角度为北向上（为了统一，尤其是跟旅程一日行程活动） 3.设置各个可移动的点Mark 4.设置地图更新
     **/
    private void initMap() {

        mapview.setToucable(true);
        // The result count is kept in iconCnt and is not read elsewhere in this class.
        iconCnt = PoiSearch.getInstance().PIF_SRH_GetResultCount(search_hand);// 根据搜索进入的收藏根数,已搜到的收藏个数(目前没有用到)
        old_azimuth = showView.PIF_MAP_GetAzimuth();// 记录之间的缩放比例、记录之间的角度
        old_scalelevel = (short) showView.PIF_MAP_GetScaleLevel();
        showView.PIF_MAP_SetAzimuth(1);// 北向上
        showView.PIF_MAP_SetScaleLevel((short) 6); // 6 , 放大比例（越高越小）
        // Unchecked cast. The previous screen must have stored a List<UserMark> under "listMark"
        // with more than index entries, because later steps call get(index) on it directly.
        listMark = (List<UserMark>) BaseDoc.getInstance().getObject("listMark");// 获取用户添加的点
        pstIconInfo = new ViewOpenMapIconInfo();//表示图标集合
        pstIconInfo.putIconInfo(listMark);//初始化图标信息
        // Any earlier open-map icons are cleared first, and then this point set is registered for
        // display.
        showView.PIF_MAP_CancelDisplayOpenMapIcon(); //取消显示当前图标
        pstIconInfo.PIF_MAP_SetDisplayOpenMapIcon();//重新设置所有图标的显示
        showView.PIF_VIEW_UpdateAllView();//PIF_MAP_SetDisplayOpenMapIconIndex 指定焦点图标,其余的按其他图标显示
    }

    /**
     * 根据是否存在，更新icon的显示
     */
    private void updateIcon() {
        // 通过搜索面的传递过来的日期，以及用户mark，判断是否添加进去
        if (EDBUserdata.getInstance().PIF_UD_IsExistItineraryAnchorOnDate((LocalDate) BaseDoc.getInstance().getObject("day"), listMark.get(index).getPoiName(),
                listMark.get(index).getStLocation())) {
            // The date comes from BaseDoc under "day" as a LocalDate. If an itinerary anchor with
            // this point's name and location already exists on that date, the add button stops
            // responding and shows the "added" text and icon.
            destBtn.setClickable(false);
            dest_text.setText(MResource.getStringId(app, "trip_added_poi"));
            dest_icon.setImageResource(MResource.getMipmapId(app, "trip_selected_addtrip"));
        } else {
            // Not yet in the itinerary for that day: the button is clickable again and shows the
            // "add" text and icon. This branch also resets state left over from a previously
            // selected card.
            destBtn.setClickable(true);
            dest_text.setText(MResource.getStringId(app, "trip_add_poi"));
            dest_icon.setImageResource(MResource.getMipmapId(app, "trip_select_addtrip_n"));
        }
    }

    /**
     * 绑定监听器
     **/
    private void setListener() {
        // The adapter is set before setCurrentItem(index), so the pager has its pages when it
        // jumps to the starting card. The map and the collect state for that starting card are
        // also set in onResume, so they do not rely on the listener firing.
        myViewPager.setAdapter(new MyAdapter());// viewpager的设置
        myViewPager.setOnPageChangeListener(new MyPageChangeListener());
        myViewPager.setCurrentItem(index);// 该viewpage的显示角标
        // Map touches are routed to the GestureRecognizeInterface methods of this class (OnTouch,
        // the drag methods, onSingleTap and the scale and angle callbacks).
        mapview.setGestureRecognizeInterface(this);// 设置手势监听
        zoomOut.setOnClickListener(this);
        zoomIn.setOnClickListener(this);
        northUp.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        returnUFO.setOnClickListener(this);

        // The right_arrow views inside the pager cards get this same listener in instantiateItem.
        destBtn.setOnClickListener(this);
        documentBtn.setOnClickListener(this);
        aroundBtn.setOnClickListener(this);
    }

    @Override
    protected void bindME() {
        super.bindME();
    /* 注册事件处理函数 */
        MapNatvieCallback.getInstance().subscribeEvent(8194L, new MapNatvieCallback.CDealEventFunc() {
            @Override
            public void callBack(long lEvent, long lParam) {
      /* 处理事件：算路结束 */
                Log.d(TAG, "ME_SF_ROUTE_CALC_FINISHED");

                /* 查询算路结果 */
                int iRet = RouteCalculate.getInstance()
                        .PIF_GetDestRouteCalcResult(5);
                // Going by the log tags: 1 is success, 2 is failure and 0 is no calculation. Any
                // other value is logged as other and handled like a failure.
                if (iRet == 1) // 算路成功
                {
                    Log.d(TAG, "PIF_CALC_RESULT_SUCCESS");
                    // 出现算路结果，选择路线
                    RouteCalculate.getInstance().PIF_SelectCourse(2);
                    Intent intent = new Intent(app, MapRouteCalcResult.class);// 跳转道算路详情页面
                    intent.putExtra("title", "路线规划");
                    startActivity(intent);
                } else {
                /* 算路结果不是失败，就是未算路(这里一般情况不会进来) */
                    RouteCalculate.getInstance().PIF_DE_StartEdit(); // 删除所有途经点和终点
                    RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
                    RouteCalculate.getInstance().PIF_DE_DecideEdit();

                    if (iRet == 2) {
                        // 算路失败
                        Log.d(TAG, "PIF_CALC_RESULT_FAILURE");
                    } else if (iRet == 0) {
                        // 算路未进行
                        Log.d(TAG, "PIF_CALC_RESULT_NONE");
                    } else {
                        Log.d(TAG, "其它");
                    }

                    // The toast is posted to the main thread, so it is shown there whatever thread
                    // the engine calls back on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TripMapOpen.this, getString(MResource.getStringId(app, "map_cal_failed")), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 地图监听事件
     **/
    @Override
    public void OnTouch() {
        // 结束放大缩小动画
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
        // Marks the map as moved, so a later around search uses the screen center. The return
        // button is shown so the user can refocus the map.
        fuState = FU_STATE_SCROLL;
        returnUFO.setVisibility(View.VISIBLE);// 设置UFO图标
        Log.d(TAG, "onDragBegin beg");
        // Start, move and end calls are paired across onDragBegin, onDragMove and onDragEnd, and
        // each step redraws the map.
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
        showView.PIF_MAP_DragEnd();
        showView.PIF_VIEW_UpdateAllView();
        returnUFO.setVisibility(View.VISIBLE); // 设置变化后的当前的图标
        Log.d(TAG, "onDragEnd end");
    }

    @Override
    public void onSingleTap(Point point) {
        Log.d(TAG, "onSingleTap begin");
        fuState = FU_STATE_SCROLL;
        returnUFO.setVisibility(View.VISIBLE);
        ufoImage.setVisibility(View.VISIBLE);//设置底部的图标
        VectorPoint pstDirect = new VectorPoint();
        // Builds a vector from the view center to the tap point. In a 1080x1920 view, a tap at
        // (740, 500) gives (740-540, 500-960) = (200, -460).
        pstDirect.setX(point.x - mapview.getWidth() / 2);
        pstDirect.setY(point.y - mapview.getHeight() / 2);
        // Scroll start, redraw and scroll stop happen in one call, so the map shifts once by that
        // vector rather than scrolling on.
        showView.PIF_MAP_StartScroll(pstDirect, FALSE);
        showView.PIF_VIEW_UpdateAllView();
        showView.PIF_MAP_StopScroll();
        Log.d(TAG, "onSingleTap end");
    }

    @Override
    public void onChangeScaleAndAzimuth(float firstMove, float lastMove) {
        Log.d(TAG, "onChangeScaleAndAzimuth " + firstMove + " - " + lastMove);
        // A falling distance takes the zoom-in flag (TRUE). Equal values fall to the else branch
        // and zoom out.
        if (firstMove > lastMove) { // 放大
            // 结束放大动画
            byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
            showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
            showView.PIF_VIEW_UpdateAllView();
        } else { // 缩小
            // 结束缩小动画
            byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE, FALSE);
            showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
            showView.PIF_VIEW_UpdateAllView();
        }
        updateZoomBtnState(); // 更新地图缩放按钮状态
    }

    @Override
    public void onChangeAngle(int angle) {
        Log.d(TAG, "onChangeAngle");
    }

    /**
     * Pixel center of the map frame using integer division: a 1081-pixel width gives 540. It needs
     * viewFrame from onResume.
     */
    private Location getScreenCenterDot() {
        Location location = new Location();
        location.setX(viewFrame.getWidth() / 2);
        location.setY(viewFrame.getHeight() / 2);
        return location;
    }

    /**
     * 各view的点击事件设置
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are resolved by name through MResource on each click and compared with the clicked
        // view's id. The collect branch does nothing unless pageType is 0.
        if (id == MResource.getId(app, "document_btn")) { // 进入收藏
            if (pageType == 0) { // 从上一页过来，才进行收藏的判断，如果从收藏进来，收藏一定是
                runClickEvent(0, v);
            }

        } else if (id == MResource.getId(app, "around_btn")) { // 进入周边
            runClickEvent(1, v);
        } else if (id == MResource.getId(app, "dest_btn")) {
            runClickEvent(2, v);           // 添加POI到旅行
        } else if (id == MResource.getId(app, "zoom_in")) { // 地图放大
            runClickEvent(3, v);
        } else if (id == MResource.getId(app, "zoom_out")) { // 地图缩小
            runClickEvent(4, v);
        } else if (id == MResource.getId(app, "north_up")) { // 地图摄像机角度
            runClickEvent(5, v);
        } else if (id == MResource.getId(app, "return_ufo")) { // 切换到自车居中
            runClickEvent(7, v);
        } else if (id == MResource.getId(app, "right_arrow")) {
            runClickEvent(8, v);
        } else if (id == MResource.getId(app, "back")) { // 点击退出
            runClickEvent(9, v);
        } else if (id == MResource.getId(app, "route_detail")) { // 点击规划条目，进入该POI的详情
            runClickEvent(10, v);
        }
    }


    /**
     * 具体点击事件处理
     *
     * @param event 点击事件
     * @param view
     */
    private void runClickEvent(int event, View view) {
        switch (event) {
            case 0:// 收藏
                // The mark at index must actually be a PIF_SRH_POI_infomation, or this cast throws
                // ClassCastException.
                PIF_SRH_POI_infomation pif_srh_poi_infomation1 = (PIF_SRH_POI_infomation) listMark.get(index);
                int resultCode = EDBUserdata.getInstance().PIF_UD_AddMemoPoint(pif_srh_poi_infomation1.toPIF_UD_Point_t());
                // 0 means it was saved now, so the button switches to its saved state. -2 means it
                // was already saved and only a toast is shown. Any other code shows the failure
                // toast and leaves the button as it was.
                if (resultCode == 0) {
                    Toast.makeText(TripMapOpen.this, getString(MResource.getStringId(app, "myself_collect_success")), Toast.LENGTH_SHORT)
                            .show();
                    iv_collect.setVisibility(View.GONE);
                    iv_incollect.setVisibility(View.VISIBLE);
                    tv_collect.setText(getString(MResource.getStringId(app, "map_poi_saved")));
                    documentBtn.setEnabled(false);
                } else if (resultCode == -2) {
                    Toast.makeText(TripMapOpen.this, getString(MResource.getStringId(app, "myself_collect_saved")), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TripMapOpen.this, getString(MResource.getStringId(app, "myself_collect_failed")), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1: // 进入周边检索
                // The around search gets latitude and longitude from getScaleCenterGeo: the UFO
                // position if the map was not moved, otherwise the screen center.
                Intent i1 = new Intent(app, TripMapSearchClassAll.class);
                i1.putExtra("title", "周边检索");
                GeoLocation_t geoLocation = getScaleCenterGeo();
                i1.putExtra("lat", geoLocation.getLatitude());
                i1.putExtra("long", geoLocation.getLongitude());
                startActivity(i1);
                break;
            case 2:// 添加到行程，返回到行程首页对应的天数
                // Adds the mark as an anchor on the BaseDoc "day" date. If CommonMainActivity is
                // already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it,
                // this one included, so onDestroy restores the map.
                EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor((LocalDate) BaseDoc.getInstance().getObject("day"), listMark.get(index));
                Intent intent = new Intent(TripMapOpen.this, CommonMainActivity.class);// 添加该POI到旅行
                intent.putExtra("viewFlag", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 3:// 地图放大
                // 结束放大动画
                byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE,
                        FALSE);
                showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
                showView.PIF_VIEW_UpdateAllView();
                updateZoomBtnState();
                break;
            case 4:// 地图缩小
                // 结束缩小动画
                byte bNextLevel1 = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE,
                        FALSE);
                showView.PIF_VIEW_AnimateScale(bNextLevel1, 200);
                showView.PIF_VIEW_UpdateAllView();
                updateZoomBtnState();
                break;
            case 5: // 地图摄像机角度
                // The next azimuth is chosen from the current one and the geo position of the
                // screen center. After redrawing, the north-up button image is switched to match
                // the new mode.
                int old_angle = showView.PIF_MAP_GetAzimuth();
                int angle = showView.PIF_MAP_GetNextAzimuth(old_angle, getScreenCenterGeo());
                showView.PIF_MAP_SetAzimuth(angle);
                showView.PIF_VIEW_UpdateAllView();
                northUp.setImageResource(changeTravelAzimuthToImage());
                break;
            case 6: {
                // Flips stress mode and mirrors the new value on the clicked view's selected
                // state.
                boolean on = showView.PIF_MAP_GetStressMode() ? false : true; //  TBT视图显示切换
                view.setSelected(on);
                showView.PIF_MAP_SetStressMode(on);
                showView.PIF_VIEW_UpdateAllView();
            }
            break;
            case 7:// 返回车辆定位
                // Refocuses the map on the user position and hides the return button until the
                // next drag or tap.
                showView.PIF_MAP_FocusUser();
                showView.PIF_VIEW_UpdateAllView();
                returnUFO.setVisibility(View.GONE);
                break;
            case 8:// 跳转到搜索结果的item点详情页面
                Intent i2 = new Intent(TripMapOpen.this, TripSearchItemClickActivity.class);
                // The detail screen receives the index and pageType as extras. The current
                // UserMark is passed through BaseDoc under "userMark".
                i2.putExtra("Index", index);
                i2.putExtra("pageType", pageType);
                BaseDoc.getInstance().putObject("userMark", listMark.get(index));
                startActivity(i2);
                break;
            case 9:
                // finish leads to onDestroy, which clears the icons and restores the saved azimuth
                // and scale.
                finish();
                break;
            case 10:
                break;
        }
    }

    /**
     * 更新地图缩放按钮状态 ­ 缩放比例、+ , -
     **/
    private void updateZoomBtnState() {
        UFOInfo ufoInfo = RouteCalculate.getInstance().PIF_GetUFOInfo();
        // The scale text is refreshed on every call. The max check runs first, so a level equal to
        // both max and min disables zoom-in and keeps zoom-out enabled.
        scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));

        /** 判断当前缩放比例是在最大还是最小，相应的图片放大加还是缩小减设置 */
        if (isMaxScale(ufoInfo.getStAbsPos())) { // 是否能放大
            zoomIn.setEnabled(false);
            zoomOut.setEnabled(true);
        } else if (isMinScale(ufoInfo.getStAbsPos())) { // 是否能缩小
            zoomIn.setEnabled(true);
            zoomOut.setEnabled(false);
        } else {
            zoomIn.setEnabled(true);
            zoomOut.setEnabled(true);
        }

    }

    /**
     * 根据3D、北向上、车头向上返回不同的资源
     *
     * @return
     */
    private int changeTravelAzimuthToImage() {
        // Maps azimuth 1, 2 and 3 to the north-up, head-up and 3D images. Any other value returns
        // 0.
        int res = 0;
        int azimuth = ShowView.getInstance().PIF_MAP_GetAzimuth();
        switch (azimuth) {
            case 1:
                res = MResource.getMipmapId(app, "map_northup_n");
                break;
            case 2:
                res = MResource.getMipmapId(app, "azimuth_headup_n");
                break;
            case 3:
                res = MResource.getMipmapId(app, "azimuth_3d_n");
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * 判断是否最大，判断当前的缩放级别是否小于当前整个系统的最大级别
     *
     * @param geoCenter
     * @return
     */
    private boolean isMaxScale(GeoLocation_t geoCenter) {
        Log.d(TAG, "PIF_MAP_GetScaleLevelMax");
        // The level counts as maximum when it is at or above the engine maximum. If the maximum
        // were 10, level 9 would return false and level 10 would return true.
        if (showView.PIF_MAP_GetScaleLevel() < showView.PIF_MAP_GetMaxScaleLevel()) {
            Log.d(TAG, "PIF_MAP_GetScaleLevelMax false");
            return false;
        }
        Log.d(TAG, "PIF_MAP_GetScaleLevelMax true");
        return true;
    }

    /**
     * 判断是否已经缩小到最大值，判断的是当前缩放比例是否不大于系统中的最小值
     *
     * @param geoCenter
     * @return
     */
    private boolean isMinScale(GeoLocation_t geoCenter) {
        // Inclusive test: a level equal to the engine minimum counts as minimum and disables
        // zoom-out.
        return showView.PIF_MAP_GetScaleLevel() <= showView.PIF_MAP_GetMinScaleLevel();
    }

    /**
     * 返回当前手机中心点的位置
     *
     * @return
     */
    private GeoLocation_t getScreenCenterGeo() {
        // Converts the pixel center of viewFrame to a geo position through the engine. It needs
        // viewFrame to have been set in onResume.
        return ShowView.getInstance().PIF_MAP_ConvertDotToGeo(viewFrame.getWidth() / 2, viewFrame.getHeight() / 2);
    }

    /**
     * 获取当前位置中心的经纬度，当fuState != FU_STATE_NONE即moveable状态 返回当前屏幕中心点旁边的经纬度， 不移动，即返回当前点的经纬度
     *
     * @return
     */
    private GeoLocation_t getScaleCenterGeo() {
        // fuState decides the source: NONE returns the UFO absolute position, and any other state
        // returns the geo position at the screen center.
        return fuState == FU_STATE_NONE ? RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos() : getScreenCenterGeo();
    }

    /**
     * viewpoager的适配器
     *
     */
    private class MyAdapter extends PagerAdapter {
        /**
         * One page per listMark entry. The inflater is created once from app and reused by every
         * instantiateItem call.
         */
        private LayoutInflater inflater;

        public MyAdapter() {
            super();
            inflater = LayoutInflater.from(app);
        }

        @Override
        public int getCount() {
            return listMark.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the PagerAdapter default, under which existing pages keep their positions.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(View container, final int position) {
            // Inflated with no parent. The view is added to the pager further down and removed
            // again in destroyItem.
            final View view = inflater.inflate(MResource.getLayoutId(app, "map_search_poi"), null);
            ImageView rightArrow = (ImageView) view.findViewById(MResource.getId(app, "right_arrow"));
            AutoScrollTextView title1 = (AutoScrollTextView) view.findViewById(MResource.getId(app, "info_1"));
            AutoScrollTextView title2 = (AutoScrollTextView) view.findViewById(MResource.getId(app, "info_2"));
            TextView title3 = (TextView) view.findViewById(MResource.getId(app, "info_3"));
            TextView poiIndex = (TextView) view.findViewById(MResource.getId(app, "poi_index"));
            rightArrow.setTag(position); // 添加角标，为了进入搜索的类
            rightArrow.setOnClickListener(TripMapOpen.this); // 跳转到搜索的类
            final UserMark mList = listMark.get(position);// 收藏集中获取
            // Numbering starts at 1: position 2 shows "3.".
            poiIndex.setText(position + 1 + ".");

            String temp = getString(MResource.getStringId(app, "no_detail_info"));

            // Empty fields are replaced with the no_detail_info text. The same rule applies to the
            // original name and the address below. The getters must not return null, since isEmpty
            // is called on them.
            if (mList.getPoiName().isEmpty()) {
                title1.setText(temp);
            } else {
                title1.setText(mList.getPoiName());
            }

            // The header title is filled only while it is still empty, from whichever page is
            // created first. The saved state is applied here only to position 0, and only when it
            // returns -2.
            if (title.getText().toString().isEmpty()) {// 默认第一个选中
                title.setText(title1.getText());
                int re = EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(mList.toPIF_UD_Point_t());
                if (position == 0) {
                    if (re == -2) {
                        iv_incollect.setVisibility(View.VISIBLE);
                        iv_collect.setVisibility(View.GONE);
                        documentBtn.setEnabled(false);
                        tv_collect.setText(getString(MResource.getStringId(app, "map_poi_saved")));
                    }
                }
            }
            if (mList.getOriginalName().isEmpty()) {
                title2.setText(temp);
            } else {
                title2.setText(mList.getOriginalName());
            }

            if (mList.getAddName().isEmpty()) {
                title3.setText(temp);
            } else {
                title3.setText(mList.getAddName());
            }

            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    /**
     * viewpager的滚动回调，在切换viewpager，将显示的地图转到相应的poi点 ，以及切换对应的标题
     *
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        protected int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int arg0) {
            Log.d("MyPageChangeListener", "onPageScrollStateChanged - " + arg0);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            Log.d("MyPageChangeListener", "onPageScrolled - " + arg0 + " " + arg1 + " " + arg2);
        }

        @Override
        public void onPageSelected(int arg0) {
            Log.d("MyPageChangeListener", "onPageSelected - " + arg0);
            // The shared index is updated first, because updateIcon, onResume and the click
            // handlers all read it.
            index = arg0;
            // Same placeholder rule as the cards: an empty name shows no_detail_info in the
            // header.
            if (!listMark.get(index).getPoiName().isEmpty()) {
                title.setText(listMark.get(arg0).getPoiName());
            } else {
                String temp = getString(MResource.getStringId(app, "no_detail_info"));
                title.setText(temp);
            }
            UserMark userMark = listMark.get(index);// 通过viewpager的current下标来设置当前显示状态是否关联收藏信息
            // Same -2 "already saved" check as onResume, so the collect button follows the
            // selected card.
            if (EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(userMark.toPIF_UD_Point_t()) == -2) {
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
            // The icon list has the same order as listMark, so the new position focuses that
            // point's icon and centers the map on it.
            ViewIconInfo viewIconInfo = (ViewIconInfo) pstIconInfo.getIconList().get(arg0);
            showView.PIF_MAP_SetDisplayOpenMapIconIndex(arg0);
            showView.PIF_MAP_OpenMapByPoint(viewIconInfo.getStGeoLocation(), (byte) 1);
            showView.PIF_VIEW_UpdateAllView();
            // Runs after index changes, so the add-to-trip button reflects the newly selected
            // card.
            updateIcon(); // 根据是否存在，更新icon的显示
        }
    }

}

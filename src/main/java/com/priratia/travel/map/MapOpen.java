/*
 * Shows a list of user marks from the shared document object as swipeable pages over a map, and
 * keeps the map centred on the icon of the selected page. onCreate runs initView, then initMap,
 * then setListener. initMap saves the current azimuth and scale level, forces azimuth 1 and scale
 * level 6, and registers one icon per mark. onDestroy cancels those icons and restores the saved
 * azimuth and scale. The shared index field ties together the pager page, the highlighted map icon
 * and the collect, destination and detail actions. Gestures and buttons drive the ShowView
 * singleton, each followed by a full view update, and an event subscribed in bindME reports the
 * route calculation started by "set destination".
 */
package com.priratia.travel.map;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.AutoScrollTextView;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.MResource;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.map.MapView;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routecalculate.mode.DestEditPoint;
import com.priratia.travel.api.routecalculate.mode.UFOInfo;
import com.priratia.travel.api.search.PoiSearch;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.Location;
import com.priratia.travel.api.view.model.VectorPoint;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.api.view.model.ViewIconInfo;
import com.priratia.travel.api.view.model.ViewOpenMapIconInfo;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.search.MapSearchClassAll;
import com.priratia.travel.search.MapSearchRecommendItemClickActivity;

import java.lang.reflect.Method;
import java.util.List;

public class MapOpen extends MxActivity implements MapView.GestureRecognizeInterface, View.OnClickListener {

	private static final String TAG = "MapOpen";
	
	/**
	 * Byte flags passed as boolean arguments to the native map calls and to the DestEditPoint
	 * setters.
	 */
	private static final byte FALSE = 0;
	private static final byte TRUE = 1;
	
	// UFO状态，锁UFO/脱UFO
	private byte fuState;
	/**
	 * fuState starts as NONE in initView and becomes SCROLL on drag or single tap. Nothing in this
	 * class sets it back, and getScaleCenterGeo uses it to pick between the UFO position and the
	 * screen centre.
	 */
	private static final byte FU_STATE_NONE    = 0;
	private static final byte FU_STATE_SCROLL    = 1;
	
	private static final int USER_MESSAGE_COLLECT_FINISH = 50001;
	
	private MapView mapview;
	private ImageButton zoomIn, zoomOut, northUp ;
	private TextView scale;
	private ImageView exitBtn, returnUFO, ufoImage, iv_collect,iv_around,iv_incollect,iv_inaround,ufo_image;
	private LinearLayout aroundBtn,destBtn,documentBtn,poiNameContent;
	private ViewFrame viewFrame;
	private TextView title,tv_collect;
	/**
	 * search_hand comes from the intent extras and is only used to read the result count into
	 * iconCnt.
	 */
	private long search_hand;
	private long iconCnt;
	/**
	 * index is the position of the current mark in listMark, and the same position selects its
	 * icon in pstIconInfo. A nonzero pageType means the screen was opened from a saved (collected)
	 * point.
	 */
	private int index,pageType;
	private ViewPager myViewPager;
	private List<UserMark> listMark;  
	/**
	 * Screen width, and height minus the navigation bar and a further 100 pixels, both computed in
	 * initMap.
	 */
	private int width,height;
	/**
	 * Map state from before this screen opened, saved in initMap and put back in onDestroy.
	 */
	private int old_azimuth;
	private short old_scalelevel;
	/**
	 * Built from listMark in the same order, so one index addresses both lists.
	 */
	private ViewOpenMapIconInfo pstIconInfo;
	private ShowView showView = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(MResource.getLayoutId(app, "map_open"));

		showView = ShowView.getInstance();
		
		// The order matters: initMap needs the views from initView, and setListener needs listMark
		// from initMap (the adapter reads its size) and index from initView.
		initView();
		
		initMap();
		
		setListener();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		updateZoomBtnState();
		
		// Re-centres the map on the icon of the current page each time the screen resumes, because
		// index may have changed while paging.
		ViewIconInfo viewIconInfo = (ViewIconInfo) pstIconInfo.getIconList().get(index);
		showView.PIF_MAP_SetDisplayOpenMapIconIndex(index);

		showView.PIF_MAP_OpenMapByPoint(viewIconInfo.getStGeoLocation(),(byte) 1);

		showView.PIF_VIEW_UpdateAllView();
		
		// viewFrame is first assigned here, so getScreenCenterGeo and getScreenCenterDot only work
		// after the first onResume.
		viewFrame = showView.PIF_MAP_GetFrame(showView.PIF_MAP_GetDisplayMode());
		UserMark userMark=listMark.get(index);
		// A reply of -2 is treated as "already saved": the collect button is disabled and shows
		// the saved text. Any other reply offers saving again.
		if(EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(userMark.toPIF_UD_Point_t())==-2){
			iv_incollect.setVisibility(View.VISIBLE);
			iv_collect.setVisibility(View.GONE);
			documentBtn.setEnabled(false);
			tv_collect.setText(getString(MResource.getStringId(app,"map_poi_saved")));
		}else{
			iv_incollect.setVisibility(View.GONE);
			iv_collect.setVisibility(View.VISIBLE);
			documentBtn.setEnabled(true);
			tv_collect.setText(getString(MResource.getStringId(app,"map_pio_save")));
		}
	}
	
	/** 获取导航栏的高度，mBottomFrameH就是导航的高度，如果无导航栏返回的高度是0 */  
	private static int getNavigationBarHeight(Context context) {  
	    // Returns 0 when the system dimen is not found or checkDeviceHasNavigationBar reports no
	    // bar; otherwise it returns the dimen's pixel size.
	    int resourceId = 0;  
	    int mBottomFrameH = 0;  
	    Resources rs = context.getResources();  
	    resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");  
	    if (resourceId > 0) {  
	        if (checkDeviceHasNavigationBar(context)) {  
	            mBottomFrameH = rs.getDimensionPixelSize(resourceId);  
	        }  
	    }  
	    return mBottomFrameH;  
	}  
	 
    /**
     * When the reflective read of "qemu.hw.mainkeys" gives "1" or "0", it replaces the
     * config_showNavigationBar value: "1" gives false and "0" gives true. Any other result,
     * including null or a thrown reflection error, leaves the resource value standing.
     */
    private static boolean checkDeviceHasNavigationBar(Context context) {  
        // Starts from false, so a missing config_showNavigationBar resource counts as "no bar"
        // unless the property override below says otherwise.
        boolean hasNavigationBar = false;  
        Resources rs = context.getResources();  
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");  
        if (id > 0) {  
            hasNavigationBar = rs.getBoolean(id);  
        }  
        try {  
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");  
            Method m = systemPropertiesClass.getMethod("get", String.class);  
            // SystemProperties.get is static, so the object passed as the invoke receiver is
            // ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");  
            if ("1".equals(navBarOverride)) {  
                hasNavigationBar = false;  
            } else if ("0".equals(navBarOverride)) {  
                hasNavigationBar = true;  
            }  
        } catch (Exception e) {
        	Log.w(TAG, e);
        }  
        return hasNavigationBar;  
  
    } 
    
	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		// The icons are cancelled and the view redrawn first, then the azimuth and scale saved in
		// initMap are restored for the next screen.
		showView.PIF_MAP_CancelDisplayOpenMapIcon();
		showView.PIF_VIEW_UpdateAllView();
		
		showView.PIF_MAP_SetAzimuth(old_azimuth);
		showView.PIF_MAP_SetScaleLevel(old_scalelevel);
		
		super.onDestroy();
	}
    
    private void initView() {
    	// A fresh screen starts locked to the UFO position, which getScaleCenterGeo relies on.
    	fuState = FU_STATE_NONE;
    	// 搜索列表/收藏搜索
    	iv_around= (ImageView) findViewById(MResource.getId(app, "iv_around"));
    	iv_inaround= (ImageView) findViewById(MResource.getId(app, "iv_inaround"));
    	iv_collect= (ImageView) findViewById(MResource.getId(app, "iv_collect"));
    	iv_incollect= (ImageView) findViewById(MResource.getId(app, "iv_incollect"));
    	// index, pageType and search_hand each fall back to 0 when their extra is missing.
    	index=getIntent().getExtras().getInt("index",0);
    	pageType = getIntent().getExtras().getInt("pageType",0);
    	search_hand=getIntent().getExtras().getLong("search_hand",0);
    	// 比例尺
		zoomIn = (ImageButton) findViewById(MResource.getId(app, "zoom_in"));
		zoomOut = (ImageButton) findViewById(MResource.getId(app, "zoom_out"));
		northUp = (ImageButton) findViewById(MResource.getId(app, "north_up"));
		scale = (TextView) findViewById(MResource.getId(app, "scale"));
        // 地图
		mapview = (MapView) findViewById(MResource.getId(app, "mapview"));
		returnUFO=(ImageView) findViewById(MResource.getId(app,"return_ufo"));
		ufoImage = (ImageView)findViewById(MResource.getId(app,"ufo_image"));
		exitBtn = (ImageView) findViewById(MResource.getId(app,"back"));
		destBtn=(LinearLayout) findViewById(MResource.getId(app,"dest_btn"));
		documentBtn=(LinearLayout) findViewById(MResource.getId(app,"document_btn"));
		aroundBtn=(LinearLayout)findViewById(MResource.getId(app,"around_btn"));
		poiNameContent=(LinearLayout)findViewById(MResource.getId(app,"linearLayout"));
		title=(TextView)findViewById(MResource.getId(app,"title"));
		tv_collect=(TextView)findViewById(MResource.getId(app,"tv_collect"));
		// The pager is created in code and fills poiNameContent, which holds the per-mark info
		// pages.
		myViewPager=new ViewPager(app);
	    LinearLayout.LayoutParams m=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
	    myViewPager.setLayoutParams(m);
	    poiNameContent.addView(myViewPager);
		scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));
		//由收藏点进入
		if(pageType!=0){
			iv_incollect.setVisibility(View.VISIBLE);
			iv_collect.setVisibility(View.GONE);
			iv_around.setVisibility(View.VISIBLE);
			iv_inaround.setVisibility(View.GONE);
			documentBtn.setEnabled(false);
			tv_collect.setText(getString(MResource.getStringId(app,"map_poi_saved")));
		}
		// This looks up the same view id as ufoImage above.
		ufo_image=(ImageView)findViewById(MResource.getId(app,"ufo_image"));
    }
    
    private void initMap() {
		//获取手机分辨率
        DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width=dm.widthPixels;
		height=dm.heightPixels;
		// Example: a 1920-pixel-high screen with a 144-pixel navigation bar gives 1920 - 144 - 100
		// = 1676.
		height-=getNavigationBarHeight(getApplicationContext());
		height-=100;
		// 地图开启触摸
		mapview.setToucable(true);

		// poi 个数
		iconCnt = PoiSearch.getInstance().PIF_SRH_GetResultCount(search_hand);
		// 记录旧的方位和比例尺，之后要恢复
		old_azimuth = showView.PIF_MAP_GetAzimuth();
		old_scalelevel = (short) showView.PIF_MAP_GetScaleLevel();
		
		// Azimuth 1 is the value that changeTravelAzimuthToImage maps to the north-up image. The
		// scale is forced to level 6 until onDestroy restores the old one.
		showView.PIF_MAP_SetAzimuth(1);
		showView.PIF_MAP_SetScaleLevel((short) 6);

		// The caller must have stored the list under "listMark" in BaseDoc before starting this
		// activity. The cast is unchecked.
		listMark=(List<UserMark>)BaseDoc.getInstance().getObject("listMark");
		
		pstIconInfo = new ViewOpenMapIconInfo();
		pstIconInfo.putIconInfo(listMark);
		// Any previously displayed set of open-map icons is cleared before this list's icons are
		// registered.
		showView.PIF_MAP_CancelDisplayOpenMapIcon();
		pstIconInfo.PIF_MAP_SetDisplayOpenMapIcon();
		showView.PIF_VIEW_UpdateAllView();
    }
    
    private void setListener() {
    	// The listener is attached before setCurrentItem, so it is notified when the pager moves
    	// to a starting page other than 0.
    	myViewPager.setAdapter(new MyAdapter());
    	myViewPager.setOnPageChangeListener(new MyPageChangeListener());
    	myViewPager.setCurrentItem(index);

        mapview.setGestureRecognizeInterface(this);
        zoomOut.setOnClickListener(this);
        zoomIn.setOnClickListener(this);
        northUp.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        returnUFO.setOnClickListener(this);
        destBtn.setOnClickListener(this);
        documentBtn.setOnClickListener(this);
        aroundBtn.setOnClickListener(this);
    }
    
    /**
     * Only onPageSelected acts. It stores the new index, fills the title, refreshes the collect
     * state and re-centres the map on that mark's icon.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

    	  protected int oldPosition = 0;  

    	  //手机滑动当前页面发生的事件  
    	  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  
			  Log.d("MyPageChangeListener", "onPageScrolled - "+ position+" "+positionOffset+" "+positionOffsetPixels);
    	  }  

    	  //手机滑动后切换页面中的一个页面时发生的事件  
    	  public void onPageSelected(int position) {    		 
			  Log.d("MyPageChangeListener", "onPageSelected - "+ position);
			  index=position;
			 // An empty POI name is shown as the no_detail_info string.
			 if(!listMark.get(index).getPoiName().isEmpty()){
				 title.setText(listMark.get(position).getPoiName());
			 }else{
				 String temp = getString(MResource.getStringId(app, "no_detail_info"));
				 title.setText(temp);
			 }
    		  UserMark userMark=listMark.get(index);
    		  if(EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(userMark.toPIF_UD_Point_t())==-2){
    				iv_incollect.setVisibility(View.VISIBLE);
    				iv_collect.setVisibility(View.GONE);
    				documentBtn.setEnabled(false);
    				tv_collect.setText(getString(MResource.getStringId(app,"map_poi_saved")));
    		  }else{
    				iv_incollect.setVisibility(View.GONE);
    				iv_collect.setVisibility(View.VISIBLE);
    				documentBtn.setEnabled(true);
    				tv_collect.setText(getString(MResource.getStringId(app,"map_pio_save")));
    		  }
    				
    				// The pager position is used directly as the icon index, which relies on
    				// pstIconInfo being built from listMark in the same order.
    				ViewIconInfo viewIconInfo = (ViewIconInfo) pstIconInfo.getIconList().get(position);
    				showView.PIF_MAP_SetDisplayOpenMapIconIndex(position);
    				
    				showView.PIF_MAP_OpenMapByPoint(viewIconInfo.getStGeoLocation(),(byte) 1);
    				
    				showView.PIF_VIEW_UpdateAllView();
    	  }  

    	  //手机页面滑动状态发生变化（由滑动到行成或没有滑动变为开始滑动）时发生的时间  
	    	  public void onPageScrollStateChanged(int state) {  
				  Log.d("MyPageChangeListener", "onPageScrollStateChanged - "+ state);
    	  }  

    }  
    
	@Override
	protected void bindME() {
		super.bindME();
		// On this event the result for destination 5 is read; runClickEvent case 2 adds its
		// destination with number 5. Result 1 selects course 2 and opens MapRouteCalcResult. Any
		// other result removes all destination points inside a start/decide edit pair and shows a
		// failure toast.
		MapNatvieCallback.getInstance().subscribeEvent(8194L, new MapNatvieCallback.CDealEventFunc() {
			public void callBack(long msgid, long param) {
				Log.d(TAG, "ME_SF_ROUTE_CALC_FINISHED");
				int iRet = RouteCalculate.getInstance().PIF_GetDestRouteCalcResult(5);
				if (iRet == 1) {
					Log.d(TAG, "PIF_CALC_RESULT_SUCCESS");
					RouteCalculate.getInstance().PIF_SelectCourse(2);
					Intent intent = new Intent(app, MapRouteCalcResult.class);
					intent.putExtra("title", "路线规划");
					startActivity(intent);
				} else {		
					// 失败删除所有的引导点
					RouteCalculate.getInstance().PIF_DE_StartEdit();
					RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
					RouteCalculate.getInstance().PIF_DE_DecideEdit();
					
					if (iRet == 2) {
						Log.d(TAG, "PIF_CALC_RESULT_FAILURE");
					} else if (iRet == 0) {
						Log.d(TAG, "PIF_CALC_RESULT_NONE");
					} else {
						Log.d(TAG, "其它");
					}
					
					// 路线计算为空或者失败
					MapOpen.this.runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(MapOpen.this, getString(MResource.getStringId(app, "map_cal_failed")), Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
	}

	@Override
	public void OnTouch() {
		// Zooms in by one level, passing TRUE the same way as the zoom_in button does, with
		// animation length 200.
		byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
		showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
		showView.PIF_VIEW_UpdateAllView();
		// 手势收缩
		updateZoomBtnState();
		Log.d(TAG, "OnTouch");
	}
	

	@Override
	public void OnClick(Point point) {
		Log.d(TAG, "OnClick");
	}

	@Override
	public void onDragBegin(Point point) {
		// Dragging marks the map as moved away from the UFO, so the return button appears and
		// "around" searches use the screen centre.
		fuState = FU_STATE_SCROLL;
		returnUFO.setVisibility(View.VISIBLE);
		Log.d(TAG, "onDragBegin beg");
		showView.PIF_MAP_DragStart(point.x,point.y);
		showView.PIF_VIEW_UpdateAllView();
		Log.d(TAG, "onDragBegin end");
	}
	
	@Override
	public void onDragMove(Point point) {
		Log.d(TAG, "onDragMove beg");
		showView.PIF_MAP_DragMove(point.x,point.y);
		showView.PIF_VIEW_UpdateAllView();;
		Log.d(TAG, "onDragMove end");
	}
	
	@Override
	public void onDragEnd() {
		Log.d(TAG, "onDragEnd beg");
		showView.PIF_MAP_DragEnd();
		showView.PIF_VIEW_UpdateAllView();
		returnUFO.setVisibility(View.VISIBLE);
	    Log.d(TAG, "onDragEnd end");	
	}

	@Override
	public void onSingleTap(Point point) {
		Log.d(TAG, "onSingleTap begin");
		fuState = FU_STATE_SCROLL;
		returnUFO.setVisibility(View.VISIBLE); 
		ufoImage.setVisibility(View.VISIBLE);
		VectorPoint pstDirect = new VectorPoint();
        // The vector runs from the map view centre to the tap. For example, a tap at (700, 300) on
        // a 1080x600 view gives (160, 0). The scroll is started, the views are redrawn once, and
        // the scroll is stopped.
        pstDirect.setX(point.x - mapview.getWidth() / 2);
        pstDirect.setY(point.y - mapview.getHeight() / 2);
        showView.PIF_MAP_StartScroll(pstDirect, FALSE);
        showView.PIF_VIEW_UpdateAllView();
        showView.PIF_MAP_StopScroll();
		Log.d(TAG, "onSingleTap end");
	}

	@Override
	public void onChangeScaleAndAzimuth(float s1, float s2) {
		Log.d(TAG, "onChangeScaleAndAzimuth "+ s1 + " - " + s2);
        // If the first value is larger, the map zooms in one level; otherwise, including when the
        // two values are equal, it zooms out one level.
        if (s1 > s2) {
        	byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
        	showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
    		showView.PIF_VIEW_UpdateAllView();
        }
        else {
        	byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE, FALSE);
        	showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
    		showView.PIF_VIEW_UpdateAllView();
        }
		updateZoomBtnState();
	}

	@Override
	public void onChangeAngle(int old_angle) {
		Log.d(TAG, "onChangeAngle");
	}

	/**获取屏幕中心点坐标*/
	private Location getScreenCenterDot() {
		// Pixel centre of the map frame; viewFrame must already be set by onResume.
		Location point = new Location();
		point.setX(viewFrame.getWidth()/2);
		point.setY(viewFrame.getHeight()/2);
		return point;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Resource ids are resolved by name at runtime, so they are compared in an if chain.
		// right_arrow clicks come from the pager pages, where MyAdapter registers this activity as
		// the listener.
		if(id==MResource.getId(app, "document_btn")){
			if(pageType==0){
				runClickEvent(0, v);
			}
		}else if(id==MResource.getId(app, "around_btn")){
			runClickEvent(1, v);
		}else if(id==MResource.getId(app, "dest_btn")){
			runClickEvent(2, v);
		}else if(id==MResource.getId(app, "zoom_in")){
			runClickEvent(3, v);
		}else if(id==MResource.getId(app, "zoom_out")){
			runClickEvent(4, v);
		}else if(id==MResource.getId(app, "north_up")){
			runClickEvent(5, v);
		}else if(id==MResource.getId(app, "return_ufo")){
			runClickEvent(7, v);
		}else if(id==MResource.getId(app, "right_arrow")){
			runClickEvent(8,v);
		}else if(id==MResource.getId(app, "back")){
			runClickEvent(9, v);
		}else if(id==MResource.getId(app, "route_detail")){
			runClickEvent(10, v);
		}
	}
	
	private void runClickEvent(int click, View v) {
		switch(click) {
		case 0: // 0-收藏
		{
			// A reply of 0 means saved and switches the controls to the saved state. A reply of -2
			// only reports that the point is already saved, and any other reply reports failure.
			int iCheckMemo = EDBUserdata.getInstance().PIF_UD_AddMemoPoint(listMark.get(index).toPIF_UD_Point_t());
			if(iCheckMemo == 0) {
				Toast.makeText(this, this.getString(MResource.getStringId(app, "myself_collect_success")), Toast.LENGTH_SHORT).show();
				iv_collect.setVisibility(View.GONE);
				iv_incollect.setVisibility(View.VISIBLE);
				tv_collect.setText(getString(MResource.getStringId(app,"map_poi_saved")));
				documentBtn.setEnabled(false);
			} else if(iCheckMemo == -2) {
				Toast.makeText(this, this.getString(MResource.getStringId(app, "myself_collect_saved")), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, this.getString(MResource.getStringId(app, "myself_collect_failed")), Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case 1: // 周边
		{
			Intent intent = new Intent(app, MapSearchClassAll.class);
			intent.putExtra("title", "周边检索");
			// Uses the UFO position until the map has been dragged or tapped, and the screen
			// centre after that.
			GeoLocation_t geo = getScaleCenterGeo();
			intent.putExtra("lat", geo.getLatitude());
			intent.putExtra("long", geo.getLongitude());
			startActivity(intent);
			break;
		}
		case 2: // 设为目的地
		{
			// The destination is the current screen centre, not the mark's own location. If the
			// distance from the UFO position is under 80, the destination is refused.
			long distance = OtherUnit.Lib_calcDistancePointToPoint(RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos(), getScreenCenterGeo());
			if(distance < 80) {
				Toast.makeText(this, "算路距离太近！", Toast.LENGTH_SHORT).show();
				return;
			}
			// 设置终点
			RouteCalculate.getInstance().PIF_DE_StartEdit();
			RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
			DestEditPoint pstDestPoint = new DestEditPoint();
			pstDestPoint.setStAbsLocation(getScreenCenterGeo());
			pstDestPoint.setStGuideLocation(getScreenCenterGeo());
			pstDestPoint.setbIsArrival(FALSE);
			pstDestPoint.setbIsUsable(TRUE);
			pstDestPoint.setCalcCondition(0);
			pstDestPoint.setlAddrCode(0);
			pstDestPoint.setUlAppendAtti(0x00000004);
			// Destination number 5 is the one whose result bindME reads.
			pstDestPoint.setUlDestNo(5);
			pstDestPoint.setbIsTemp(FALSE);
			pstDestPoint.setbIsValid(FALSE);
			pstDestPoint.setAcName(listMark.get(index).getPoiName());
			RouteCalculate.getInstance().PIF_DE_AddDestPoint(pstDestPoint);
			RouteCalculate.getInstance().PIF_DE_DecideEdit();
			
			RouteCalculate.getInstance().PIF_RegularCalculate();
			break;
		}
		case 3: // 放大
		{
			byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
			showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
			showView.PIF_VIEW_UpdateAllView();
			updateZoomBtnState();
			break;
		}
		case 4: // 缩小
		{
			byte bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE, FALSE);
			showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
			showView.PIF_VIEW_UpdateAllView();
			updateZoomBtnState();
			break;
		}
		case 5: // 方向切换
		{
			int azimuth = showView.PIF_MAP_GetAzimuth();
			// The native side chooses the next azimuth, and the button image then follows the new
			// value.
			int next_azimuth = showView.PIF_MAP_GetNextAzimuth(azimuth, getScreenCenterGeo());
			showView.PIF_MAP_SetAzimuth(next_azimuth);
			showView.PIF_VIEW_UpdateAllView();
			northUp.setImageResource(changeTravelAzimuthToImage());
			break;
		}
		case 6: // 强调模式切换
		{
			// Toggles stress mode and mirrors the new state in the clicked view's selected flag.
			boolean newState = !showView.PIF_MAP_GetStressMode();
			v.setSelected(newState);
			showView.PIF_MAP_SetStressMode(newState);
			showView.PIF_VIEW_UpdateAllView();
			break;
		}
		case 7: // 锁定
		{
			// Re-centres on the user and hides the return button until the next drag or tap.
			showView.PIF_MAP_FocusUser();
			showView.PIF_VIEW_UpdateAllView();
			returnUFO.setVisibility(View.GONE);
			break;
		}
		case 8://右箭头
		{
			 // Opens details for the current page's mark, passed through BaseDoc under "userMark",
			 // with index and pageType as extras.
			 Intent intent=new Intent(this,MapSearchRecommendItemClickActivity.class);
			 intent.putExtra("Index", index);
			 intent.putExtra("pageType", pageType);
		     BaseDoc.getInstance().putObject("userMark", listMark.get(index));
			this.startActivity(intent);
			 break;
		}	
		case 9://退出按钮
		{
			finish();
			break;
		}
		default: // 默认什么都不处理
			break;
		}
	}
	
	private void updateZoomBtnState() {
		// Refreshes the scale text, then disables zoom-in at or above the maximum level and
		// zoom-out at or below the minimum level; both stay enabled in between.
		final UFOInfo ufoinfo = RouteCalculate.getInstance().PIF_GetUFOInfo();
		scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));
		
		if(isMaxScale(ufoinfo.getStAbsPos())) {
			zoomIn.setEnabled(false);
			zoomOut.setEnabled(true);
		} else if(isMinScale(ufoinfo.getStAbsPos())) {
			zoomIn.setEnabled(true);
			zoomOut.setEnabled(false);
		} else {
			zoomIn.setEnabled(true);
			zoomOut.setEnabled(true);
		}

	}
	
	/**
	 * Maps azimuth 1, 2 and 3 to the north-up, heading-up and 3D images. Any other value returns
	 * 0.
	 */
	private int changeTravelAzimuthToImage() {
		
		int image = 0;
		int azimuth = ShowView.getInstance().PIF_MAP_GetAzimuth();
		switch (azimuth) {
		case 1:
			image = MResource.getMipmapId(app, "map_northup_n");
			break;
		case 2:
			image = MResource.getMipmapId(app, "azimuth_headup_n");
			break;
		case 3:
			image = MResource.getMipmapId(app, "azimuth_3d_n");
			break;
		default:
			break;
		}
		return image;
	}
	
	private boolean isMaxScale(GeoLocation_t abspos) {
		boolean bMax = false;
		Log.d(TAG, "PIF_MAP_GetScaleLevelMax");
		// Example: with a maximum level of 10, level 9 returns false and level 10 returns true.
		if(showView.PIF_MAP_GetScaleLevel() < showView.PIF_MAP_GetMaxScaleLevel()) {
			Log.d(TAG, "PIF_MAP_GetScaleLevelMax false");
			bMax = false;
		} else {
			Log.d(TAG, "PIF_MAP_GetScaleLevelMax true");
			bMax = true;
		}
		return bMax;
	}
	
	private boolean isMinScale(GeoLocation_t abspos) {
		boolean bMin = false;
		// At or below the minimum level counts as minimum, mirroring isMaxScale.
		if(showView.PIF_MAP_GetScaleLevel() <= showView.PIF_MAP_GetMinScaleLevel()) {
			bMin = true;
		}
		return bMin;
	}
	
	private GeoLocation_t getScreenCenterGeo() {
		// Converts the pixel centre of the map frame to a geographic position; it needs viewFrame
		// from onResume.
		return ShowView.getInstance().PIF_MAP_ConvertDotToGeo(viewFrame.getWidth()/2, viewFrame.getHeight()/2);
	}
    
	private GeoLocation_t getScaleCenterGeo() {
		if(fuState == FU_STATE_NONE) {
			return RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos();
		} else {
			return getScreenCenterGeo();
		}
	}
	
	/**
	 * Builds one map_search_poi page per mark, with the 1-based number, name, original name and
	 * address, using the View-container overloads of PagerAdapter.
	 */
	private class MyAdapter extends PagerAdapter {
		private LayoutInflater inflater;

		public MyAdapter() {
			inflater = LayoutInflater.from(app);
		}

		@Override
		public int getCount() {
			return listMark.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page's key object is its inflated view, so identity decides the match.
			return arg0 == arg1;
		}
		
		@Override  
        public int getItemPosition(Object object) {  
            return super.getItemPosition(object);  
        }  
		
		@Override  
		public Object instantiateItem(View container, int position) { 
			View view =inflater.inflate(MResource.getLayoutId(app, "map_search_poi"), null);
		    ImageView right_arrow=(ImageView)view.findViewById(MResource.getId(app,"right_arrow"));
		    AutoScrollTextView info_1 = (AutoScrollTextView)view.findViewById(MResource.getId(app, "info_1"));
		    AutoScrollTextView info_2 = (AutoScrollTextView)view.findViewById(MResource.getId(app, "info_2"));
		    TextView info_3 = (TextView)view.findViewById(MResource.getId(app, "info_3"));
		    TextView poiIndex = (TextView)view.findViewById(MResource.getId(app, "poi_index"));
			right_arrow.setTag(position);
			right_arrow.setOnClickListener(MapOpen.this);
		    UserMark userMark=listMark.get(position);
		    // Numbering starts at 1, so position 0 shows "1.".
		    poiIndex.setText((position+1) + ".");
			String temp = getString(MResource.getStringId(app, "no_detail_info"));
			if (userMark.getPoiName().isEmpty()) {
				info_1.setText(temp);
			} else {
				info_1.setText(userMark.getPoiName());
			}
			// 处理第一个显示
			if(MapOpen.this.title.getText().toString().isEmpty()) {
				MapOpen.this.title.setText(info_1.getText());
				int ret = EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(userMark.toPIF_UD_Point_t()); 
				if(position == 0 && ret == -2) {
					MapOpen.this.iv_incollect.setVisibility(View.VISIBLE);
					MapOpen.this.iv_collect.setVisibility(View.GONE);
					MapOpen.this.documentBtn.setEnabled(false);
					MapOpen.this.tv_collect.setText(getString(MResource.getStringId(app,"map_poi_saved")));
				}
			}

			// An empty original name or address is shown as the no_detail_info string, like an
			// empty POI name.
			if (userMark.getOriginalName().isEmpty()) {
				info_2.setText(temp);
			} else {
				info_2.setText(userMark.getOriginalName());
			}
			if (userMark.getAddName().isEmpty()) {
				info_3.setText(temp);
			} else {
				info_3.setText(userMark.getAddName());
			}

		    ((ViewPager) container).addView(view,0);
			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View arg0) {
			
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores its input.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
			
		}
	}
}

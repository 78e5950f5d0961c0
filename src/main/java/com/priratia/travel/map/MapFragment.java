/*
 * Runs the interactive map screen. It wires its buttons and the MapView gestures to the ShowView
 * singleton and asks it to redraw all views after each change. A drag or tap puts fuState into
 * scroll mode, shows the return and marker images, and asks the engine for point data at the
 * screen center. When the engine reports that this search has ended, the result is kept in
 * viewPointDataInfo, and a message updates the collect label and the save button. That same info
 * names new destinations and memo points. Route calculation goes through RouteCalculate, and its
 * finish event either opens the result screen or clears the destinations and shows a toast.
 */
package com.priratia.travel.map;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.PIF_LanguageWords;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_Point_t;
import com.priratia.travel.MResource;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.map.MapView;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routecalculate.mode.DestEditPoint;
import com.priratia.travel.api.routecalculate.mode.UFOInfo;
import com.priratia.travel.api.search.model.PIF_SRH_POI_Result;
import com.priratia.travel.api.search.model.PIF_SRH_POI_infomation;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.Location;
import com.priratia.travel.api.view.model.VectorPoint;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.api.view.model.ViewPointDataInfo;
import com.priratia.travel.base.BaseFragment;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.log.Log;
import com.priratia.travel.search.MapSearchActivity;
import com.priratia.travel.search.MapSearchClassAll;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

public class MapFragment extends BaseFragment implements MapView.GestureRecognizeInterface, View.OnClickListener {
	private static final String TAG = "MapFragment";
	private Button search;
	private ImageButton zoomIn, zoomOut, northUp, metro;
	private TextView scale, collect, tv_copyright;
	private MapView mapview;
	private ShowView showView;
	private ViewFrame viewFrame;
	private LinearLayout documentBtn, aroundBtn, destBtn, main_button2;
	private Button ufoPosBtn, posBtn, logBtn;
	private EditText mapcode, map_search_input;
	private ImageView ufoImage, returnUFO;
	/**
	 * Holds FU_STATE_NONE until a drag, tap or the position button sets FU_STATE_SCROLL; only the
	 * return button sets it back to NONE, after refocusing on the user. getScaleCenterGeo picks
	 * its location by this value.
	 */
	private byte fuState;
	private ImageView iv_collect, iv_incollect;
	private TextView tv_collect;

	/**
	 * Replaced by getCollectResult after each point-data search. Every reader calls isEmpty on
	 * acChinese and acName, so both must be non-null.
	 */
	private ViewPointDataInfo viewPointDataInfo = new ViewPointDataInfo();

	/**
	 * Byte flags passed to the engine calls in place of booleans; in the pinch handler, TRUE is
	 * the zoom-in direction and FALSE is zoom-out.
	 */
	public static final byte FALSE = 0;
	public static final byte TRUE = 1;

	public static final byte FU_STATE_NONE = 0;
	public static final byte FU_STATE_SCROLL = 1;

	/**
	 * Posted by getCollectResult and handled in onHandleMessage, where the collect label and save
	 * state are refreshed.
	 */
	private static final int USER_MESSAGE_COLLECT_FINISH = 50001;

	/**
	 * The host must set this before any drag or single tap, because those handlers call it
	 * directly; only the return-button case checks it for null.
	 */
	private MainMenuControlInterface mainMenuControlInterface;

	public void setMainMenuControlInterface(MainMenuControlInterface mainMenuControlInterface) {
		this.mainMenuControlInterface = mainMenuControlInterface;
	}

	/**
	 * Used for every MResource id lookup; it is assigned in both onCreate and onCreateView.
	 */
	Application app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this.getActivity().getApplication();

	}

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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		app = this.getActivity().getApplication();
		showView = ShowView.getInstance();
		View root = initView(inflater, container, savedInstanceState);
		setListener();
		showView.PIF_MAP_FocusUser();
		return root;
	}

	/**
	 * The title bar is inflated only so that map_search_input can be found in it; it is not added
	 * to root here. Zoom-out starts disabled until updateZoomBtnState runs in onResume. The
	 * test-backdoor flag decides whether the four debug controls are visible.
	 */
	private View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(MResource.getLayoutId(app, "map_layout"), container, false);
		View titleBar = inflater.inflate(MResource.getLayoutId(app, "map_titlebar"), container, false);
		search = (Button) root.findViewById(MResource.getId(app, "search"));
		map_search_input = (EditText) titleBar.findViewById(MResource.getId(app, "map_search_input"));
		zoomIn = (ImageButton) root.findViewById(MResource.getId(app, "zoom_in"));
		zoomOut = (ImageButton) root.findViewById(MResource.getId(app, "zoom_out"));
		zoomOut.setEnabled(false);
		northUp = (ImageButton) root.findViewById(MResource.getId(app, "north_up"));
		scale = (TextView) root.findViewById(MResource.getId(app, "scale"));
		mapview = (MapView) root.findViewById(MResource.getId(app, "mapview"));
		metro = (ImageButton) root.findViewById(MResource.getId(app, "metro_btn"));
		collect = (TextView) root.findViewById(MResource.getId(app, "collect"));
		tv_copyright = (TextView) root.findViewById(MResource.getId(app, "tv_copyright"));
		returnUFO = (ImageView) root.findViewById(MResource.getId(app, "return_ufo"));
		ufoImage = (ImageView) root.findViewById(MResource.getId(app, "ufo_image"));
		ufoImage.setVisibility(View.GONE);
		fuState = FU_STATE_NONE;
		main_button2 = (LinearLayout) root.findViewById(MResource.getId(app, "main_button_2"));
		documentBtn = (LinearLayout) root.findViewById(MResource.getId(app, "document_btn"));
		aroundBtn = (LinearLayout) root.findViewById(MResource.getId(app, "around_btn"));
		destBtn = (LinearLayout) root.findViewById(MResource.getId(app, "dest_btn"));

		ufoPosBtn = (Button) root.findViewById(MResource.getId(app, "ufo_pos"));
		posBtn = (Button) root.findViewById(MResource.getId(app, "pos"));
		logBtn = (Button) root.findViewById(MResource.getId(app, "play_log"));

		mapcode = (EditText) root.findViewById(MResource.getId(app, "map_code"));

		iv_collect = (ImageView) root.findViewById(MResource.getId(app, "iv_collect"));
		tv_collect = (TextView) root.findViewById(MResource.getId(app, "tv_collect"));
		iv_incollect = (ImageView) root.findViewById(MResource.getId(app, "iv_incollect"));

		if (Common.getInstance().getTestBackdoorFlag(app)) {
			ufoPosBtn.setVisibility(View.VISIBLE);
			posBtn.setVisibility(View.VISIBLE);
			logBtn.setVisibility(View.VISIBLE);
			mapcode.setVisibility(View.VISIBLE);
		} else {
			ufoPosBtn.setVisibility(View.GONE);
			posBtn.setVisibility(View.GONE);
			logBtn.setVisibility(View.GONE);
			mapcode.setVisibility(View.GONE);
		}
		return root;
	}

	/**
	 * Also sets the first scale text, because updateZoomBtnState does not run until onResume.
	 */
	private void setListener() {
		documentBtn.setOnClickListener(this);
		aroundBtn.setOnClickListener(this);
		destBtn.setOnClickListener(this);
		zoomOut.setOnClickListener(this);
		zoomIn.setOnClickListener(this);
		northUp.setOnClickListener(this);
		metro.setOnClickListener(this);
		mapview.setGestureRecognizeInterface(this);
		ufoPosBtn.setOnClickListener(this);
		posBtn.setOnClickListener(this);
		logBtn.setOnClickListener(this);
		scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));
		returnUFO.setOnClickListener(this);
		search.setOnClickListener(this);

	}

	/**
	 * Registers three native-event callbacks by event code. The point-data one feeds the collect
	 * flow, and the route one reacts to the calculation started from the destination button.
	 */
	private void bindME() {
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
				// The location argument is not read by getCollectResult; the fresh data is fetched
				// from showView.
				getCollectResult(getScreenCenterDot());
			}
		});
		// ME_SF_ROUTE_CALC_FINISHED
		MapNatvieCallback.getInstance().subscribeEvent(8194L, new MapNatvieCallback.CDealEventFunc() {
			@Override
			public void callBack(long lEvent, long lParam) {
				Log.d(TAG, "ME_SF_ROUTE_CALC_FINISHED");
				// The 5 matches the destination number set with setUlDestNo(5) when the route was
				// requested. A result of 1 is handled as success.
				int iRet = RouteCalculate.getInstance().PIF_GetDestRouteCalcResult(5);
				if (iRet == 1) {// success
					Log.d(TAG, "PIF_CALC_RESULT_SUCCESS");
					RouteCalculate.getInstance().PIF_SelectCourse(2);
					Intent intent = new Intent(getActivity(), MapRouteCalcResult.class);
					intent.putExtra("title", "路线规划");
					startActivity(intent);
				} else {
					// On any non-success result, every destination is removed inside a
					// start/decide edit session, the same bracket used when adding one, so no
					// stale destination stays set.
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
					// The toast is posted through runOnUiThread.
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(getActivity(), getString(MResource.getStringId(app, "map_cal_failed")),
									Toast.LENGTH_SHORT).show();
						}
					});
				}

			}

		});
	}

	@Override
	public void OnTouch() {
		byte bNextLevel = 0;

		bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
		showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
		showView.PIF_VIEW_UpdateAllView();
		updateZoomBtnState();
		Log.d(TAG, "OnTouch");
	}

	@Override
	public void OnClick(Point pt) {
		Log.d(TAG, "OnClick");
	}

	@Override
	public void onDragBegin(Point pt) {
		Log.d(TAG, "onDragBegin beg");
		collect.setVisibility(View.VISIBLE);
		tv_copyright.setVisibility(View.GONE);
		returnUFO.setVisibility(View.VISIBLE);
		ufoImage.setVisibility(View.VISIBLE);
		mainMenuControlInterface.onButtonControl(2);
		fuState = FU_STATE_SCROLL;
		showView.PIF_MAP_DragStart(pt.x, pt.y);
		showView.PIF_VIEW_UpdateAllView();
		Log.d(TAG, "onDragBegin end");
	}

	@Override
	public void onDragMove(Point pt) {
		Log.d(TAG, "onDragMove beg");
		showView.PIF_MAP_DragMove(pt.x, pt.y);
		showView.PIF_VIEW_UpdateAllView();

		Log.d(TAG, "onDragMove end");
	}

	@Override
	public void onDragEnd() {
		Log.d(TAG, "onDragEnd beg");
		showView.PIF_MAP_RequestSearchPointData(getScreenCenterDot(), 2);

		showView.PIF_MAP_DragEnd();
		showView.PIF_VIEW_UpdateAllView();

		Log.d(TAG, "onDragEnd end");
	}

	@Override
	public void onSingleTap(Point pt) {
		Log.d(TAG, "onSingleTap begin");
		fuState = FU_STATE_SCROLL;
		returnUFO.setVisibility(View.VISIBLE);
		ufoImage.setVisibility(View.VISIBLE);
		mainMenuControlInterface.onButtonControl(2);
		VectorPoint pstDirect = new VectorPoint();
		collect.setVisibility(View.VISIBLE);
		tv_copyright.setVisibility(View.GONE);
		pstDirect.setX(pt.x - mapview.getWidth() / 2);
		pstDirect.setY(pt.y - mapview.getHeight() / 2);
		showView.PIF_MAP_StartScroll(pstDirect, FALSE);
		showView.PIF_MAP_RequestSearchPointData(getScreenCenterDot(), 2);
		showView.PIF_VIEW_UpdateAllView();
		showView.PIF_MAP_StopScroll();
		Log.d(TAG, "onSingleTap end");
	}

	@Override
	public void onChangeScaleAndAzimuth(float scale, float startScale) {
		Log.d(TAG, "onChangeScaleAndAzimuth " + scale + " - " + startScale);
		if (scale > startScale) {// 放大
			byte bNextLevel = 0;
			bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
			showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
			showView.PIF_VIEW_UpdateAllView();
		} else {// 缩小
			byte bNextLevel = 0;
			bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE, FALSE);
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
	public void onClick(View v) {
		if (v.getId() == (MResource.getId(app, "document_btn"))) {
			runClickEvent(0, v);
		} else if (v.getId() == (MResource.getId(app, "around_btn"))) {
			runClickEvent(1, v);
		} else if (v.getId() == (MResource.getId(app, "dest_btn"))) {
			runClickEvent(2, v);
		} else if (v.getId() == (MResource.getId(app, "zoom_in"))) {
			runClickEvent(3, v);
		} else if (v.getId() == (MResource.getId(app, "zoom_out"))) {
			runClickEvent(4, v);
		} else if (v.getId() == (MResource.getId(app, "north_up"))) {
			runClickEvent(5, v);
		} else if (v.getId() == (MResource.getId(app, "metro_btn"))) {
			runClickEvent(6, v);
		} else if (v.getId() == (MResource.getId(app, "return_ufo"))) {
			runClickEvent(7, v);
		} else if (v.getId() == (MResource.getId(app, "ufo_pos"))) {
			runClickEvent(8, v);
		} else if (v.getId() == (MResource.getId(app, "pos"))) {
			runClickEvent(9, v);
		} else if (v.getId() == (MResource.getId(app, "play_log"))) {
			runClickEvent(10, v);
		} else if (v.getId() == (MResource.getId(app, "search"))) {
			Intent intent = new Intent(getActivity(), MapSearchActivity.class);
			GeoLocation_t geo = getScaleCenterGeo();
			intent.putExtra("lat", geo.Latitude);
			intent.putExtra("long", geo.Longitude);
			startActivity(intent);
		}

	}

	/**
	 * Each case is one button action. Zoom cases share bNextLevel and refresh the zoom buttons
	 * afterwards, because the new level may be a limit.
	 */
	private void runClickEvent(int event, View v) {
		byte bNextLevel = 0;
		switch (event) {
		case 0:// collect
			addMemoPoint(getPoint());
			break;
		case 1:// around search
			Intent i1 = new Intent(app, MapSearchClassAll.class);
			i1.putExtra("title", "周边检索");
			GeoLocation_t location = getScaleCenterGeo();
			i1.putExtra("lat", location.Latitude);
			i1.putExtra("long", location.Longitude);
			startActivity(i1);
			break;
		case 2:// dest

			// Distance from the UFO's absolute position to the screen-center location; under 80 no
			// route is requested.
			int dist = OtherUnit.Lib_calcDistancePointToPoint(RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos(),
					getScreenCenterGeo());
			if (dist < 80) {
				Toast.makeText(getActivity(), "算路距离太近！", Toast.LENGTH_SHORT).show();
			} else {

				// Replaces all destinations with one point at the screen center inside a single
				// edit session, then starts the calculation; its outcome arrives through
				// ME_SF_ROUTE_CALC_FINISHED.
				RouteCalculate.getInstance().PIF_DE_StartEdit();
				RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();

				DestEditPoint destPoint = new DestEditPoint();
				destPoint.setStAbsLocation(getScreenCenterGeo());
				destPoint.setStGuideLocation(getScreenCenterGeo());
				destPoint.setbIsArrival(FALSE);
				destPoint.setbIsUsable(TRUE);
				destPoint.setCalcCondition(0);
				destPoint.setlAddrCode(0L);
				destPoint.setUlAppendAtti(4);
				destPoint.setUlDestNo(5);
				destPoint.setbIsTemp(FALSE);
				destPoint.setbIsValid(FALSE);

				// The name falls back from acChinese to acName, and then to a string resource when
				// both are empty.
				if (!viewPointDataInfo.acChinese.isEmpty()) {
					destPoint.setAcName(viewPointDataInfo.acChinese);
				} else if (!viewPointDataInfo.acName.isEmpty()) {
					destPoint.setAcName(viewPointDataInfo.acName);
				} else {
					destPoint.setAcName(getString(MResource.getStringId(app, "map_pio_dis")));
				}
				RouteCalculate.getInstance().PIF_DE_AddDestPoint(destPoint);
				RouteCalculate.getInstance().PIF_DE_DecideEdit();
				RouteCalculate.getInstance().PIF_RegularCalculate();
			}
			break;
		case 3:// zoomIn
			bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), TRUE, FALSE);
			showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
			showView.PIF_VIEW_UpdateAllView();
			updateZoomBtnState();
			break;
		case 4:// zoomout
			bNextLevel = (byte) showView.PIF_MAP_GetNextScaleLevel(showView.PIF_MAP_GetScaleLevel(), FALSE, FALSE);
			showView.PIF_VIEW_AnimateScale(bNextLevel, 200);
			showView.PIF_VIEW_UpdateAllView();
			updateZoomBtnState();
			break;
		case 5:// azimuth
			// The engine picks the next azimuth from the current one and the center location, and
			// the icon is then chosen from the new value.
			int iOldAzimuth = showView.PIF_MAP_GetAzimuth();
			int iNewAzimuth = showView.PIF_MAP_GetNextAzimuth(iOldAzimuth, getScreenCenterGeo());
			showView.PIF_MAP_SetAzimuth(iNewAzimuth);
			showView.PIF_VIEW_UpdateAllView();
			northUp.setImageResource(changeTravelAzimuthToImage());
			break;
		case 6:// stress mode
			// The toggle is based on the engine's stress mode, not on the button's own selected
			// state, so the two cannot drift apart.
			boolean selected = !showView.PIF_MAP_GetStressMode();
			v.setSelected(selected);
			showView.PIF_MAP_SetStressMode(selected);
			showView.PIF_VIEW_UpdateAllView();
			break;
		case 7:// return ufo
			if(mainMenuControlInterface != null) {
				mainMenuControlInterface.onButtonControl(1);				
			}
			showView.PIF_MAP_FocusUser();
			showView.PIF_VIEW_UpdateAllView();
			collect.setVisibility(View.GONE);
			tv_copyright.setVisibility(View.VISIBLE);
			returnUFO.setVisibility(View.GONE);
			ufoImage.setVisibility(View.GONE);
			fuState = FU_STATE_NONE;
			break;
		case 8:// ufo position
			// Moves the UFO position to the current screen center; this is only reachable through
			// the debug controls.
			RouteCalculate.getInstance().PIF_DecideUFOPosModify(getScreenCenterGeo());
			showView.PIF_VIEW_UpdateAllView();
			break;
		case 9:// position
			// Entering scroll mode first means later center lookups use the screen center, not the
			// UFO position.
			fuState = FU_STATE_SCROLL;
			showView.PIF_MAP_ScrollToGeoPoint(getScreenCenterGeo());
			showView.PIF_VIEW_UpdateAllView();
			break;
		case 10:// play log
			Intent intent = new Intent(app, MapPlayLogActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * The max check runs first. If the level is both at or above the maximum and at or below the
	 * minimum, zoom-in is disabled and zoom-out stays enabled.
	 */
	private void updateZoomBtnState() {
		UFOInfo ufo = RouteCalculate.getInstance().PIF_GetUFOInfo();
		scale.setText(Common.getInstance().changeScaleToString(showView.PIF_MAP_GetScaleLevel()));
		if (isMaxScale(ufo.getStAbsPos())) {
			zoomIn.setEnabled(false);
			zoomOut.setEnabled(true);
		} else if (isMinScale(ufo.getStAbsPos())) {
			zoomIn.setEnabled(true);
			zoomOut.setEnabled(false);
		} else {
			zoomIn.setEnabled(true);
			zoomOut.setEnabled(true);
		}
	}

	/**
	 * Reports the maximum when the current level is not below the engine's maximum level; the
	 * location argument plays no part.
	 */
	private boolean isMaxScale(GeoLocation_t geo) {
		boolean isMax = false;
		Log.d(TAG, "PIF_MAP_GetScaleLevelMax");
		if (showView.PIF_MAP_GetScaleLevel() < showView.PIF_MAP_GetMaxScaleLevel()) {
			Log.d(TAG, "PIF_MAP_GetScaleLevelMax false");
			isMax = false;
		} else {
			isMax = true;
			Log.d(TAG, "PIF_MAP_GetScaleLevelMax true");
		}

		return isMax;

	}

	private boolean isMinScale(GeoLocation_t geo) {
		boolean isMin = false;
		if (showView.PIF_MAP_GetScaleLevel() <= showView.PIF_MAP_GetMinScaleLevel()) {
			isMin = true;
		}
		return isMin;
	}

	private GeoLocation_t getScreenCenterGeo() {
		// Uses integer division, so a 1081-pixel width gives a center x of 540.
		return ShowView.getInstance().PIF_MAP_ConvertDotToGeo(viewFrame.getWidth() / 2, viewFrame.getHeight() / 2);
	}

	private Location getScreenCenterDot() {
		Location location = new Location();
		location.setX(viewFrame.getWidth() / 2);
		location.setY(viewFrame.getHeight() / 2);
		return location;
	}

	/**
	 * In FU_STATE_NONE this is the UFO's absolute position; after any scroll it is the screen
	 * center.
	 */
	private GeoLocation_t getScaleCenterGeo() {
		if (fuState == FU_STATE_NONE) {
			return RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos();
		} else {
			return getScreenCenterGeo();
		}
	}

	/**
	 * Azimuth values 1, 2 and 3 select the icons; any other value returns 0.
	 */
	private int changeTravelAzimuthToImage() {
		int nCurAzimuth = ShowView.getInstance().PIF_MAP_GetAzimuth();
		int idImg = 0;
		switch (nCurAzimuth) {
		case 1:
			idImg = MResource.getMipmapId(app, "map_northup_n");
			break;
		case 2:
			idImg = MResource.getMipmapId(app, "azimuth_headup_n");
			break;

		case 3:
			idImg = MResource.getMipmapId(app, "azimuth_3d_n");
			break;
		}
		return idImg;
	}

	/**
	 * Stores the engine's latest point data, then leaves the UI update to onHandleMessage through
	 * USER_MESSAGE_COLLECT_FINISH.
	 */
	private void getCollectResult(Location location) {
		viewPointDataInfo = showView.PIF_MAP_GetPointDataInfo();
		sendEmptyMessage(USER_MESSAGE_COLLECT_FINISH);
	}
	
	/**
	 * The name falls back from acChinese to acName, and then to an empty string. The location
	 * follows getScaleCenterGeo, so in FU_STATE_NONE the point is at the UFO position and not at
	 * the screen center.
	 */
	private PIF_UD_Point_t getPoint() {
		String name = null;
		if (!viewPointDataInfo.acChinese.isEmpty()) {
			name = viewPointDataInfo.acChinese;
		} else if (!viewPointDataInfo.acName.isEmpty()) {
			name = viewPointDataInfo.acName;
		}

		PIF_UD_Point_t point = new PIF_UD_Point_t();
		point.setLoc(getScaleCenterGeo());
		PIF_LanguageWords lanWords = new PIF_LanguageWords();
		if (name != null) {
			lanWords.set_cn(name);

		} else {
			lanWords.set_cn("");
		}

		point.setName(lanWords);

		return point;
	}

	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		switch (msg.what) {
		case USER_MESSAGE_COLLECT_FINISH:
			int result = EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(getPoint());
			if (result == -2) {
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
				// This literal text is shown only when both name fields are empty.
				collect.setText("无详细信息");
			}

			break;
		}
	}

	/**
	 * Reads the native result and adds only the first POI as a memo point, on the UI thread. When
	 * count is zero, nothing happens.
	 */
	public class SrhCallback implements IF_Search.CALLBACK {
		@Override
		public void callback(NativeLong ulSearchHandle, Pointer pvUserdata, Pointer pvResult, NativeLong ulErrorCode) {
			PIF_SRH_POI_Result srh = new PIF_SRH_POI_Result(pvResult);
			if (srh.count > 0) {
				final PIF_SRH_POI_infomation poiinfo = srh.poiInfoList.get(0);
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						addMemoPoint(poiinfo.toPIF_UD_Point_t());
					}
				});
			}
		}
	}

	/**
	 * Lets the host react to map state; 2 is sent on drag and tap, and 1 is sent on return.
	 */
	public interface MainMenuControlInterface {
		void onButtonControl(int buttonId);
	}

	public void addMemoPoint(PIF_UD_Point_t pt) {
		// A result of 0 shows the success toast and puts the button into the same saved state as
		// onHandleMessage's -2 branch. A -2 only shows a toast, and any other value is reported as
		// a failure.
		int result = EDBUserdata.getInstance().PIF_UD_AddMemoPoint(pt);
		if (result == 0) {
			Toast.makeText(getActivity(), getString(MResource.getStringId(app, "myself_collect_success")),
					Toast.LENGTH_SHORT).show();
			iv_incollect.setVisibility(View.VISIBLE);
			iv_collect.setVisibility(View.GONE);
			documentBtn.setEnabled(false);
			tv_collect.setText(getString(MResource.getStringId(app, "map_poi_saved")));
		} else if (result == -2) {
			Toast.makeText(getActivity(), getString(MResource.getStringId(app, "myself_collect_saved")),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), getString(MResource.getStringId(app, "myself_collect_failed")),
					Toast.LENGTH_SHORT).show();
		}

	}
}

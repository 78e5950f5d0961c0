/*
 * Detail screen for one UserMark read from BaseDoc under "userMark". It shows the mark's name,
 * original name, address and distance, and offers calling, saving it as a memo point, and setting
 * it as the route destination. pageType from the intent extras picks detail mode (0) or favorites
 * mode, where saving is off. Setting a destination rebuilds the destination list and starts a
 * calculation. The result then arrives through event 8194, which bindME subscribes to, and the
 * handler either opens MapRouteCalcResult or clears the destination and shows a toast.
 */
package com.priratia.travel.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.AutoScrollTextView;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.MResource;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routecalculate.mode.DestEditPoint;
import com.priratia.travel.api.view.model.ViewOpenMapIconInfo;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.map.MapRouteCalcResult;
import com.priratia.travel.ui.MyAlertDialog;

/**
 * 搜索列表单个item点击后的详情页面
 * 
 */
public class MapSearchRecommendItemClickActivity extends MxActivity implements
		View.OnClickListener {
	private static final String TAG = "MapSearchRecommendItemClickActivity";
	private ImageView back;
	private ImageView iv_insave;
	private ImageView iv_save;
	private ImageView error_icon;
	private EditText edit_collect;
	private AutoScrollTextView poiName;
	private AutoScrollTextView poiContent;
	private TextView poiAddress;
	private TextView pio_dis;
	private TextView tv_collect;
	private RelativeLayout rl_pwd;
	private LinearLayout telLayout, destLayout, documentLayout;
	private TextView title;
	private ImageView tel_img;
	private MyAlertDialog myAlertDialog;
	/**
	 * 0 means detail mode, where the save click is handled. Any other value shows the favorites
	 * title and the saved state, and the save click does nothing.
	 */
	private int pageType;
	private int index;
	private boolean bEditFlag;
	private static final byte TRUE = 1;
	private static final byte FALSE = 0;
	/**
	 * Read from BaseDoc in initView and used by onResume, the text watcher and every click branch,
	 * so an object must be stored under "userMark" before this activity starts.
	 */
	private UserMark userMark;
	private ViewOpenMapIconInfo pstIconInfo;
	private InputMethodManager manager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		manager = (InputMethodManager) 
				getSystemService(INPUT_METHOD_SERVICE);
		setContentView(MResource.getLayoutId(app,
				"map_search_recommend_itemclick_main"));
		initView();
		setListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after initView and on every return to the screen. A result of -2 shows the
		// saved state; any other result re-enables the save control, even in favorites mode,
		// though onClick still ignores saving unless pageType is 0.
		if (EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(
				userMark.toPIF_UD_Point_t()) == (byte) -2) {
			iv_save.setVisibility(View.GONE);
			iv_insave.setVisibility(View.VISIBLE);
			documentLayout.setEnabled(false);
			tv_collect.setText(getString(MResource
					.getStringId(app, "map_poi_saved")));
		} else {
			iv_save.setVisibility(View.VISIBLE);
			iv_insave.setVisibility(View.GONE);
			documentLayout.setEnabled(true);
			tv_collect.setText(getString(MResource
					.getStringId(app, "map_pio_save")));
		}
	}

	/**
	 * 绑定事件类型
	 */
	@Override
	protected void bindME() {
		// The callback for event 8194 is handled here. The toast is posted with runOnUiThread so
		// it shows on the UI thread, whichever thread delivers the callback.
		super.bindME();
		MapNatvieCallback
				.getInstance()
				.subscribeEvent(8194L,
						new MapNatvieCallback.CDealEventFunc() {

							@Override
							public void callBack(long lEvent, long lParam) {
								Log.e(TAG, "ME_SF_ROUTE_CALC_FINISHED");
								// Destination number 5 is the same value the dest click sets with
								// setUlDestNo.
								int iRet = RouteCalculate.getInstance()
										.PIF_GetDestRouteCalcResult(5);

								// A result of 1 selects course 2 and opens the route result
								// screen. Every other result goes to the else branch, which clears
								// the destination before telling the user the calculation failed.
								if (iRet == 1) {

									Log.e(TAG, "PIF_CALC_RESULT_SUCCESS");
									RouteCalculate.getInstance()
											.PIF_SelectCourse(2);
									// 成功的话，进入查看路径界面
									Intent intent = new Intent(app,
											MapRouteCalcResult.class);
									intent.putExtra("title", "路线规划");
									startActivity(intent);
								} else {
									// StartEdit, DeleteAllDestPoint and DecideEdit bracket the
									// edit, the same sequence the dest click uses, so the failed
									// destination is removed from the list.
									RouteCalculate.getInstance()
											.PIF_DE_StartEdit();
									RouteCalculate.getInstance()
											.PIF_DE_DeleteAllDestPoint();
									RouteCalculate.getInstance()
											.PIF_DE_DecideEdit();
									if (iRet == 2) {
										Log.d(TAG, "PIF_CALC_RESULT_FAILURE");
									} else if (iRet == 0) {
										Log.d(TAG, "PIF_CALC_RESULT_NONE");
									} else {
										Log.d(TAG, "其它");
									}
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(
													MapSearchRecommendItemClickActivity.this,
													getString(MResource
															.getStringId(
																	app,
																	"map_cal_failed")),
													Toast.LENGTH_SHORT).show();
										}
									});
								}
							}
						});
	}

	private void initView() {
		bEditFlag = false;
		title = (TextView) findViewById(MResource.getId(app, "title"));
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		iv_save = (ImageView) findViewById(MResource.getId(app, "iv_save"));
		iv_insave = (ImageView) findViewById(MResource.getId(app, "iv_insave"));
		rl_pwd = (RelativeLayout) findViewById(MResource.getId(app, "rl_pwd"));
		edit_collect = (EditText) findViewById(MResource.getId(app,
				"edit_collect"));
		error_icon = (ImageView) findViewById(MResource.getId(app, "error_icon"));
		error_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				edit_collect.setText("");
			}
		});
		telLayout = (LinearLayout) findViewById(MResource.getId(app, "tel"));
		tel_img = (ImageView) findViewById(MResource.getId(app, "iv_tel"));
		destLayout = (LinearLayout) findViewById(MResource.getId(app, "dest"));
		documentLayout = (LinearLayout) findViewById(MResource.getId(app,
				"document"));
		poiName = (AutoScrollTextView) findViewById(MResource.getId(app,
				"pio_title"));
		poiContent = (AutoScrollTextView) findViewById(MResource.getId(app,
				"pio_content"));
		poiAddress = (TextView) findViewById(MResource.getId(app, "poi_add"));
		pio_dis = (TextView) findViewById(MResource.getId(app, "pio_dis"));
		tv_collect = (TextView) findViewById(MResource.getId(app,
				"tv_collect"));

		// getExtras() returns null when the intent carries no extras, so the starter must always
		// pass a Bundle, even if pageType is left at its default of 0.
		pageType = this.getIntent().getExtras().getInt("pageType", 0);
		index = this.getIntent().getExtras().getInt("Index", 0);
		userMark = (UserMark) BaseDoc.getInstance().getObject("userMark");
		String temp = getString(MResource
				.getStringId(app, "no_detail_info"));
		// The name, original name and address getters must return non-null strings. Each empty
		// value shows the no_detail_info text instead.
		if (userMark.getPoiName().isEmpty()) {
			poiName.setText(temp);
		} else {
			poiName.setText(userMark.getPoiName());
		}
		if (userMark.getOriginalName().isEmpty()) {
			poiContent.setText(temp);
		} else {
			poiContent.setText(userMark.getOriginalName());
		}
		if (userMark.getAddName().isEmpty()) {
			poiAddress.setText(temp);
		} else {
			poiAddress.setText(userMark.getAddName());
		}
		// The phone icon starts as map_cal_p and switches to map_cal_n only when a non-empty
		// number exists. Without a number both the layout and the icon are disabled.
		tel_img.setImageResource(MResource.getMipmapId(app, "map_cal_p"));
		if (userMark.getTelNo() != null && !userMark.getTelNo().isEmpty()) {
			telLayout.setEnabled(true);
			tel_img.setEnabled(true);
			tel_img.setImageResource(MResource.getMipmapId(app, "map_cal_n"));
		} else {
			telLayout.setEnabled(false);
			tel_img.setEnabled(false);
		}

		// The distance is computed once, at creation, from the PIF_GetUFOInfo position to the
		// mark's location, so it does not update while the screen stays open.
		pio_dis.setText(Common.getInstance().changeDistance(
				OtherUnit.Lib_calcDistancePointToPoint(RouteCalculate
						.getInstance().PIF_GetUFOInfo().getStAbsPos(),
						userMark.getStLocation())));
		if (pageType == 0) {
			title.setText("详情");
			documentLayout.setEnabled(true);
		} else {
			title.setText("收藏夹");
			iv_save.setVisibility(View.GONE);
			iv_insave.setVisibility(View.VISIBLE);
			documentLayout.setEnabled(false);
			tv_collect.setText(getString(MResource
					.getStringId(app, "map_poi_saved")));
		}
	}

	private void setListener() {
		back.setOnClickListener(this);
		telLayout.setOnClickListener(this);
		destLayout.setOnClickListener(this);
		documentLayout.setOnClickListener(this);
		// beforeTextChanged shows the clear icon on every edit. onTextChanged hides it again when
		// the text becomes empty and resets the hint to the POI name, or to the placeholder when
		// that name is empty.
		edit_collect.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 0) {
					error_icon.setVisibility(View.GONE);
					if (userMark.getPoiName().isEmpty()) {
						edit_collect.setHint(getString(MResource
								.getStringId(app, "no_detail_info")));
					} else {
						edit_collect.setHint(userMark.getPoiName());
					}

				} else {
					error_icon.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				error_icon.setVisibility(View.VISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "back")) {
			this.onBackPressed();

		} else if (v.getId() == MResource.getId(app, "document")) {// 收藏
			// Result 0 switches the controls to the saved state. Result -2 only shows the
			// already-saved toast, and any other result shows the failure toast. The controls stay
			// unchanged in both of those cases.
			if (pageType == 0) {
				int res = EDBUserdata.getInstance().PIF_UD_AddMemoPoint(
						userMark.toPIF_UD_Point_t());
				if (res == 0) {
					Toast.makeText(this,
							getString(MResource.getStringId(app,
									"myself_collect_success")),
							Toast.LENGTH_SHORT).show();
					iv_save.setVisibility(View.GONE);
					iv_insave.setVisibility(View.VISIBLE);
					documentLayout.setEnabled(false);
					tv_collect.setText(getString(MResource
							.getStringId(app, "map_poi_saved")));
				} else if (res == -2) {
					Toast.makeText(
							this,
							getString(MResource.getStringId(app,
									"myself_collect_saved")), Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(this,
							getString(MResource.getStringId(app,
									"myself_collect_failed")),
							Toast.LENGTH_SHORT).show();
				}
			}

		} else if (v.getId() == MResource.getId(app, "tel")) {// 拨打电话
			// ACTION_CALL dials directly and needs the CALL_PHONE permission. A missing permission
			// or handler throws, and the dialer is then opened with the number instead.
			if (userMark.getTelNo() != null && !userMark.getTelNo().isEmpty()) {
				try {
					Intent callIntent;
					if (!TextUtils.isEmpty(userMark.getTelNo())) {
						callIntent = new Intent(Intent.ACTION_CALL,
								Uri.parse("tel:" + userMark.getTelNo()));
					} else {
						callIntent = new Intent(Intent.ACTION_CALL_BUTTON);
					}
					startActivity(callIntent);
				} catch (Exception e) {
					Log.e("SampleApp", "Failed to invoke call", e);
					try {
						startActivity(new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:" + userMark.getTelNo())));
					} catch (Exception ex) {
						Log.e("SampleApp", "Failed to invoke dialer", ex);
					}
				}
			} else {
				// Reached only if the number has become empty since initView enabled the layout.
				telLayout.setEnabled(false);
			}
		} else if (v.getId() == MResource.getId(app, "dest")) {// 设为目的地
			// The order matters: StartEdit, DeleteAllDestPoint, AddDestPoint, DecideEdit, then
			// RegularCalculate. Any earlier destinations are cleared, so this mark becomes the
			// only one. The calculation result arrives later through the 8194 subscription in
			// bindME rather than as a return value.
			RouteCalculate.getInstance().PIF_DE_StartEdit();
			RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
			DestEditPoint destEditPoint = new DestEditPoint();
			// The same location is used as both the absolute and the guide location of the
			// destination point.
			destEditPoint.setStAbsLocation(userMark.getStLocation());
			destEditPoint.setStGuideLocation(userMark.getStLocation());
			destEditPoint.setbIsArrival(FALSE);
			destEditPoint.setbIsUsable(TRUE);
			destEditPoint.setCalcCondition(0);
			EDBUserdata edbUserdata = new EDBUserdata();
			destEditPoint.setlAddrCode(0);
			destEditPoint.setUlAppendAtti(4);
			destEditPoint.setUlDestNo(5);
			destEditPoint.setbIsTemp(FALSE);
			destEditPoint.setbIsValid(FALSE);
			// With an empty POI name the destination is labelled with the map_pio_dis string.
			if (userMark.getPoiName().isEmpty()) {
				destEditPoint.setAcName(getString(MResource.getStringId(app,
						"map_pio_dis")));
			} else {
				destEditPoint.setAcName(userMark.getPoiName());
			}
			RouteCalculate.getInstance().PIF_DE_AddDestPoint(destEditPoint);
			RouteCalculate.getInstance().PIF_DE_DecideEdit();
			RouteCalculate.getInstance().PIF_RegularCalculate();
		}
	}

}

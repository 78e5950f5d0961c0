/*
 * Builds the map search screen: a grid of category buttons read from SearchItem.json, a free-text
 * field, and a two-page pager holding the history and collected lists. onCreate reads the "lat"
 * and "long" extras into a GeoLocation_t, then builds the views, the pager and the listeners in
 * that order, and both search paths pass that location to PoiSearch. A text search starts from the
 * editor action and a category search from a grid button; a button whose class code is 0 opens
 * MapSearchClassAll instead. Each search shows a dialog that its callback hides. A non-empty
 * result is stored in BaseDoc under "srhList" and opens MapSearchRecommendActivity; an empty one
 * shows a toast.
 */
package com.priratia.travel.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.MResource;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.search.PoiSearch;
import com.priratia.travel.api.search.model.PIF_SRH_POI_Result;
import com.priratia.travel.base.BaseSearchActivity;
import com.priratia.travel.myself.downloadbean.MyFragmentPagerAdapter;
import com.priratia.travel.ui.MyExitDialog;
import com.priratia.travel.ui.MyImageButton;
import com.priratia.travel.util.TagMenuJson;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapSearchActivity extends BaseSearchActivity implements
		View.OnClickListener, TextView.OnEditorActionListener,
		MySearchHistoryFragment.OnAddInputListener {
	private static final String TAG = "MapSearchActivity";
	private static final int SUCCESS = 0;
	private LinearLayout btn_content;
	private List<Map<String, Object>> mData;
	private TextView tv_title;
	private TextView back;
	public EditText input;
	private ListView listView;
	private MapSearchHistoryAdapter adapter;
	/**
	 * Receives the handle returned by the name search request; the callbacks forward their own
	 * handle argument instead.
	 */
	private long search_hand;
	private int groupPosition;
	/**
	 * Built once in initView from the intent extras and passed to every search, or handed on to
	 * MapSearchClassAll.
	 */
	private GeoLocation_t geoLocation;
	private ViewPager vPager;
	private ImageView img_tabright, img_tableft;
	private ArrayList<Fragment> fragments;
	private FragmentPagerAdapter mAdapter;
	private TextView t1, t2;
	private static final int REQUESTCODE_ADCODE = 1;
	private MyExitDialog myExitDialog;
	private SharedPreferences.Editor localEditor;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "map_search_main"));
		initView();
		initpagerView();
		setListener();
	}

	protected void onResume() {
		super.onResume();
	}

	@SuppressLint("InlinedApi")
	private void initView() {
		back = (TextView) findViewById(MResource.getId(app, "back"));
		input = (EditText) findViewById(MResource.getId(app, "map_search_input"));
		// The starting intent must carry extras; getInt returns 0 for a missing "lat" or "long"
		// key.
		Bundle bundle = this.getIntent().getExtras();
		int iLat = bundle.getInt("lat");
		int iLong = bundle.getInt("long");
		// The constructor is given longitude first and latitude second.
		geoLocation = new GeoLocation_t(iLong, iLat);

		btn_content = (LinearLayout) findViewById(MResource
				.getId(app, "btn_content"));
		btn_content.addView(getButtonList());

		img_tabright = (ImageView) findViewById(MResource.getId(app,
				"img_tabright"));
		img_tableft = (ImageView) findViewById(MResource
				.getId(app, "img_tableft"));
		t1 = (TextView) findViewById(MResource.getId(app, "tv_historylist"));
		t2 = (TextView) findViewById(MResource.getId(app, "tv_collectlist"));
		t1.setOnClickListener(this);
		t2.setOnClickListener(this);
		vPager = (ViewPager) findViewById(MResource.getId(app, "viewpager"));

	}

	/**
	 * Lays out SearchItem.json entries as rows of four buttons. The row count is a ceiling
	 * division: 9 entries give (9 + 3) / 4 = 3 rows, and the last row holds one button and three
	 * blank spacers. A JSONException skips only that cell.
	 */
	@SuppressLint("NewApi")
	private View getButtonList() {
		View.OnClickListener listener = new SearchClassListener();
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		int iCellCnt = 4;
		// 分割线布局参数
		LinearLayout.LayoutParams layoutLineV = new LinearLayout.LayoutParams(1,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// These margins are raw pixels, not dp.
		layoutLineV.topMargin = 30;
		layoutLineV.bottomMargin = 30;

		JSONArray jsonarray = TagMenuJson.getJsonArray(app, "SearchItem.json");
		int rowCnt = (jsonarray.length() + iCellCnt - 1) / iCellCnt;
		for (int iRow = 0; iRow < rowCnt; iRow++) {
			LinearLayout row = new LinearLayout(this);
			row.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < 4; i++) {
				if (iRow * 4 + i < jsonarray.length()) {
					MyImageButton btn = new MyImageButton(this);
					int i1 = iRow * iCellCnt + i;
					try {
						JSONObject obj = (JSONObject) jsonarray.get(i1);
						btn.setViewText(obj.getString("SearchTitle"));
						String str = obj.getString("SearchIcon");
						// The icon name is SearchIcon minus its last four characters, lowercased
						// and then looked up as a mipmap resource.
						str = str.substring(0, str.length() - 4); // get the
																	// string
																	// which is
																	// deleted
																	// ".png"
						btn.setImageResource(MResource.getMipmapId(app,
								str.toLowerCase()));
						btn.setLayoutParams(layoutParams);
						btn.setClassCode(obj.getLong("SearchCode"));
						btn.setOnClickListener(listener);
						row.addView(btn);
						// Column 3 is the last of the four, so it gets no divider after it.
						if (i != 3) {
							View viewLineV = new View(app);
							viewLineV.setLayoutParams(layoutLineV);
							viewLineV.setBackgroundResource(MResource
									.getMipmapId(app, "search_line"));
							row.addView(viewLineV);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					// A blank view with the same weight keeps the buttons in a short last row as
					// wide as those in full rows.
					row.addView(new View(this), layoutParams);
				}
			}
			content.addView(row);
		}

		return content;
	}

	/**
	 * Page 0 is history and page 1 is collected, the same indexes that onPageSelected and onClick
	 * use. Only the history fragment gets this activity as its listener, which lets it push text
	 * into the field through getInput.
	 */
	private void initpagerView() {
		fragments = new ArrayList<Fragment>();
		MySearchHistoryFragment fragleft = new MySearchHistoryFragment();
		MySearchCollectFragment fragright = new MySearchCollectFragment();
		fragleft.setOnAddInputListener(this);
		fragments.add(fragleft);
		fragments.add(fragright);
		vPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		vPager.setCurrentItem(0);
		vPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * Fills the search field with text chosen in the history list, focuses it and opens the soft
	 * keyboard. The caret goes to the trimmed length, so "cafe  " puts it at 4, before the
	 * trailing spaces.
	 */
	public void getInput(String inputContent) {
		input.setFocusable(true);
		input.setFocusableInTouchMode(true);
		input.setText(inputContent);
		int length = input.getText().toString().trim().length();
		input.setSelection(length);
		input.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) input
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(input, 0);

	}

	/**
	 * ViewPager Interface MyOnPageChangeListener
	 *
	 */
	public class MyOnPageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@SuppressLint("NewApi")
		@Override
		public void onPageSelected(int arg0) {
			// Page 0 shows the left indicator and colours the history tab green and the collect
			// tab black; page 1 does the reverse. Other indexes change nothing.
			switch (arg0) {
			case 0:
				img_tabright.setVisibility(View.INVISIBLE);
				img_tableft.setVisibility(View.VISIBLE);
				ColorStateList color = getResources().getColorStateList(
						MResource
								.getColorId(app, "myself_green_color"));
				t1.setTextColor(color);
				ColorStateList color1 = getResources().getColorStateList(
						MResource
								.getColorId(app, "black_font_color"));
				t2.setTextColor(color1);
				break;
			case 1:
				img_tabright.setVisibility(View.VISIBLE);
				img_tableft.setVisibility(View.INVISIBLE);
				ColorStateList color2 = getResources().getColorStateList(
						MResource
								.getColorId(app, "black_font_color"));
				t1.setTextColor(color2);
				ColorStateList color3 = getResources().getColorStateList(
						MResource
								.getColorId(app, "myself_green_color"));
				t2.setTextColor(color3);
				break;
			}
		}

	}

	private void setListener() {
		back.setOnClickListener(this);
		input.setOnEditorActionListener(this);
	}

	/**
	 * Ids are compared against resource ids looked up at run time. Only the back view and the two
	 * tab titles register this listener; grid buttons use SearchClassListener.
	 */
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "back")) {
			this.onBackPressed();
		} else if (v.getId() == MResource.getId(app, "tv_historylist")) {
			vPager.setCurrentItem(0);
		} else if (v.getId() == MResource.getId(app, "tv_collectlist")) {
			vPager.setCurrentItem(1);
		}
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		// With empty text, or on the key-up of a hardware Enter, no search starts, but the action
		// is still reported as handled.
		if ((keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) && !input.getText().toString().isEmpty()) {
			// The dialog is shown before the request and hidden again in the callback, whether or
			// not the search found anything.
			showDialog();
			search_hand = PoiSearch.getInstance().PIF_SRH_Request_Name(
					input.getText().toString(), geoLocation,
					new IF_Search.CALLBACK() {
						public void callback(NativeLong handle, Pointer arg,
								Pointer rslt, NativeLong errmsg) {
							// The native result pointer is wrapped as a PIF_SRH_POI_Result; a
							// count of 0 means no hits.
							PIF_SRH_POI_Result pif_srh_poi_result = new PIF_SRH_POI_Result(
									rslt);
							MapSearchActivity.this.hideDialog();
							if (pif_srh_poi_result.count != 0) {
								// The result object goes through BaseDoc under "srhList", so the
								// bundle carries only the title, the total count and the handle.
								BaseDoc.getInstance().putObject("srhList",
										pif_srh_poi_result);

								Intent i1 = new Intent(MapSearchActivity.this,
										MapSearchRecommendActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("title", input.getText()
										.toString().trim());
								// allDateCount is sent as the count, not the count field tested
								// above.
								bundle.putInt("count",
										pif_srh_poi_result.allDateCount);
								bundle.putLong("search_hand",
										handle.longValue());

								// The trimmed text is added to the input history only when the
								// search found something.
								EDBUserdata
										.getInstance()
										.PIF_UD_AddSearchInputHist(
												input.getText().toString()
														.trim());
								i1.putExtras(bundle);
								MapSearchActivity.this.startActivity(i1);
							} else {
								runOnUiThread(new Runnable() {
									public void run() {
										// Duration 0 is Toast.LENGTH_SHORT.
										Toast.makeText(MapSearchActivity.this,
												getString(MResource
														.getStringId(app,
																"search_none")),
												0).show();
									}
								});
							}
						}
					});
		}
		return true;
	}

	/**
	 * Handles clicks on the grid buttons. Class code 0 opens the full category screen. Any other
	 * code runs a category search with the button's code and text; unlike the text search, it
	 * sends no count, writes no history entry and does not keep the handle in search_hand.
	 */
	private class SearchClassListener implements View.OnClickListener {
		public void onClick(View v) {
			MyImageButton btn = (MyImageButton) v;
			// 跳转到更多页面
			if (btn.getClassCode() == 0) {
				Intent i = new Intent(app, MapSearchClassAll.class);
				i.putExtra("title", "更多");
				// The same coordinates are forwarded so that MapSearchClassAll builds an identical
				// GeoLocation_t from them.
				i.putExtra("lat", geoLocation.getLatitude());
				i.putExtra("long", geoLocation.getLongitude());
				startActivity(i);
			} else {
				showDialog();
				PoiSearch.getInstance().PIF_SRH_Request_Category(
						btn.getClassCode(), geoLocation, btn.getViewText(),
						new IF_Search.CALLBACK() {
							public void callback(NativeLong handle, Pointer arg,
									Pointer rslt, NativeLong errmsg) {
								PIF_SRH_POI_Result pif_srh_poi_result = new PIF_SRH_POI_Result(
										rslt);
								MapSearchActivity.this.hideDialog();
								if (pif_srh_poi_result.count != 0) {
									BaseDoc.getInstance().putObject("srhList",
											pif_srh_poi_result);
									Intent i1 = new Intent(
											MapSearchActivity.this,
											MapSearchRecommendActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("title", btn
											.getViewText().toString());
									bundle.putLong("search_hand",
											handle.longValue());
									i1.putExtras(bundle);
									MapSearchActivity.this.startActivity(i1);
								} else {
									runOnUiThread(new Runnable() {
										public void run() {
											Toast.makeText(
													MapSearchActivity.this,
													getString(MResource
															.getStringId(
																	app,
																	"search_none")),
													0).show();
										}
									});
								}
							}
						});
			}
		}
	}
}

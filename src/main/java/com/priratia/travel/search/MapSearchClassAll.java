/*
 * Lists the categories from SearchItem.json, all but the last entry, each as an inflated item with
 * an icon, a title and a three-column table of second-level tags. onCreate sets the layout and
 * creates the inflater, then initView reads the title and the "lat" and "long" extras before
 * building the list. Tapping a filled cell sends that cell's tag list and the location to
 * PoiSearch.PIF_SRH_Request_Tag. The callback hides the progress dialog, then either opens
 * MapSearchRecommendActivity with the result stored in BaseDoc under "srhList" or shows a toast
 * when nothing was found.
 */
package com.priratia.travel.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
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
import com.priratia.travel.log.Log;
import com.priratia.travel.util.TagMenuJson;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapSearchClassAll extends BaseSearchActivity implements
		View.OnClickListener {
	private static final String TAG = "MapSearchClassAll";
	private LayoutInflater mInflater;
	private JSONArray cMenuData;
	private GeoLocation_t geoLocation;
	private long search_hand;
	private TextView title;
	private ImageView back;
	private LinearLayout listLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "map_search_class_all"));
		
		mInflater = LayoutInflater.from(app);
		
		initView();
		setListener();
	}
	private void initView() {
		title = (TextView) findViewById(MResource.getId(app, "title"));
		listLayout = (LinearLayout) findViewById(MResource
				.getId(app, "content_layout"));
		back = (ImageView) findViewById(MResource.getId(app, "back"));

		title.setText(getIntent().getStringExtra("title"));
		new EDBUserdata();
		Bundle bundle = this.getIntent().getExtras();
		int iLat = bundle.getInt("lat");
		int iLong = bundle.getInt("long");
		// Longitude is passed first, matching how MapSearchActivity builds the same type.
		geoLocation = new GeoLocation_t(iLong, iLat);
		initListView();
	}
	
	private void setListener() {
		back.setOnClickListener(this);
	}

	/**
	 * The loop stops one short of the array length, so only the final entry is left out, which
	 * relies on that entry being the "more" category. An empty array gives cnt = -1 and adds
	 * nothing; a null array adds nothing either.
	 */
	public void initListView() {
		cMenuData = TagMenuJson.getJsonArray(app, "SearchItem.json");
		if(cMenuData != null) {
			//去除“更多”的分类
			int cnt = cMenuData.length()-1;
			for(int i = 0; i < cnt; i ++){
				View view = getView(i);
				listLayout.addView(view);
			}
		}
	}
	
	/**
	 * Inflates one category item and fills in its tag table. The row count is a ceiling: 7 tags
	 * give 7 / 3 = 2 with remainder 1, so 3 rows. The last row then holds one filled cell and two
	 * blank ones with no listener, which keeps the columns aligned. A JSONException stops filling
	 * at that point and returns the item as built so far.
	 */
	public View getView(int i) {
		View view = mInflater.inflate(
				MResource.getLayoutId(app, "map_search_all_item"),
				null);

		try {
			JSONObject item = (JSONObject) cMenuData.get(i);
			ImageView icon = (ImageView) view.findViewById(MResource
					.getId(app, "class_icon"));
			// 加载图标
			String class_icon = item.getString("SearchIcon");
			// Unlike the grid in MapSearchActivity, the trimmed icon name is used as is, without
			// lowercasing.
			class_icon = class_icon.substring(0, class_icon.length() - 4);
			if(icon != null)
				icon.setImageResource(MResource.getMipmapId(app,
						class_icon));
			TextView title = (TextView) view.findViewById(MResource.getId(
					app, "class_title"));
			if (title != null) {
				title.setText(item.getString("SearchTitle"));
				title.setTextColor(getResources()
						.getColor(
								MResource.getColorId(app,
										"black_font_color")));
			}
			// 创建二级菜单表格
			int iCellCnt = 3; // 表格列数
			JSONArray tableData = item.getJSONArray("SearchSecondLevel"); // 表格数据
			int iTableDataCnt = tableData.length(); // 表格数据个数
			int iRowCnt = iTableDataCnt / iCellCnt; // 表格行数
			if ((iTableDataCnt % iCellCnt) > 0)
				iRowCnt += 1;

			Log.d(TAG, "iTableDataCnt = " + iTableDataCnt);

			TableLayout content = (TableLayout) view.findViewById(MResource
					.getId(app, "content"));
			// 单元格布局参数
			TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0,
					TableLayout.LayoutParams.MATCH_PARENT, 1);
			// Converted to pixels with dip2px: at density 2.0, 30 dp becomes 60 px.
			int height = dip2px(this, 30); // 分割线高度
			int margin = dip2px(this, 6); // 分割线垂直边距

			// 垂直分割线布局参数
			TableRow.LayoutParams layoutLineV = new TableRow.LayoutParams(1,
					height);
			layoutLineV.bottomMargin = margin;
			layoutLineV.topMargin = margin;

			// 水平分割线布局参数
			TableLayout.LayoutParams layoutLineH = new TableLayout.LayoutParams(
					TableLayout.LayoutParams.MATCH_PARENT, 1);
			// These margins are raw pixels, not dp.
			layoutLineH.leftMargin = 10;
			layoutLineH.rightMargin = 10;

			View.OnClickListener listener = this;
			int index = 0;
			for (int iRow = 0; iRow < iRowCnt; iRow++) {
				// A horizontal divider goes before every row except the first, so it sits only
				// between rows.
				if (iRow != 0) {
					View viewLineH = new View(app);
					viewLineH.setLayoutParams(layoutLineH);
					viewLineH
							.setBackgroundResource(MResource.getColorId(app,
									"list_splitline"));
					content.addView(viewLineH);
				}

				TableRow tableRow = new TableRow(app);
				for (int iCell = 0; iCell < iCellCnt; iCell++) {
					MyTextView textView = new MyTextView(app);
					textView.setLayoutParams(layoutParams);
					textView.setGravity(Gravity.CENTER);
					textView.setTextColor(getResources()
							.getColor(
									MResource.getColorId(app,
											"black_font_color")));
					textView.setTextSize(
							TypedValue.COMPLEX_UNIT_SP, 15);

					// index runs across rows, so cells past the end of the data stay blank and get
					// no click listener.
					if (index < iTableDataCnt) {
						JSONObject obj = (JSONObject) tableData.get(index);
						textView.setText(obj.getString("categoryTagTitle"));
						JSONArray jarray = obj.getJSONArray("categoryTags");
						List<String> taglist = new ArrayList<String>();
						for (int j = 0; j < jarray.length(); j++) {
							taglist.add(jarray.getString(j));
						}
						textView.setTaglist(taglist);
						textView.setOnClickListener(listener);
					}
					tableRow.addView(textView);

					if (iCell != (iCellCnt - 1)) { // 每行最后一个单元格不要分割线
						View viewLineV = new View(app);
						viewLineV.setLayoutParams(layoutLineV);
						viewLineV
								.setBackgroundResource(MResource.getColorId(app,
										"list_splitline"));
						tableRow.addView(viewLineV);
					}
					index++;
				}

				content.addView(tableRow);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return view;

	}


	/**
	 * Converts dp to pixels and rounds to the nearest integer by adding 0.5 before truncating: 30
	 * dp at density 1.33 gives 39.9 + 0.5 = 40.4, which becomes 40.
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
	
	/**
	 * Any view other than back is cast to MyTextView; only the back view and filled table cells
	 * register this listener.
	 */
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "back")) {
			this.onBackPressed();
		} else {
			final MyTextView textView = (MyTextView) v;
			showDialog();
			// The returned handle is checked right away, separately from the callback; a value of
			// 0 is only logged.
			search_hand = PoiSearch.getInstance().PIF_SRH_Request_Tag(
					textView.getTaglist(), geoLocation,
					new IF_Search.CALLBACK() {
						public void callback(NativeLong handle, Pointer arg,
								Pointer rslt, NativeLong errmsg) {
							PIF_SRH_POI_Result pif_srh_poi_result = new PIF_SRH_POI_Result(
									rslt);
							hideDialog();
							if (pif_srh_poi_result.count != 0) {
								BaseDoc.getInstance().putObject("srhList",
										pif_srh_poi_result);
								Intent i1 = new Intent(MapSearchClassAll.this,
										MapSearchRecommendActivity.class);
								Bundle bundle = new Bundle();
								// The bundle carries the handle and the cell text as the title,
								// but no result count.
								bundle.putLong("search_hand",
										handle.longValue());
								bundle.putString("title", textView.getText().toString());
								i1.putExtras(bundle);
								startActivity(i1);
							} else {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(
												MapSearchClassAll.this,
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
			if (search_hand == 0) {
				Log.d(TAG, "检索失败");
			}
		}
	}
	/**
	 * TextView that carries the tag list a table cell searches for; getView sets it from
	 * categoryTags and onClick reads it back.
	 */
	public class MyTextView extends TextView{
		private long classCode;
		private List<String> taglist;
		public List<String> getTaglist() {
			return taglist;
		}
		public void setTaglist(List<String> taglist) {
			this.taglist = taglist;
		}
		public MyTextView(Context context) {
			super(context);
		}
		public long getClassCode() {
			return classCode;
		}
		public void setClassCode(long classCode) {
			this.classCode = classCode;
		}
	}
}

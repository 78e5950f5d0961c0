/*
 * Map-switch screen. onCreate builds a fixed list of title/info maps, binds it to a
 * MapSwitchAdapter in the ListView, and makes this activity the listener for the back button and
 * for row clicks. Tapping a row toggles that row's checkbox between VISIBLE and GONE. No selection
 * is stored anywhere else.
 */
package com.priratia.travel.map;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.base.MxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapSwitchActivity extends MxActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView listView;
	private MapSwitchAdapter adapter;
	private ImageView back;
	private TextView title;
	private List<Map<String, Object>> mData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "map_switch_main"));
		// mData must exist before initView, which passes it to the adapter constructor.
		mData = getData();
		initView();
		setListener();
	}

	private void initView() {
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		title = (TextView) findViewById(MResource.getId(app, "title"));
		title.setText("地图切换");
		listView = (ListView) findViewById(MResource.getId(app, "map_switch_list"));
		adapter = new MapSwitchAdapter(this, mData);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void setListener() {
		back.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Returns three separate HashMaps keyed "title" and "info", all holding the same two strings.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("title", "日本(全国)");
		map.put("info", "包含全境数据");
		list.add(map);

		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("title", "日本(全国)");
		map1.put("info", "包含全境数据");
		list.add(map1);

		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("title", "日本(全国)");
		map2.put("info", "包含全境数据");
		list.add(map2);
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckBox cBox = (CheckBox) view.findViewById(MResource.getId(app, "map_switch_checkbox"));
		if (cBox.getVisibility() == View.GONE) {
			cBox.setVisibility(View.VISIBLE);
		} else {
			cBox.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Back is the only view given this activity as its click listener; other ids fall through
		// with no effect.
		if (v.getId() == MResource.getId(app, "back")) {
			MapSwitchActivity.this.onBackPressed();
		}
	}
}

package com.priratia.travel.search;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.search.PoiSearch;
import com.priratia.travel.api.search.model.PIF_SRH_POI_Result;
import com.priratia.travel.api.view.model.ViewOpenMapIconInfo;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.map.MapOpen;
import com.priratia.travel.ui.OnRefreshListener;
import com.priratia.travel.ui.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索推荐列表
 */
public class MapSearchRecommendActivity extends MxActivity implements
	View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {
	private RefreshListView listView;
	private MapSearchRecommendAddressAdapter adapter;
	private ImageView back;
	private TextView title;
	private View headview;
	/**
	 * Same list object the adapter holds; each page fetched by refrashData is appended to it in
	 * place on the UI thread, so notifyDataSetChanged is enough to show new rows.
	 */
	private List mData;
	private static final byte TRUE = 1;
	private AsyncTask<Void, Void, List> thread;
	private int pageSize = 20;
	private int tag;
	private int search;
	private int size;
	private long search_hand;
	/**
	 * False while a page load runs; item clicks are ignored until onPostExecute or onCancelled
	 * sets it back to true.
	 */
	private boolean isResponse = true;
	private PoiSearch poiSearch;
	private int mode;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app,
				"map_search_recommend_main"));
		// A PIF_SRH_POI_Result must be stored under "srhList" before this screen starts. Its
		// allDateCount is the total the search can return and is the paging limit.
		PIF_SRH_POI_Result pif_srh_poi_result = (PIF_SRH_POI_Result) BaseDoc.getInstance().getObject("srhList");
		mData = pif_srh_poi_result.getDatalist();
		size = pif_srh_poi_result.allDateCount;
		initView();
		setListener();

	}

	private void initView() {
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		title = (TextView) findViewById(MResource.getId(app, "title"));
		title.setText(this.getIntent().getStringExtra("title"));
		// Handle of the search, needed to fetch further pages; 0 when the extra is missing.
		search_hand = this.getIntent().getLongExtra("search_hand", 0);
		listView = (RefreshListView) findViewById(MResource
				.getId(app, "map_recommend_list"));
		adapter = new MapSearchRecommendAddressAdapter(this, mData);
		LayoutInflater inflater = LayoutInflater.from(this);
		headview = inflater.inflate(MResource.getLayoutId(app,
				"map_search_recommend_headlistview"), null);
		// The header is added before setAdapter and is not selectable; older ListView versions
		// reject headers added after the adapter is set.
		listView.addHeaderView(headview, null, false);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	private void setListener() {
		back.setOnClickListener(this);
	}

	private ViewOpenMapIconInfo getIconInfo() {
		ViewOpenMapIconInfo pstIconInfo = new ViewOpenMapIconInfo();
		pstIconInfo.putIconInfo(mData);
		return pstIconInfo;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (isResponse) {
			// MapOpen receives the whole list under "listMark", plus the tapped index.
			BaseDoc.getInstance().putObject("listMark", mData);
			Intent intent = new Intent(this, MapOpen.class);
			// The header takes list position 0, so the data index is position - 1.
			intent.putExtra("index", position-1);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "back")) {
			this.onBackPressed();
		}
	}

	/**
	 * Fetches the next page of up to 20, starting at the count already loaded. For example, with
	 * 40 of 55 loaded it asks for offset 40, count 20. It returns an empty page once all are
	 * loaded.
	 */
	private List refrashData() {
		if (mData.size() < size) {
			PIF_SRH_POI_Result PIF_SRH_Poi_GetResult = PoiSearch.getInstance()
					.PIF_SRH_Poi_GetResult(search_hand, mData.size(), 20);

			return PIF_SRH_Poi_GetResult.getDatalist();
		}
		return new ArrayList();
	}

	@Override
	public void onLoadingMore() {
		isResponse = false;
		// The fetch runs in the background; the page is added, the list refreshed and the footer
		// hidden in onPostExecute on the UI thread.
		thread = new AsyncTask<Void, Void, List>() {

			@Override
			protected List doInBackground(Void... params) {
				if (!isCancelled()) {
					return refrashData();
				}
				return null;
			};

			@Override
			protected void onPostExecute(List result) {
				mData.addAll(result);
				adapter.notifyDataSetChanged();
				listView.hideFooterView();
				isResponse = true;
			};

			@Override
			protected void onCancelled() {
				super.onCancelled();
				listView.hideFooterView();
				isResponse = true;
			}

		};
		thread.execute();
	}

	@Override
	protected void onPause() {
		// Stops a running page load when leaving the screen.
		if (thread != null) {
			thread.cancel(true);
		}
		super.onPause();
	}
}

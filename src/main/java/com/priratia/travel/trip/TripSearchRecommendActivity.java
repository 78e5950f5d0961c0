/*
 * Shows paged POI search results and opens a map view on the tapped one. The first page and the
 * total count come from BaseDoc "srhList", and the search handle comes from the intent. Pulling
 * for more starts an AsyncTask that fetches the next page by offset and appends it on the UI
 * thread. A tap stores the whole list under "listMark" and opens TripMapOpen with the row index.
 * isResponse blocks taps while a page loads, and onPause cancels a pending load.
 */
package com.priratia.travel.trip;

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
import com.priratia.travel.search.MapSearchRecommendAddressAdapter;
import com.priratia.travel.ui.OnRefreshListener;
import com.priratia.travel.ui.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TripSearchRecommendActivity extends MxActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {

    private View headview;
    private TextView title;
    private ImageView back;
    private RefreshListView listView;

    private MapSearchRecommendAddressAdapter adapter;

    private List mData;

    private int search = 0;
    /**
     * Handle passed to PIF_SRH_Poi_GetResult for later pages; defaults to 0 when the extra is
     * absent.
     */
    private long search_hand = 0;

    private AsyncTask thread;
    // 记录总数
    private int size;

    private PoiSearch poiSearch;

    private int mode;
    private int tag;

    /**
     * 1 == 1 is always true, so TRUE is 1.
     */
    private static final byte TRUE = (byte) (1 == 1 ? 1 : 0);

    /**
     * Maximum number of results requested per page.
     */
    private int pageSize = 20;
    private boolean isResponse = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "map_search_recommend_main"));


        Bundle bundle = getIntent().getExtras();
        search = bundle.getInt("Search");
        search_hand = bundle.getLong("search_hand", 0);
        // The caller must have stored a PIF_SRH_POI_Result under "srhList" before starting this
        // activity. Later pages are appended to the list returned by getDatalist.
        PIF_SRH_POI_Result pif_srh_poi_result = (PIF_SRH_POI_Result) BaseDoc.getInstance().getObject("srhList");
        mData = pif_srh_poi_result.getDatalist();
        size = pif_srh_poi_result.allDateCount;

        initView();
        setListener();
    }


    private void initView() {
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        title = (TextView) findViewById(MResource.getId(app, "title"));
        String str = getIntent().getStringExtra("title");
        title.setText(str);
        listView = (RefreshListView) findViewById(MResource.getId(app, "map_recommend_list"));

        adapter = new MapSearchRecommendAddressAdapter(TripSearchRecommendActivity.this, mData);
        LayoutInflater mInflater = LayoutInflater.from(this);
        headview = mInflater.inflate(MResource.getLayoutId(app, "map_search_recommend_headlistview"), null);

        // The header is not selectable and shifts every item position by one.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps are ignored while a page is being loaded on the background thread.
        if (isResponse) {
            BaseDoc.getInstance().putObject("listMark", mData);

            // position is shifted by one because of the list header
            Intent intent = new Intent(this, TripMapOpen.class);
            intent.putExtra("index",position - 1);

            startActivity(intent);
        }

    }


	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "back")) {
			onBackPressed();
		}
		
	}

    /**
     * Requests pageSize results starting at the current count. With 45 in total, offsets go 0, 20,
     * 40, and once all 45 are loaded an empty list is returned, so onPostExecute only hides the
     * footer.
     */
    private List refrashData() {
        if (mData.size() < size) {
            PIF_SRH_POI_Result pif_srh_poi_result = PoiSearch.getInstance().PIF_SRH_Poi_GetResult(search_hand, mData.size(), pageSize);
            // The page is added to mData on the UI thread, in onPostExecute.
            return pif_srh_poi_result.getDatalist();
        }
        return new ArrayList();
    }


    @Override
    public void onLoadingMore() {

        // Stays false until onPostExecute or onCancelled runs.
        isResponse = false;
        thread = new AsyncTask<Void, Void, List>() {

            @Override
            protected List doInBackground(Void... params) {
                // If the task was cancelled before it started, null is returned; onCancelled then
                // runs instead of onPostExecute, so that null is never added to mData.
                if (!isCancelled()) {
                    return refrashData();
                }
                return null;
            }

            @Override
            protected void onPostExecute(List result) {
                mData.addAll(result);
                adapter.notifyDataSetChanged();
                listView.hideFooterView();
                isResponse = true;
            }

            protected void onCancelled() {
                super.onCancelled();
                listView.hideFooterView();
                isResponse = true;
            };

        }.execute();

    }


    @Override
    protected void onPause() {
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, which hides the
        // footer and takes taps again; the page is not added.
        if (thread != null) {
            thread.cancel(true);
        }
        super.onPause();
    }

}

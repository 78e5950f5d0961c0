/*
 * Row count and items come from whichever list is current; setmData swaps it, and getView inflates
 * a row only when no recycled view is offered, keeping the title view in a ViewHolder stored as
 * the tag so reuse just resets the text.
 */
package com.priratia.travel.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priratia.travel.MResource;

import java.util.List;
import java.util.Map;

/**
 * Rows of the search history. Each map holds the past search text as a String under "title".
 */
public class MapSearchHistoryAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Map<String, Object>> mData;
	Context mcontext;

	public MapSearchHistoryAdapter(Context context,
			List<Map<String, Object>> data) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mcontext = context;
	}

	/**
	 * Replaces the rows; the caller then calls notifyDataSetChanged.
	 */
	public void setmData(List<Map<String, Object>> mData) {
		// Stores the reference as given; a null list makes the next getCount throw
		// NullPointerException.
		this.mData = mData;
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		// Position doubles as id, so after setmData the same id can name a different search.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(MResource.getLayoutId(mcontext,
					"map_search_history_item"), null);
			holder.title = (TextView) convertView.findViewById(MResource.getId(mcontext, "map_search_history_title"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A missing "title" gives null; a non-String value throws ClassCastException.
		holder.title.setText((String) mData.get(position).get("title"));
		return convertView;
	}

	public final class ViewHolder {
		public TextView title;
	}
}

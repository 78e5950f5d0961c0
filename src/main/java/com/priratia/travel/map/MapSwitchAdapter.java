/*
 * getCount and getItem read the list given to the constructor, which is held rather than copied,
 * and getView inflates a row only when no recycled view is offered, keeping its three child views
 * in a ViewHolder stored as the view's tag so later calls just reset the text.
 */
package com.priratia.travel.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.priratia.travel.MResource;

import java.util.List;
import java.util.Map;

/**
 * Rows of the map selection list. Each map gives "title" and "info" as Strings. The row's
 * checkbox (map_switch_checkbox) starts GONE; MapSwitchActivity toggles it on a tap.
 */
public class MapSwitchAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Map<String, Object>> mData;
	Context mcontext;

	public MapSwitchAdapter(Context context, List<Map<String, Object>> data) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mcontext = context;
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		// Position doubles as id, so ids shift when rows are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the row root's XML layout params are not resolved
			// against the list.
			convertView = mInflater.inflate(MResource.getLayoutId(mcontext,
					"map_switch_item"), null);
			holder.title = (TextView) convertView.findViewById(MResource.getId(mcontext, "map_switch_title"));
			holder.info = (TextView) convertView.findViewById(MResource.getId(mcontext, "map_switch_info"));
			// getView never changes the checkbox; whoever holds the ViewHolder sets its visibility
			// and check.
			holder.checkBox = (CheckBox) convertView.findViewById(MResource.getId(mcontext, "map_switch_checkbox"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A value that is not a String throws ClassCastException.
		holder.title.setText((String) mData.get(position).get("title"));
		holder.info.setText((String) mData.get(position).get("info"));
		return convertView;
	}

	public final class ViewHolder {
		public TextView title;
		public TextView info;
		public CheckBox checkBox;
	}
}

/*
 * Shows search result points in rows of map_search_recommend_address_list, reusing rows through a
 * ViewHolder stored in each row's tag. Each row shows a title (the Chinese name, or the original
 * name when that is empty), the original name, and a formatted distance. The distance runs from
 * the position given by RouteCalculate's PIF_GetUFOInfo to the point's coordinates. As in the list
 * above, only the last row's split line spans the full width.
 */
package com.priratia.travel.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.MResource;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.search.model.PIF_SRH_POI_infomation;

import java.util.List;

public class MapSearchRecommendAddressAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Same list object the activity appends pages to, so getCount grows as more pages load.
	 */
	private List<PIF_SRH_POI_infomation> mData;
	Context mcontext;
	public MapSearchRecommendAddressAdapter(Context context,
			List<PIF_SRH_POI_infomation> data) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mcontext = context;
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(MResource.getLayoutId(mcontext,
					"map_search_recommend_address_list"), null);
			holder.view = convertView.findViewById(MResource.getId(mcontext,
					"list_split_line"));
			holder.title = (TextView) convertView.findViewById(MResource.getId(mcontext, "map_a_title"));
			holder.info = (TextView) convertView.findViewById(MResource.getId(mcontext, "map_a_info"));	
			holder.distance = (TextView) convertView.findViewById(MResource
					.getId(mcontext, "map_a_distence"));
			// Saved at inflation so recycled rows can undo the last-row override applied below.
			RelativeLayout.LayoutParams lineParams=(RelativeLayout.LayoutParams)holder.view.getLayoutParams();
			holder.lineWidth=lineParams.width;
			holder.lineMargins=new int[]{lineParams.leftMargin, lineParams.topMargin, lineParams.rightMargin, lineParams.bottomMargin};
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}		
		// Last row only: the split line is widened to MATCH_PARENT (-1) and its margins are
		// removed. Other rows get the inflated width and margins back.
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)holder.view.getLayoutParams();
		if (position==getCount()-1) {
			params.width=-1;
			params.setMargins(0, 0, 0, 0);
		} else {
			params.width=holder.lineWidth;
			params.setMargins(holder.lineMargins[0], holder.lineMargins[1], holder.lineMargins[2], holder.lineMargins[3]);
		}
		holder.view.setLayoutParams(params);
		// chineseName must be non-null. When it is empty the title falls back to originalName, so
		// title and info then show the same text.
		if (!mData.get(position).chineseName.isEmpty()) {
			holder.title.setText(mData.get(position).chineseName);
		}else {
			holder.title.setText(mData.get(position).originalName);
		}
		holder.info.setText(mData.get(position).originalName);	
		// Longitude and latitude are truncated to int and passed longitude first. The position is
		// read on every getView call, so each scroll recomputes against the current location. The
		// long result is narrowed to int for changeDistance.
		long distance= OtherUnit.Lib_calcDistancePointToPoint(RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos(), new GeoLocation_t((int)mData.get(position).longitude, (int)mData.get(position).latitude));
		holder.distance.setText(Common.getInstance().changeDistance((int)distance));
		return convertView;
	}

	/**
	 * The split line is kept with its inflated width and margins for restoring.
	 */
	public final class ViewHolder {
		public TextView title;
		public TextView info;
		public TextView distance;
		public View view;
		public int lineWidth;
		public int[] lineMargins;
	}

}

/*
 * Binds a list of string-keyed maps to rows of the map_search_recommend_list layout, with a
 * ViewHolder kept in each row's tag so recycled rows skip the view lookups. For every row it reads
 * two image resource ids and five strings by fixed keys. It also adjusts the row's split line so
 * that only the last row draws it full width with no margins.
 */
package com.priratia.travel.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratia.travel.MResource;

import java.util.List;
import java.util.Map;

public class MapSearchRecommendAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The caller's list is kept by reference, and getCount reads its current size, so rows added
	 * to that list appear after notifyDataSetChanged.
	 */
	private List<Map<String, Object>> mData;
	Context mcontext;
	public MapSearchRecommendAdapter(Context context,
			List<Map<String, Object>> data) {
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

	/**
	 * A null convertView means a fresh row is inflated and its holder built. Otherwise the holder
	 * stored in the tag is reused, and every field below is rebound for the new position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(MResource.getLayoutId(mcontext,
					"map_search_recommend_list"), null);
			holder.view = convertView.findViewById(MResource.getId(mcontext,
					"list_split_line"));
			holder.img = (ImageView) convertView.findViewById(MResource
					.getId(mcontext, "map_s_r_img"));
			holder.img1 = (ImageView) convertView.findViewById(MResource
					.getId(mcontext, "map_s_r_img1"));
			holder.title = (TextView) convertView.findViewById(MResource.getId(mcontext, "map_s_r_title"));
			holder.info = (TextView) convertView.findViewById(MResource.getId(mcontext, "map_s_r_info"));
			holder.subinfo = (TextView) convertView.findViewById(MResource
					.getId(mcontext, "map_s_r_sub_info"));
			holder.r_info = (TextView) convertView.findViewById(MResource
					.getId(mcontext, "map_s_r_name"));
			holder.distance = (TextView) convertView.findViewById(MResource
					.getId(mcontext, "map_s_r_distence"));
			// The split line's inflated width and margins are captured once, at inflation, because
			// the last-row branch below overwrites these same LayoutParams; a recycled row that
			// moves off the last position restores them from the holder.
			RelativeLayout.LayoutParams lineParams=(RelativeLayout.LayoutParams)holder.view.getLayoutParams();
			holder.lineWidth=lineParams.width;
			holder.lineMargins=new int[]{lineParams.leftMargin, lineParams.topMargin, lineParams.rightMargin, lineParams.bottomMargin};
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)holder.view.getLayoutParams();
		// Example with 5 items: position 4 gets width -1 (MATCH_PARENT) and zero margins, and
		// positions 0 to 3 get the saved width and margins.
		if (position==getCount()-1) {
			params.width=-1;
			params.setMargins(0, 0, 0, 0);
		} else {
			params.width=holder.lineWidth;
			params.setMargins(holder.lineMargins[0], holder.lineMargins[1], holder.lineMargins[2], holder.lineMargins[3]);
		}
		holder.view.setLayoutParams(params);
		// Each map must hold Integer values under "img" and "img1"; a missing key unboxes null and
		// throws. The five text keys must map to Strings or null, or the casts throw
		// ClassCastException.
		holder.img.setImageResource((Integer) mData.get(position).get("img"));
		holder.img1
				.setImageResource((Integer) mData.get(position).get("img1"));
		holder.title.setText((String) mData.get(position).get("title"));
		holder.info.setText((String) mData.get(position).get("info"));
		holder.subinfo.setText((String) mData.get(position).get("info1"));
		holder.r_info.setText((String) mData.get(position).get("info2"));
		holder.distance.setText((String)mData.get(position).get("distance"));
		
		return convertView;
	}

	/**
	 * Holds one row's views plus the split line's original layout values, so each row keeps its
	 * own copy.
	 */
	public final class ViewHolder {
		public ImageView img;
		public ImageView img1;
		public TextView title;
		public TextView info;
		public TextView r_info;
		public TextView subinfo;
		public TextView distance;
		public View view;
		public int lineWidth;
		public int[] lineMargins;
	}
}

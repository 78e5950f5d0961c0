/*
 * Feeds a list of Offline items into recycled rows showing each item's name and description.
 * getView inflates a row only when no view is passed in, keeps its child views in a ViewHolder set
 * as the row's tag, and on each call rebinds the text, position tags and click listeners. Presses
 * on the download and charge icons reach the AdpterOnItemClick given to onListener with the
 * pressed view's id and the row position. It has no accessor for its list, so callers keep their
 * own reference to it.
 */
package com.priratia.travel.myself;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.ui.AdpterOnItemClick;
import com.priratia.travel.util.Offline;

import java.util.ArrayList;
import java.util.List;

public class OfflineAdapter1 extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * The list passed to the constructor, used by reference; size and rows are read from it on
	 * each call.
	 */
	private List<Offline> mData;
	private AdpterOnItemClick myAdpterOnclick;
	public OfflineAdapter1(Context context, ArrayList<Offline> arrayList) {

		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		this.mData = arrayList; 

	}
	
	/**
	 * Clicks are dropped while this is null, since both icon handlers check before calling.
	 */
	public void onListener(AdpterOnItemClick listener){
		this.myAdpterOnclick=listener;
	}
    
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its children found once; a recycled row gets its holder back
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					MResource.getLayoutId(context, "myself_offline_list"), null);
			holder.name = (TextView) convertView
					.findViewById(MResource.getId(context,"tv_offline_name"));
			holder.size = (TextView) convertView
					.findViewById(MResource.getId(context,"tv_offline_size"));
			holder.date = (TextView) convertView
					.findViewById(MResource.getId(context,"myself_offline_date"));
			holder.download = (ImageView) convertView
					.findViewById(MResource.getId(context,"iv_download_state"));
			holder.charge = (ImageView) convertView
					.findViewById(MResource.getId(context,"off_charge"));
			holder.rate = (TextView) convertView
					.findViewById(MResource.getId(context,"tv_speed"));
			holder.progressBar_download = (ProgressBar) convertView
					.findViewById(MResource.getId(context, "progressBar_download"));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rebound each time because a recycled row can now stand for another position.
		holder.download.setTag(position);
		holder.charge.setTag(position);
		
		final int fpostion=position;
		
		holder.name.setText(mData.get(position).getName());
		holder.size.setText(mData.get(position).getDesc());
		holder.download.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(myAdpterOnclick!=null){
					// Passing the view id lets one listener tell the download icon from the charge
					// icon for the same position.
					int which=v.getId();
					myAdpterOnclick.onAdpterClick(which,fpostion);
				}
			}
		});
		holder.charge.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(myAdpterOnclick!=null){
					int which=v.getId();
					myAdpterOnclick.onAdpterClick(which, fpostion);
				}
			}
		});
		return convertView;
	}

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    public final class ViewHolder {
        public TextView name;
        public TextView size;
        public TextView date;
        public ImageView download;
        public ImageView charge;
        public TextView rate;
        public ProgressBar progressBar_download;
        public int iEvent = 0;
    }

}

/*
 * Builds a grid of service tiles from the ServiceItem.json array that TagMenuJson returns, and
 * opens each tile's page in BaikeWebViewActivity. onCreateView reads each entry's title, icon file
 * name and link into three collections. Titles and links are kept as lists in entry order, and
 * icons go into a map keyed by title. PictureAdapter makes one tile per title in list order, so a
 * tile's grid position is also the index of its link in serviceUrl. A separate text view opens a
 * fixed hotel page in the same activity.
 */
package com.priratia.travel.baike;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.baike.baikebean.BaikeBean;
import com.priratia.travel.log.Log;
import com.priratia.travel.util.TagMenuJson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewBaikeFragment extends Fragment implements View.OnClickListener {
	/**
	 * Set in onCreate and used for every resource lookup by name; the fragment lifecycle calls
	 * onCreate before onCreateView, so it is ready there.
	 */
	Application app;
	private TextView baike_content_name, baike_hotel,title;
	private ArrayList<BaikeBean> sortedName = new ArrayList<BaikeBean>();
	private LayoutInflater mInflater;
	private MyGridView myGridView;
	private PictureAdapter pictureAdapter;
	/**
	 * Each grid link is appended to this base by plain string concatenation, with no separator
	 * added between them.
	 */
	private String urlstreet="http://service.navi-guide.example";
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=getActivity().getApplication();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(
				MResource.getLayoutId(app, "baike_main"),
				container, false);
		baike_hotel = (TextView) mView.findViewById(MResource.getId(app,"baike_hotel"));
		baike_hotel.setOnClickListener(this);
		myGridView = (MyGridView) mView.findViewById(MResource.getId(app, "gridview"));
		myGridView.setSelector(new ColorDrawable(0));
		// Column width is a third of the display width minus 60 px; a 1080 px wide display gives
		// 1080/3 - 60 = 300.
		myGridView.setColumnWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth()/3-60);
		JSONArray jsonarray = TagMenuJson.getJsonArray(app, "ServiceItem.json");
		final ArrayList<String> title = new ArrayList<String>();
		final TreeMap<String, String> picture = new TreeMap<String, String>();
		final ArrayList<String> serviceUrl=new ArrayList<String>();
		for (int i = 0; i < jsonarray.length(); i++) {
			// All three fields are read before anything is added. An entry missing a key is
			// therefore left out of all three collections, and titles stay aligned with links.
			try {
				JSONObject obj = (JSONObject) jsonarray.get(i);
				String serviceTitle=obj.getString("ServiceTitle");
				String str=obj.getString("ServiceIcon");
				// Drops the last four characters of the icon file name, so "bus.png" becomes
				// "bus". Lowercasing it lets it be looked up as a mipmap name.
				str=str.substring(0, str.length()-4);
				String serviceLink=obj.getString("ServiceUrl");
				title.add(serviceTitle);
				picture.put(serviceTitle,str.toLowerCase());
				serviceUrl.add(serviceLink);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		pictureAdapter = new PictureAdapter(title, picture,  getActivity());
		pictureAdapter.notifyDataSetChanged();
		myGridView.setAdapter(pictureAdapter);
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id){
				// position indexes serviceUrl directly; this holds because the adapter builds its
				// tiles from the title list in the same order as serviceUrl.
				String url=serviceUrl.get(position);
				Log.e("web", serviceUrl.get(position));
                Intent intent=new Intent(getActivity(),BaikeWebViewActivity.class);
                intent.putExtra("URL",urlstreet+url);
                startActivity(intent);
            }
        });
		return mView;
	}
	@Override
	public void onClick(View v) {
		// The hotel address is passed as is, unlike grid links, which get the urlstreet prefix.
		if(v.getId() == MResource.getId(app, "baike_hotel")){
			Intent intent=new Intent(getActivity(),BaikeWebViewActivity.class);
			intent.putExtra("URL", "http://www.booking.com/index.zh-cn.html?aid=YOUR_AFFILIATE_ID");
			startActivity(intent);
		}
	}


	/**
	 * 服务项：标题与图标名
	 * 
	 */
	class Picture {
		private String title;
		private String imageId;

		public Picture() {
			super();
		}

		public Picture(String title, String imageId) {
			super();
			this.title = title;
			this.imageId = imageId;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getImageId() {
			return imageId;
		}

		public void setImageId(String imageId) {
			this.imageId = imageId;
		}
	}

	/**
	 * Stored on each tile with setTag, so a recycled tile reuses its two views without calling
	 * findViewById again.
	 */
	class ViewHolder {
		public TextView title;
		public ImageView image;
	}

	class PictureAdapter extends BaseAdapter {
		private List<Picture> pictures = new ArrayList<Picture>();
		private LayoutInflater inflater;

		public PictureAdapter( ArrayList<String> sortedName2,TreeMap<String, String> sortedIocn, Context context) {
			inflater = LayoutInflater.from(context);
			// The loop count comes from the title list, so every title gets a tile. With duplicate
			// titles, those tiles share the last icon stored for that title.
			for (int i= 0; i < sortedName2.size(); i++) {
				Picture picture = new Picture(sortedName2.get(i), sortedIocn.get(sortedName2.get(i)));
				pictures.add(picture);
			}
		}

		@Override
		public int getCount() {
			return pictures != null ? pictures.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return pictures.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A null convertView means there is no recycled tile: inflate one and attach a new
			// holder; otherwise reuse the holder already stored on it.
			if (convertView == null) {
				convertView = inflater.inflate(MResource.getLayoutId(app, "baike_main_content_list"), null);
				viewHolder = new ViewHolder();
				viewHolder.title = (TextView) convertView.findViewById(MResource.getId(app, "baike_txt_down"));
				viewHolder.image = (ImageView) convertView.findViewById(MResource.getId(app, "baike_image_up"));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.title.setText(pictures.get(position).getTitle());
			// A title stored as "wifi" is shown upper-cased as "WIFI"; every other title is shown
			// as stored.
			if(pictures.get(position).getTitle().equals("wifi")){
				viewHolder.title.setText(pictures.get(position).getTitle().toUpperCase());
			}
			// The icon name is resolved to a mipmap id by name each time a tile is bound.
			viewHolder.image.setImageResource(MResource.getMipmapId(app,pictures.get(position).getImageId()));
			return convertView;
		}
	}
}

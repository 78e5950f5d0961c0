/*
 * Lists the downloaded regions of group number 2 and switches the loaded map data to the region
 * the user taps. onResume posts MX_USER_MESSAGE_GETDATA, and its handler fetches the list from
 * IF_Download and refreshes the adapter. Tapping a row whose key differs from the stored
 * last-region info posts MX_USER_MESSAGE_SWITCH. Its handler starts an EditDB thread that swaps
 * the data under the shared lock and then finishes the activity. Rows mark the current region by
 * comparing their key with that same last-region info, read through IF_SysDirector.
 */
package com.priratia.travel.trip;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.IF_Download;
import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.MResource;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.myself.downloadbean.DBGroupInfo;
import com.priratia.travel.myself.downloadbean.DownloadInfo;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TripSearchMap extends MxActivity{
	private TextView title;
	private ImageView back;
	private ListView listView;
	private MyAdapter myAdapter;
	private IF_Download.DBListener dbListener;
	
	/**
	 * Message codes handled in onHandleMessage: GETDATA reloads the list, and SWITCH carries the
	 * target region key in obj.
	 */
	public final static int MX_USER_MESSAGE_GETDATA	= 50001;
	public final static int MX_USER_MESSAGE_SWITCH  = 50006;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(MResource.getLayoutId(app, "trip_search_map"));
		
		initView();
		setListener();
		
	}
	
	private void initView(){
		listView = (ListView) findViewById(MResource.getId(app, "area_listview"));
		myAdapter= new MyAdapter(app);
		listView.setAdapter(myAdapter);
		title = (TextView) findViewById(MResource.getId(app, "title"));
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		title.setText("数据切换");
	}
	
	private void setListener(){
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tag is the ViewHolder attached in getView, and setDate gave it this row's
				// DownloadInfo; tapping the region already in use sends nothing.
				ViewHolder viewHolder = (ViewHolder)view.getTag();
				if(!isUsedRegion(viewHolder.getDownloadInfo().getKey())) {//不是当前区域
					Message message=Message.obtain();
					message.what = MX_USER_MESSAGE_SWITCH;
					message.obj = viewHolder.getDownloadInfo().getKey();
					sendMessage(message);
				}
			}
		});
		dbListener = new IF_Download.DBListener();
		dbListener.setOnDownloadDone(new IF_Download.OnDownloadDone() {
			@Override
			public void Callback(IF_Download.DBInfo downloadInfo) {
				
			}
		});
		dbListener.setOnError(new IF_Download.OnError() {
			@Override
			public void Callback(String error) {
				
			}
		});
		dbListener.setOnUpdate(new IF_Download.OnUpdate() {
			@Override
			public void Callback() {
				
			}
		});
		dbListener.setOnConfigUpdateErrorr(new IF_Download.OnConfigUpdateErrorr() {
			@Override
			public void Callback(String err_describe) {
				
			}
		});
		// Registered for the activity's lifetime and removed again in onDestroy.
		IF_Download.INSTANCE.AddListener(dbListener);
	}

	@Override
	public void onResume() {
		// Reloading on every resume refreshes the current-region marks when the user returns to
		// this screen.
		sendEmptyMessage(MX_USER_MESSAGE_GETDATA);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		IF_Download.INSTANCE.RemoveListener(dbListener);
		super.onDestroy();
	}

	@Override
	protected void onHandleMessage(Message msg) {
		switch (msg.what) {
		case MX_USER_MESSAGE_GETDATA:
			myAdapter.setData(getDownloadInfo());
			myAdapter.notifyDataSetChanged();
			break;
		case MX_USER_MESSAGE_SWITCH:
			// The callback runs on the EditDB thread rather than the UI thread, and the shared
			// lock makes switches from repeated taps run one after another.
			new EditDB((String)msg.obj, new Callback() {
				@Override
				public void run(String key) {
					// Codes 1 and 2 are not matched by this switch, so they reach the default
					// branch and are handled by MxActivity.onHandleMessage.
					sendEmptyMessage(1);
					// Checked again inside the lock, so a second switch to the same key that was
					// queued while the first was running is skipped.
					if(!isUsedRegion(key)) {
                        //否则换数据
                        if(IF_SysDirector.INSTANCE.PIF_GetIsLoadDB() != 0){//已经加载了数据
                            IF_SysDirector.INSTANCE.PIF_SwitchBDB("");//卸载数据
                            IF_SysDirector.INSTANCE.PIF_iSetLastRegionInfo("");
                        }

                        IF_SysDirector.INSTANCE.PIF_iSetLastRegionInfo(key);
                        IF_SysDirector.INSTANCE.PIF_SwitchBDB(key);

                        ShowView.getInstance().PIF_VIEW_AttachView();

                        sendEmptyMessage(2);

                        finish();
                    }
					
				}
			}).start();
			break;
		default:
			super.onHandleMessage(msg);
			break;
		}
	}
	
	/**
	 * Asks for the DB info list with arguments 0 and 3; on return 0 the native buffer is parsed
	 * into groups and the entries of group 2 are flattened into one list. Any other return gives
	 * null, which setData turns into an empty list.
	 */
	private List<DownloadInfo> getDownloadInfo(){
		int ret;
		PointerByReference byReference = new PointerByReference();
		IntByReference length = new IntByReference();
		IntByReference count = new IntByReference();
		ret = IF_Download.INSTANCE.GetDBInfoList(0, 3, byReference, length, count);
		if(ret == 0) {
			Pointer pointer = byReference.getValue();
			List<DBGroupInfo> groupInfos = DBGroupInfo.getDBGroupInfoList(pointer, length.getValue());
			List<DownloadInfo> data = new ArrayList<DownloadInfo>();
			for (DBGroupInfo dbGroupInfo : groupInfos) {
				if(dbGroupInfo.getGroup_no() == 2){
					for (DownloadInfo downloadInfo : dbGroupInfo.getDb_list()) {
						data.add(downloadInfo);
					}
				}
			}
			return data;
		}
		return null;
	}
	
	/**
	 * Reads the last-region info into a 10-byte buffer; trim drops the trailing NUL bytes left in
	 * the unused part, so that equals can match a shorter key.
	 */
	boolean isUsedRegion(String downloadkey){
		byte[] buff = new byte[10];
		IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(buff);
		String lastRegionInfo = new String(buff).trim();
		if(downloadkey.equals(lastRegionInfo)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Keeps its own list instance and copies incoming data into it, so the ListView always sees
	 * the same backing list.
	 */
	class MyAdapter extends BaseAdapter{
		List<DownloadInfo> mData;
		LayoutInflater mInflater;
		
		public MyAdapter(Context context) {
			mData = new ArrayList<DownloadInfo>();
			mInflater = LayoutInflater.from(context);
		}
		
		public List<DownloadInfo> getData() {
			return mData;
		}

		/**
		 * Null clears the rows; callers must call notifyDataSetChanged afterwards, as the GETDATA
		 * handler does.
		 */
		public void setData(List<DownloadInfo> mData) {
			this.mData.clear();
			if (mData != null) {
				this.mData.addAll(mData);
			}
		}
		
		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates and builds a holder only when no recycled row is offered; otherwise it
			// reuses the holder stored in the tag.
			if(convertView == null) {
				convertView = mInflater.inflate(MResource.getLayoutId(app, "trip_search_map_item"), parent, false);
				holder = new ViewHolder(convertView);
				// view is the row's split line, toggled below by position.
				holder.view = convertView.findViewById(MResource.getId(app, "list_split_line"));
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Hides the divider under the last row and shows it under every other row.
			if(position == getCount() - 1) {
				holder.view.setVisibility(View.GONE);
			}else {
				holder.view.setVisibility(View.VISIBLE);
			}
			holder.setDate(mData.get(position));
			return convertView;
		}
		
	}
	
	class ViewHolder{
		
		private TextView name;
		private ImageView img_complete;

		private DownloadInfo downloadInfo;
		public DownloadInfo getDownloadInfo() {
			return downloadInfo;
		}

		private View view;
		
		public ViewHolder(View v) {
			name = (TextView) v.findViewById(MResource.getId(app, "name"));
			img_complete = (ImageView) v.findViewById(MResource.getId(app, "img_complete"));
		}

		/**
		 * Stores the entry for the click handler and reads the region info again on every bind.
		 * INVISIBLE keeps the icon's space so row layout does not shift.
		 */
		public void setDate(DownloadInfo date) {
			this.downloadInfo = date;
			name.setText(date.getName());
			if(isUsedRegion(date.getKey())) {//是当前区域
				img_complete.setVisibility(View.VISIBLE);
			}else {
				img_complete.setVisibility(View.INVISIBLE);
			}
		}
		
	}
	
	/**
	 * Shared by all EditDB threads of this activity.
	 */
	Lock lock = new ReentrantLock();
	class EditDB extends Thread {
		private String key;
		Callback callback;
        public EditDB(String key,Callback callback) {
			this.key=key;
            this.callback=callback;
        }

        @Override
        public void run() {
            super.run();
            // Held while the callback runs, so region switches never overlap.
            lock.lock();
            if(callback!=null){
				callback.run(key);
			}
            lock.unlock();
        }
    }
	interface Callback{
		void run(String key);
	}
}

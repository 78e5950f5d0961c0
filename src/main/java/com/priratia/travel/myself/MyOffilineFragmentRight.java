/*
 * Shows the offline map regions as an expandable list and lets the user start, update and pause
 * their downloads through the native download engine. onCreateView builds the MyAdapter and calls
 * setListener, which registers dbListener with IF_Download. Engine callbacks do no UI work
 * themselves: they post message codes that onHandleMessage handles. Each GETDATA message (posted
 * on every onResume and on engine updates) reloads the groups through getDownloadInfo and
 * refreshes the adapter. A tap on a row's status button posts a DOWNLOAD message, and a start
 * request is checked against the free storage before ActionTo is called.
 */
package com.priratia.travel.myself;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_Download;
import com.priratia.travel.Engine.Interface.IF_Net;
import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.baike.MyGridView;
import com.priratia.travel.base.BaseFragment;
import com.priratia.travel.log.Log;
import com.priratia.travel.myself.downloadbean.DBGroupInfo;
import com.priratia.travel.myself.downloadbean.DownloadInfo;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 离线地图右边界面
 */
public class MyOffilineFragmentRight extends BaseFragment {

    public static final String TAG = "MyOffilineFragmentRight";

    public static final int MX_USER_MESSAGE_GETDATA = 50001; // 获取离线列表
    public static final int MX_USER_MESSAGE_DOWNLOADDONE = 50002; // 下载完成
    public static final int MX_USER_MESSAGE_ERROR = 50003; // 出错
    public static final int MX_USER_MESSAGE_DOWNLOAD = 50004; // 下载 更新 暂停等等
    public static final int MX_USER_MESSAGE_UPDATA_ERROR = 50005; // 有更新错误

    /**
     * The adapter and the inflater are created in onCreateView, so onHandleMessage and setListener
     * depend on that call having run first.
     */
    private ExpandableListView listView;
    private MyAdapter myAdapter;
    private LayoutInflater t_inflater;

    private TextView tv;
    private MyGridView myGridView;
    private HashMap<String, String> map;
    /**
     * Holds the most recent custom "not enough space" toast built in onHandleMessage.
     */
    private Toast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Layouts, ids, strings and drawables are looked up by name through MResource, not through
        // generated R constants.
        setContentView(inflater, container, "myself_download_maplist");
        listView = (ExpandableListView) findViewById(MResource.getId(app, "map_list"));

        // Kept so onHandleMessage can later inflate the custom toast layout outside onCreateView.
        t_inflater = inflater;
        initmap();
        myAdapter = new MyAdapter(app);
        myAdapter.setmInflater(inflater);
        // The default expand indicator is removed because multi-child group rows draw their own
        // arrow_icon, and single-child rows have none.
        listView.setGroupIndicator(null);
        listView.setAdapter(myAdapter);
        // Registers the group click handling and the engine listener; onDestroy removes that
        // listener again.
        setListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Reloads the list every time the fragment comes back to the foreground, so status changes
        // made in the meantime show up.
        sendEmptyMessage(MX_USER_MESSAGE_GETDATA);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters the callbacks so the engine no longer posts messages to this fragment after
        // it is destroyed.
        IF_Download.INSTANCE.RemoveListener(dbListener);
        super.onDestroy();
    }

	/**
	 * View.setBackground, used in the low-storage toast, exists only from API 16 (Jelly Bean).
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 6: {
                // 不交给父类处理
                break;
            }
            // setData ignores null, so if getDownloadInfo fails the previously shown rows stay in
            // place.
            case MX_USER_MESSAGE_GETDATA : {
                //============ 获取数据库，绑定
                myAdapter.setData(getDownloadInfo());
                myAdapter.notifyDataSetChanged();
                break;
            }
            case MX_USER_MESSAGE_ERROR : {
                //============ 下载出错
                Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                Log.d(TAG, "download error log -> " + msg.obj.toString());
                // After an error the list is reloaded so each row's status matches the engine's
                // state again.
                sendEmptyMessage(MX_USER_MESSAGE_GETDATA);
                break;
            }
            case MX_USER_MESSAGE_DOWNLOAD : {
                // msg.arg1 is the iEvent of the tapped row: 0 for download/update, 1 while
                // downloading or updating, 2 while paused.
                DownloadInfo downloadInfo = (DownloadInfo)msg.obj;
                //=========== 进行下载请求：开始下载、继续下载等
                if (msg.arg1 == 0) { //进行下载
                    // Only start requests (arg1 0) are checked for space. The free space comes
                    // back as a formatted string and getChangeRomSize turns it into bytes again.
                    // For example, if that string parses to 1.5 GB (1610612736 bytes), a 2000 MB
                    // item (2097152000 bytes) is too large, so the toast is shown instead.
                    if (downloadInfo.getSize() > getChangeRomSize(getRomAvailableSize())) {
                        WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        // The display width is used to stretch the toast's lin_toast layout across
                        // the whole screen.
                        int width = wm.getDefaultDisplay().getWidth();

                        View toastRoot = t_inflater.inflate(MResource.getLayoutId(app, "my_toast"), null);
                        toast = new Toast(getActivity());
                        LinearLayout layout = (LinearLayout) toastRoot.findViewById(MResource.getId(app, "lin_toast"));
                        layout.getLayoutParams().width = width;
                        layout.setBackground(getResources().getDrawable(MResource.getDrawableId(app, "toast_background")));
                        toast.setView(toastRoot);
                        tv = (TextView) toastRoot.findViewById(MResource.getId(app, "TextViewInfo"));
                        tv.setText(getString(MResource.getStringId(app, "myself_offiline_toast")));
                        toast.setGravity(Gravity.BOTTOM, 0, 0);
                        toast.show();
                        // Leaves the switch early, so ActionTo is skipped and no download starts.
                        break;
                    }
                }
                // The engine receives the region key and the row's action code unchanged.
                IF_Download.INSTANCE.ActionTo(downloadInfo.getKey(), msg.arg1);
                break;
            }
            case MX_USER_MESSAGE_UPDATA_ERROR : {
                //============ 有更新错误
                Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                Log.d(TAG, "download error log -> " + msg.obj.toString());
                break;
            }
            default: {
                super.onHandleMessage(msg);
                break;
            }
        }
    }


    /**
     * 离线地图列表适配器
     */
    class MyAdapter extends BaseExpandableListAdapter {
        /**
         * One entry per list group. setData refills this same list object instead of replacing it.
         */
        private List<DBGroupInfo> data;
        private Context mContext;

        //获取列表数据
        public List<DBGroupInfo> getData() {
            return data;
        }

        //设置列表数据
        public void setData(List<DBGroupInfo> data) {
            // Null input leaves the current contents untouched. Otherwise the old groups are
            // cleared and the new ones are copied in.
            if (data != null) {
                this.data.clear();
                this.data.addAll(data);
            }
        }

        private LayoutInflater mInflater;


        /**
         * This constructor leaves mContext null, and the view methods look up layouts with
         * mContext; the fragment uses the Context constructor.
         */
        public MyAdapter() {
            data = new ArrayList<DBGroupInfo>();
        }

        /**
         * Must be called before the list asks for any view, because getGroupView and getChildView
         * inflate with mInflater.
         */
        public void setmInflater(LayoutInflater mInflater) {
            this.mInflater = mInflater;
        }

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            data = new ArrayList<DBGroupInfo>();
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // An empty list gives 0 children. With data present, groupPosition must be a valid
            // index.
            return data.size() > 0 ? data.get(groupPosition).getDb_list().size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return data.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return data.get(groupPosition).getDb_list().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The id comes from the child's group_no. Since hasStableIds is false, the list does
            // not rely on these ids staying the same between refreshes.
            return data.get(groupPosition).getDb_list().get(childPosition).getGroup_no();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children never take list selection; actions on them go only through the status
            // view's own click listener.
            return false;
        }


        /**
         * TYPE_DOUBLE covers every group whose child count is not exactly one, which includes
         * groups with zero children.
         */
        private static final int TYPE_DOUBLE = 0;
        private static final int TYPE_SINGLE = 1;
        private static final int TYPE_COUNT = 2;
        /**
         * Overwritten at the start of each getGroupView call and only meaningful during that call.
         */
        private int currentType;

        //获取当前组的类型
        @Override
        public int getGroupType(int groupPosition) {
            // A group with exactly one child is drawn as that child's download row. For example, 1
            // child gives TYPE_SINGLE, and 3 children give TYPE_DOUBLE with an expandable header.
            return 1 == getChildrenCount(groupPosition) ? TYPE_SINGLE : TYPE_DOUBLE;
        }

        //获取当前组类别的数量，如果有两种listitem，就传2
        @Override
        public int getGroupTypeCount() {
            // With two types, the list keeps recycled views apart by type, so a convertView always
            // matches the layout its getTag cast expects.
            return TYPE_COUNT;
        }

        //获得组件
        @Override
        public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup viewGroup) {

            currentType = getGroupType(position);

            if (currentType == TYPE_SINGLE) {
                DownloadInfo downloadInfo
                        = data.get(position).getDb_list().get(0);
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(
                            MResource.getLayoutId(mContext, "myself_download_singlegroup"), null);

                    holder.name = (TextView) convertView
                            .findViewById(MResource.getId(mContext, "tv_areaname"));
                    holder.size = (TextView) convertView.findViewById(MResource.getId(mContext, "myself_mapsize"));
                    holder.area = (TextView) convertView.findViewById(MResource.getId(mContext, "tv_area"));
                    holder.used = (ImageView) convertView.findViewById(MResource.getId(mContext, "img_used"));
                    holder.status = (TextView) convertView.findViewById(MResource.getId(mContext, "iv_download_state"));

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // TYPE_SINGLE (1) makes setData use the white background for non-actionable
                // statuses.
                holder.setData(downloadInfo, TYPE_SINGLE);

            } else if (currentType == TYPE_DOUBLE) {

                // Multi-child groups show only a title and an arrow; their regions appear as child
                // rows.
                ViewGroupHolder viewHolder = null;
                if (convertView == null) {
                    viewHolder = new ViewGroupHolder();
                    convertView = mInflater.inflate(
                            MResource.getLayoutId(mContext, "myself_download_grouplist"), null);
                    viewHolder.name = (TextView) convertView.findViewById(MResource.getId(mContext, "tv_areanamelist"));
                    viewHolder.arrow_icon = (ImageView) convertView.findViewById(MResource.getId(mContext, "arrow_icon"));
                    viewHolder.line = (View) convertView.findViewById(MResource.getId(mContext, "list_split_line"));
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewGroupHolder) convertView.getTag();
                }

                viewHolder.name.setText(data.get(position).getDb_group_tilte());
                // The arrow shows icon_down while the group is expanded and icon_up while it is
                // collapsed.
                if (isExpanded) {
                    viewHolder.arrow_icon.setBackgroundResource(MResource.getMipmapId(app, "icon_down"));
                } else {
                    viewHolder.arrow_icon.setBackgroundResource(MResource.getMipmapId(app, "icon_up"));
                }
            }
            return convertView;

        }

        //获得孩子组件
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
            // Child rows always come from the group's Db_list at childPosition.
            DownloadInfo downloadInfo = data.get(groupPosition).getDb_list().get(childPosition);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        MResource.getLayoutId(mContext, "myself_download_childlist"), null);

                holder.view = (View) convertView.findViewById(MResource.getId(mContext, "list_split_line"));
                holder.name = (TextView) convertView
                        .findViewById(MResource.getId(mContext, "tv_areaname"));
                holder.size = (TextView) convertView.findViewById(MResource.getId(mContext, "myself_mapsize"));
                holder.area = (TextView) convertView.findViewById(MResource.getId(mContext, "tv_area"));
                holder.arrow = (CheckBox) convertView.findViewById(MResource.getId(mContext, "img_icon"));
                holder.used = (ImageView) convertView.findViewById(MResource.getId(mContext, "img_used"));
                holder.status = (TextView) convertView.findViewById(MResource.getId(mContext, "iv_download_state"));
                holder.lin_arealist = (LinearLayout) convertView.findViewById(MResource.getId(mContext, "lin_arealist"));
                holder.tv_place = (TextView) convertView.findViewById(MResource.getId(app, "tv_place"));
                holder.rl_region = (RelativeLayout) convertView.findViewById(MResource.getId(app, "rl_region"));

                // The last child of a group gets a split line that spans the full width with no
                // margins, which marks the end of the group. This is applied only when the view is
                // first inflated.
                if (childPosition == (getChildrenCount(groupPosition) - 1)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.view.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.setMargins(0, 0, 0, 0);
                    holder.view.setLayoutParams(params);
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Made visible on each bind so a recycled row always shows its region block.
            holder.rl_region.setVisibility(View.VISIBLE);
            // TYPE_DOUBLE (0) keeps the map_list_background colour for non-actionable statuses in
            // child rows.
            holder.setData(downloadInfo, TYPE_DOUBLE);

            return convertView;
        }

    }


    /**
     * 多子项分组使用的组视图类
     */
    public final class ViewGroupHolder {
        /**
         * Filled in getGroupView's TYPE_DOUBLE branch and stored as the view's tag.
         */
        public TextView name;
        public ImageView arrow_icon;
        public View line;

        public void setData(String group_tilte) {
            name.setText(group_tilte);
        }
    }

    /**
     * 单项分组及子项使用的视图类
     */
    public final class ViewHolder {
        public View view;
        public TextView name;
        public TextView area;
        public TextView size;
        private TextView status;
        public ImageView used;
        public CheckBox arrow;
        public DownloadInfo data;
        /**
         * The action code the status click sends: 0 download/update, 1 busy, 2 paused, 100
         * downloaded. A status outside 0 to 7 leaves whatever value this recycled holder had
         * before.
         */
        public int iEvent = 0;
        public LinearLayout lin_arealist;
        private LinearLayout lin_child;
        public TextView tv_place;
        private RelativeLayout rl_region;

        public void setData(DownloadInfo data, int currentType) {
            // The row's DownloadInfo is kept here so the click listener sends the item bound most
            // recently, not one from an earlier bind.
            this.data = data;

            name.setText(data.getName());
            // Bytes are shown in megabytes with one decimal. For example, 5242880 / 1024 = 5120,
            // and 5120 / 1024.0 gives "5.0MB".
            String str_size = String.format("%.1fMB", data.getSize() / 1024 / 1024.0f);
            size.setText(str_size);

            // The button is disabled first, and only statuses 0 and 1 enable it again. A disabled
            // view does not fire onClick, so only "下载" and "更新" rows react to taps.
            status.setEnabled(false);
            // Marks the region the system director reports as last used, by comparing its number
            // with this row's key.
            if (isUsedRegion(this.data.getKey())) {
                used.setVisibility(View.VISIBLE);
            } else {
                used.setVisibility(View.INVISIBLE);
            }

            // Statuses map to iEvent as follows: 0 and 1 give 0, 3 and 6 give 1, 2 and 7 give 2,
            // and 4 and 5 give 100. In each non-actionable case, currentType 1 (single rows)
            // replaces the background with white.
            switch (data.getStatus()) {
                case 0: { //未下载
                    status.setBackgroundResource(MResource.getDrawableId(app, "download_btn_select"));
                    status.setText("下载");
                    iEvent = 0;
                    status.setEnabled(true);
                    break;
                }
                case 1: { //可更新
                    status.setBackgroundResource(MResource.getDrawableId(app, "download_btn_select"));
                    status.setText("更新");
                    iEvent = 0;
                    status.setEnabled(true);
                    break;
                }
                case 2: { //已暂停
                    status.setBackgroundResource(MResource.getColorId(app, "map_list_background"));
                    if (currentType == 1) {
                        status.setBackgroundResource(MResource.getColorId(app, "white"));
                    }
                    status.setText("暂停");
                    iEvent = 2;
                    break;
                }
                case 3: { //下载中
                    iEvent = 1;
                    status.setBackgroundResource(MResource.getColorId(app, "map_list_background"));

                    if (currentType == 1) {
                        status.setBackgroundResource(MResource.getColorId(app, "white"));
                    }
                    status.setText("下载中");
                    break;
                }
                case 4: { //已下载
                    status.setBackgroundResource(MResource.getColorId(app, "map_list_background"));

                    if (currentType == 1) {
                        status.setBackgroundResource(MResource.getColorId(app, "white"));
                    }
                    status.setText("已下载");
                    iEvent = 100;
                    break;
                }
                case 5: { //已下载
                    status.setBackgroundResource(MResource.getColorId(app, "map_list_background"));

                    if (currentType == 1) {
                        status.setBackgroundResource(MResource.getColorId(app, "white"));
                    }
                    status.setText("已下载");
                    iEvent = 100;
                    break;
                }
                case 6: { //更新中
                    iEvent = 1;
                    status.setBackgroundResource(MResource.getColorId(app, "map_list_background"));

                    if (currentType == 1) {
                        status.setBackgroundResource(MResource.getColorId(app, "white"));
                    }
                    status.setText("更新中");
                    break;
                }
                case 7: {
                    iEvent = 2;
                    status.setBackgroundResource(MResource.getColorId(app, "map_list_background"));

                    if (currentType == 1) {
                        status.setBackgroundResource(MResource.getColorId(app, "white"));
                    }
                    status.setText("暂停");
                    break;
                }
            }

            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only start and resume actions check the network; getNetStatus shows its own
                    // toast when it refuses.
                    if (((iEvent == 0) || (iEvent == 2))) {
                        if (!getNetStatus()) {
                            return;
                        }
                    }
                    // Messages come from the shared pool, and every field the handler reads is set
                    // before sending.
                    Message message = Message.obtain();
                    message.arg1 = iEvent;
                    // A downloaded row sends its key under DOWNLOADDONE, and every other row sends
                    // its DownloadInfo under DOWNLOAD, which onHandleMessage casts back.
                    if (iEvent == 100) {
                        message.obj = ViewHolder.this.data.getKey();
                        message.what = MX_USER_MESSAGE_DOWNLOADDONE;

                    } else {
                        message.obj = ViewHolder.this.data;
                        message.what = MX_USER_MESSAGE_DOWNLOAD;
                    }
                    sendMessage(message);
                }
            });
        }
    }

    /**
     * Kept in a field so setListener can replace an earlier registration and onDestroy can remove
     * it.
     */
    private IF_Download.DBListener dbListener;

    private void setListener() {
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // getGroupType returns 1 (TYPE_SINGLE) for groups with exactly one child.
                int currenttype = myAdapter.getGroupType(groupPosition);
                Log.e("currenttype--", currenttype + "--" + groupPosition);
                // Single-child groups are forced to stay collapsed, since their only item is
                // already shown in the group row.
                if (currenttype == 1) { //单组  不展开，还原 collapseGroup
                    listView.collapseGroup(groupPosition);
                } else {   //多组
                    // 判断组是展开还是打开
                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroup(groupPosition);
                    } else {
                        // 展开被选的group
                        listView.expandGroup(groupPosition);
                        // 设置被选中的group置于顶端
                        listView.requestFocusFromTouch();
                        // A fixed threshold, not read from the list. Groups before position 8 are
                        // only smooth-scrolled. Later groups first jump with setSelection and then
                        // smooth-scroll, so the target position is already close.
                        int firstVisiblePosition = 8;
                        if (groupPosition < firstVisiblePosition) {
                            listView.smoothScrollToPosition(groupPosition + 1);
                        } else {
                            listView.setSelection(groupPosition + 1);
                            listView.smoothScrollToPosition(groupPosition + 1);
                        }
                        listView.clearFocus();
                    }
                }
                // Returning true consumes the click, so the list's own expand toggle does not run
                // on top of the explicit expand and collapse above.
                return true;
            }
        });

        // Removes any listener from an earlier setListener call, so the engine never holds two
        // listeners for this fragment.
        if (dbListener != null) {
            IF_Download.INSTANCE.RemoveListener(dbListener);
        }
        dbListener = new IF_Download.DBListener();
        // Nothing is done on completion here; the list changes only through the other callbacks or
        // a reload.
        dbListener.setOnDownloadDone(new IF_Download.OnDownloadDone() {
            @Override
            public void Callback(IF_Download.DBInfo downloadInfo) {
            }
        });

        dbListener.setOnError(new IF_Download.OnError() {
            @Override
            public void Callback(String error) {
                Log.d(TAG, "setOnError --> " + error);
                Message message = Message.obtain();
                // The error text travels in message.obj and is read as a string by the
                // MX_USER_MESSAGE_ERROR case.
                message.obj = new String(error);
                message.what = MX_USER_MESSAGE_ERROR;
                sendMessage(message);
            }
        });

        // Any engine update reloads the whole list instead of changing single rows.
        dbListener.setOnUpdate(new IF_Download.OnUpdate() {
            @Override
            public void Callback() {
                Log.d(TAG, "setOnUpdate");
                sendEmptyMessage(MX_USER_MESSAGE_GETDATA);
            }
        });

        dbListener.setOnConfigUpdateErrorr(new IF_Download.OnConfigUpdateErrorr() {
            @Override
            public void Callback(String err_describe) {
                Log.d(TAG, "setOnConfigUpdateErrorr");
                Message message = Message.obtain();
                message.obj = new String(err_describe);
                // Handled by MX_USER_MESSAGE_UPDATA_ERROR, which only shows and logs the text and
                // does not reload the list.
                message.what = MX_USER_MESSAGE_UPDATA_ERROR;
                sendMessage(message);
            }
        });

        // Registered only after every callback is set, so no event arrives while the listener is
        // incomplete.
        IF_Download.INSTANCE.AddListener(dbListener);
    }


    private List<DBGroupInfo> getDownloadInfo() {
        byte[] buff = new byte[20];
        IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(buff);

        PointerByReference pointerByReference = new PointerByReference();
        IntByReference rec_count = new IntByReference();
        IntByReference group_count = new IntByReference();

        // The engine fills the pointer with a native record list, plus the record and group
        // counts. A return value of 0 means success.
        int iRet = IF_Download.INSTANCE.GetDBInfoList(1, 1, pointerByReference, rec_count, group_count);
        Log.d(TAG, iRet + " " + rec_count.getValue() + " " + group_count.getValue());
        List<DBGroupInfo> dbinfo = null;
        if (iRet == 0) {
            // The groups are built from the native memory first; only then is the native list
            // released with DestoryDBInfoList.
            dbinfo = DBGroupInfo.getDBGroupInfoList(pointerByReference.getValue(), rec_count.getValue());
            IF_Download.INSTANCE.DestoryDBInfoList(pointerByReference);
        } else {
            // A failure returns null, which MyAdapter.setData ignores, so the list keeps its old
            // rows.
            return null;
        }
        return dbinfo;
    }

    // 获取网络状态
    public boolean getNetStatus(){
        // Returns false only on a mobile connection while the "download only in Wi-Fi" option is
        // on. Every other network status, including Wi-Fi, returns true.
        boolean network_status = true;
        if (IF_Net.INSTANCE.NET_GetNetWorkStatus() == IF_Net.NET_NETWORK_STATUS_EN.NET_NETWORK_STATUS_MOBILE) {
            if (RouteGuide.getInstance().PIF_GetOnlyInWIFIModeDownloadOption()) {
                network_status = false;
                Toast.makeText(getActivity(), getString(MResource.getStringId(app, "download_nowifi")), Toast.LENGTH_LONG).show();
            }
        }
        return network_status;
    }

    boolean isUsedRegion(String key) {
        byte[] buff = new byte[10];
        IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(buff);
        // trim strips the zero bytes left in the unused part of the buffer, so a key followed by
        // NUL padding still compares equal.
        String region_no = new String(buff).trim();

        if (key.equals(region_no)) {
            return true;
        }
        return false;
    }

    // 初始化区域名称表
    private void initmap() {

        // Maps region keys to display names.
        map = new HashMap<String, String>();
        map.put("840001", "美国临太平洋西部数据");
        map.put("840002", "美国东北部数据");
        map.put("840003", "美国西南部数据");
        map.put("840004", "美国中西部数据");
        map.put("840005", "美国东南部数据");
        map.put("840006", "美国西部数据");
        map.put("840007", "美国太平洋数据");
        map.put("840008", "美国夏威夷数据");
        map.put("840009", "美国中东部数据");
    }


    //将带单位(KB/MB/GB)的大小字符串转换为字节数
    private long getChangeRomSize(String shuzi) {
        // The last two characters are taken as the unit and the rest as the number, so a value
        // like "512 MB" gives unit "MB" and number "512", which is 512 * 1024 * 1024 = 536870912
        // bytes. Both cuts use the length of the argument itself.
        String romsize = shuzi.substring(shuzi.length() - 2, shuzi.length());
        // A comma decimal separator is turned into a dot so that, for example, "1,5 GB" parses as
        // 1.5 and gives 1610612736 bytes. A number Double.parseDouble cannot read throws
        // NumberFormatException.
        String sup = shuzi.substring(0, shuzi.length() - 2).trim().replace(',', '.');
        long size = (long) 0;
        // This unscaled value is kept for any unit other than KB, MB or GB. For example, "512 B"
        // has the unit " B" and yields 512.
        size = (long) (Math.round(Double.parseDouble(sup)));
        if (romsize.equals("KB")) {
            size = (long) (Math.round((Double.parseDouble(sup)) * 1024));
        } else if (romsize.equals("MB")) {
            size = (long) (Math.round((Double.parseDouble(sup)) * 1024 * 1024));
        } else if (romsize.equals("GB")) {
            size = (long) (Math.round((Double.parseDouble(sup)) * 1024 * 1024 * 1024));
        }
        return size;
    }

    // 存储路径总空间
    @SuppressWarnings("deprecation")
    private String getRomTotalSize() {
        // The total is block size times block count, returned as a display string.
        StatFs stat = new StatFs(Common.getInstance().getStoragePath(app));
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        Log.e("tcp", Formatter.formatFileSize(getActivity(), blockSize
                * totalBlocks) + "");
        return Formatter.formatFileSize(getActivity(), blockSize * totalBlocks);
    }

    // 存储路径可用空间
    @SuppressWarnings("deprecation")
    private String getRomAvailableSize() {
        String path = Common.getInstance().getStoragePath(app);
        // Only the blocks available to the app are counted. The formatted string returned here is
        // what getChangeRomSize parses back into bytes.
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        Log.e("tcp", Formatter.formatFileSize(getActivity(), blockSize * availableBlocks) + "");
        return Formatter.formatFileSize(getActivity(), blockSize * availableBlocks);
    }

    public static int dip2px(Context context, float dipValue) {
        // Pixels are dips times the screen density, rounded by adding 0.5 before truncating. For
        // example, 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}

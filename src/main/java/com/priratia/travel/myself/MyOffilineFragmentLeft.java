/*
 * Lists downloaded region data in an expandable list grouped by group number, and turns taps and
 * long presses on rows into download, update, delete, cancel and region-switch requests. Data
 * flows from IF_Download.GetDBInfoList through getDownloadInfo into MyAdapter whenever the
 * fragment resumes or the download listener reports an update. Row clicks build Message objects
 * that pass through the fragment's handler to onHandleMessage. The native calls for delete, switch
 * and update cancel run on EditDB threads that share one lock. Free storage is read as formatted
 * text and parsed back to bytes before each size check, and isUsedRegion compares a row key with
 * the last region that IF_SysDirector recorded.
 */
package com.priratia.travel.myself;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_Download;
import com.priratia.travel.Engine.Interface.IF_Net;
import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.base.BaseFragment;
import com.priratia.travel.log.Log;
import com.priratia.travel.myself.downloadbean.DBGroupInfo;
import com.priratia.travel.myself.downloadbean.DownloadInfo;
import com.priratia.travel.ui.ButtonLayout;
import com.priratia.travel.ui.MyExitDialog;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MyOffilineFragmentLeft extends BaseFragment {
    public static final String TAG = "MyOffilineFragmentLeft";
    private ExpandableListView listView;
    private MyAdapter myAdapter;
    private IF_Download.DBListener dbListener;
    private LayoutInflater t_inflater;
    private MyExitDialog myExitDialog;
    private Toast toast;
    private TextView tv;
    /**
     * Row picked by the most recent long press; the confirm button of the dialog reads this field
     * when pressed, so a newer long press changes which row it acts on.
     */
    private DownloadInfo downloadInfo_delete;
    private String title;
    /**
     * Codes posted to this fragment's own handler and dispatched in onHandleMessage; ACTION
     * carries the row's iEvent in arg1, and SWITCH carries a key String in obj rather than a
     * DownloadInfo.
     */
    public static final int MX_USER_MESSAGE_GETDATA = 50001;
    public static final int MX_USER_MESSAGE_DOWNLOADDONE = 50002;
    public static final int MX_USER_MESSAGE_ERROR = 50003;
    public static final int MX_USER_MESSAGE_ACTION = 50004;
    public static final int MX_USER_MESSAGE_DELETE = 50005;
    public static final int MX_USER_MESSAGE_SWITCH = 50006;
    public static final int MX_USER_MESSAGE_CALCELUPDATE = 50007;

    /**
     * Shared by every EditDB thread, so delete, switch and cancel work runs one request at a time,
     * in whatever order the threads acquire the lock.
     */
    Lock lock = new ReentrantLock();

    /**
     * Builds the list view, attaches a context-bound adapter that inflates rows with the given
     * inflater, and registers the click and download listeners; the inflater is also kept for the
     * low-space toasts.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, container, "myself_download_managelist");
        t_inflater = inflater;
        listView = (ExpandableListView) findViewById(MResource.getId(app, "download_list"));
        myAdapter = new MyAdapter(app);
        myAdapter.setmInflater(inflater);
        listView.setGroupIndicator(null);
        listView.setAdapter(myAdapter);
        setListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Posts GETDATA so the list is reloaded from the download engine each time the fragment comes
     * back to the foreground.
     */
    @Override
    public void onResume() {
        sendEmptyMessage(MX_USER_MESSAGE_GETDATA);
        super.onResume();
    }

    /**
     * Unregisters the listener added in setListener so the download engine stops calling into this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        IF_Download.INSTANCE.RemoveListener(dbListener);
        super.onDestroy();
    }

    /**
     * Runs on the fragment's handler; list refreshes, toasts and dialogs happen here, while
     * long-running engine calls are passed to EditDB threads.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case MX_USER_MESSAGE_GETDATA: {
                // If the engine call fails, getDownloadInfo returns null and setData ignores it,
                // so the previous rows stay on screen.
                myAdapter.setData(getDownloadInfo());
                // Every group is expanded after each reload; together with the group click
                // listener that returns true, groups stay open.
                for (int i = 0; i < myAdapter.getGroupCount(); i++) {
                    listView.expandGroup(i);
                }
                myAdapter.notifyDataSetChanged();
                break;
            }
            case MX_USER_MESSAGE_ERROR: {
                Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_LONG).show();
                Log.d(TAG, "download error log -> " + msg.obj.toString());
                break;
            }
            case MX_USER_MESSAGE_ACTION: {
                DownloadInfo downloadInfo = (DownloadInfo) (msg.obj);
                // Only arg1 0 gets the space check. For example, with 1,288,490,189 free bytes
                // (text "1.20 GB") and a 2,000,000,000 byte item, the toast shows and the break
                // skips ActionTo.
                if (msg.arg1 == 0 && downloadInfo.getSize() > getChangeRomSize(getRomAvailableSize())) {
                    WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    View toastRoot = t_inflater.inflate(MResource.getLayoutId(app, "my_toast"), null);
                    toast = new Toast(getActivity().getApplicationContext());
                    LinearLayout layout = (LinearLayout) toastRoot.findViewById(MResource.getId(app, "lin_toast"));
                    layout.getLayoutParams().width = width;
                    layout.setBackgroundColor(MResource.getColorId(app, "common_msg_pink"));
                    toast.setView(toastRoot);
                    tv = (TextView) toastRoot.findViewById(MResource.getId(app, "TextViewInfo"));
                    tv.setText(getString(MResource.getStringId(app, "myself_offiline_toast")));
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.show();
                    break;
                } else if (msg.arg1 == 0 && (getChangeRomSize(getRomAvailableSize()) - downloadInfo.getSize() < 2000000)) {

                }
                // Passes the row's iEvent value straight through as the action code for this key.
                IF_Download.INSTANCE.ActionTo(downloadInfo.getKey(), msg.arg1);
                break;
            }

            case MX_USER_MESSAGE_DELETE: {
                // If the region being deleted is the current one, the current region is cleared
                // before ActionTo with code 3, then the list is reloaded.
                new EditDB(((DownloadInfo) (msg.obj)).getKey(), new Callback() {
                    @Override
                    public void run(String key) {
                        // Messages 1 and 2 have no case here, so they fall to the base class
                        // handler through the default branch.
                        sendEmptyMessage(1);
                        if (isUsedRegion(key)) {
                            IF_SysDirector.INSTANCE.PIF_SwitchBDB("");
                            IF_SysDirector.INSTANCE.PIF_iSetLastRegionInfo("");
                        }
                        IF_Download.INSTANCE.ActionTo(key, 3);
                        sendEmptyMessage(2);

                        sendEmptyMessage(MX_USER_MESSAGE_GETDATA);
                    }
                }).start();
                break;
            }
            // Switches only when the key is not already current; an already loaded database is
            // cleared first, then the last-region record is set before SwitchBDB and the view is
            // re-attached.
            case MX_USER_MESSAGE_SWITCH: {
                new EditDB((String) msg.obj, new Callback() {
                    @Override
                    public void run(String key) {
                        sendEmptyMessage(1);
                        if (!isUsedRegion(key)) {
                            if (IF_SysDirector.INSTANCE.PIF_GetIsLoadDB() != 0) {
                                IF_SysDirector.INSTANCE.PIF_SwitchBDB("");
                                IF_SysDirector.INSTANCE.PIF_iSetLastRegionInfo("");
                            }
                            IF_SysDirector.INSTANCE.PIF_iSetLastRegionInfo(key);
                            IF_SysDirector.INSTANCE.PIF_SwitchBDB(key);
                            ShowView.getInstance().PIF_VIEW_AttachView();
                        }
                        sendEmptyMessage(2);
                    }
                }).start();
                break;
            }
            // Cancels an update for rows with status 6 or 7, as chosen in the long-press handler,
            // by calling ActionTo with code 4 on an EditDB thread.
            case MX_USER_MESSAGE_CALCELUPDATE:
                new EditDB(((DownloadInfo) (msg.obj)).getKey(), new Callback() {
                    @Override
                    public void run(String key) {
                        sendEmptyMessage(1);
                        IF_Download.INSTANCE.ActionTo(key, 4);
                        sendEmptyMessage(2);
                    }
                }).start();
                break;
            // Unlisted codes, including 0 from a click with iEvent 100 and the 1 and 2 posted by
            // EditDB callbacks, go to BaseFragment.
            default:
                super.onHandleMessage(msg);
        }
    }

    /**
     * Lets the long-press handler tell group rows from child rows through the view tag, since both
     * kinds of holder are stored there.
     */
    public interface Holder {
        int VIEWTYPE_GROUP = 0;
        int VIEWTYPE_CHILD = 1;

        int getViewType();
    }

    /**
     * Removes any earlier dbListener before creating a new one, so repeated view creation does not
     * leave several listeners registered with IF_Download.
     */
    private void setListener() {
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so tapping a group header never collapses it.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // iEvent 100 is set by ViewHolder.setData for status 4 and 5; only those rows
                // request a switch, and only when they are not already the current region.
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                if (viewHolder.iEvent == 100) {
                    if (!isUsedRegion(viewHolder.data.getKey())) {
                        Message message = Message.obtain();
                        message.what = MX_USER_MESSAGE_SWITCH;
                        message.obj = viewHolder.data.getKey();
                        sendMessage(message);
                    }
                }
                return false;
            }
        });
        // Returns true for every row so the long press is always consumed; group rows only reach
        // this point and do nothing.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Holder holder = (Holder) view.getTag();
                if (holder.getViewType() == Holder.VIEWTYPE_CHILD) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    downloadInfo_delete = viewHolder.data;
                    // Status 6 or 7 rows get the cancel-update dialog; any other status gets the
                    // delete dialog.
                    if (viewHolder.data.getStatus() == 6 || viewHolder.data.getStatus() == 7) {
                        myExitDialog = new MyExitDialog(getActivity(), getString(MResource.getStringId(app, "download_msg3")), getString(MResource.getStringId(app, "ok_label")), getString(MResource.getStringId(app, "not_label")), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = Message.obtain();
                                message.what = MX_USER_MESSAGE_CALCELUPDATE;
                                message.obj = downloadInfo_delete;
                                sendMessage(message);
                                myExitDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myExitDialog.dismiss();
                            }
                        });
                        myExitDialog.show();

                    } else {
                        myExitDialog = new MyExitDialog(getActivity(), getString(MResource.getStringId(app, "download_msg2")), getString(MResource.getStringId(app, "ok_label")), getString(MResource.getStringId(app, "not_label")), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = Message.obtain();
                                message.what = MX_USER_MESSAGE_DELETE;
                                message.obj = downloadInfo_delete;
                                sendMessage(message);
                                myExitDialog.dismiss();

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myExitDialog.dismiss();
                            }
                        });
                        myExitDialog.show();
                    }
                }
                return true;
            }
        });


        if (dbListener != null) {
            IF_Download.INSTANCE.RemoveListener(dbListener);
        }
        dbListener = new IF_Download.DBListener();
        dbListener.setOnDownloadDone(new IF_Download.OnDownloadDone() {
            @Override
            public void Callback(IF_Download.DBInfo downloadInfo) {

            }
        });
        // Engine errors are posted to the handler as text so the toast is shown from
        // onHandleMessage.
        dbListener.setOnError(new IF_Download.OnError() {
            @Override
            public void Callback(String error) {
                Log.d(TAG, "setOnError --> " + error);
                Message message = Message.obtain();
                message.obj = new String(error);
                message.what = MX_USER_MESSAGE_ERROR;
                sendMessage(message);
            }
        });
        // Any engine update reloads the whole list rather than patching a single row.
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
                message.what = MX_USER_MESSAGE_ERROR;
                sendMessage(message);
            }
        });
        IF_Download.INSTANCE.AddListener(dbListener);
    }

    /**
     * 获取下载的地图信息
     */
    private List<DBGroupInfo> getDownloadInfo() {
        //获取地图信息
        PointerByReference pointerByReference = new PointerByReference();
        // Out parameters filled by the native call: the record count and the group count; only
        // rec_count is used to read the list.
        IntByReference rec_count = new IntByReference();
        IntByReference group_count = new IntByReference();
        //获取信息列表 0:成功
        int iRet = IF_Download.INSTANCE.GetDBInfoList(0, 3, pointerByReference, rec_count, group_count);
        Log.d(TAG, "" + iRet + " " + rec_count.getValue() + " " + group_count.getValue());
        List<DBGroupInfo> list = null;
        if (iRet == 0) {
            list = DBGroupInfo.getDBGroupInfoList(pointerByReference.getValue(), rec_count.getValue());
            List<DBGroupInfo> list2 = new ArrayList<DBGroupInfo>();
            for (DBGroupInfo rec : list) {
                // Group 0 is dropped here, so only groups with a nonzero number reach the adapter.
                if (rec.getGroup_no() != 0) {
                    list2.add(rec);
                }
            }
            // The native list is handed back to the engine after the filtering loop has read it.
            IF_Download.INSTANCE.DestoryDBInfoList(pointerByReference);
            // Sorts ascending by group number, giving group 1 before group 2.
            Collections.sort(list2, new Comparator<DBGroupInfo>() {
                @Override
                public int compare(DBGroupInfo o1, DBGroupInfo o2) {
                    return (o1.getGroup_no() - o2.getGroup_no());
                }
            });
            list = list2;
        }
        return list;
    }

    /**
     * Returns false, with a toast, only when the device is on mobile data and the Wi-Fi-only
     * download option is on; any other network state returns true.
     */
    public boolean getNetStatus() {
        boolean network_status = true;
        if (IF_Net.INSTANCE.NET_GetNetWorkStatus() == IF_Net.NET_NETWORK_STATUS_EN.NET_NETWORK_STATUS_MOBILE) {
            if (RouteGuide.getInstance().PIF_GetOnlyInWIFIModeDownloadOption()) {
                network_status = false;
                Toast.makeText(getActivity(), getString(MResource.getStringId(app, "download_nowifi")), Toast.LENGTH_SHORT).show();
            }
        }
        return network_status;
    }

    /**
     * Binds one child row to its DownloadInfo and turns taps on the status button or the update
     * label into messages; iEvent, chosen from the status, decides what a tap asks for.
     */
    public final class ViewHolder implements Holder, View.OnClickListener {
        public TextView titleName;
        public TextView iv_download_update;//状态 更新
        public View lineView;
        private TextView size;
        private ButtonLayout status;
        public DownloadInfo data;
        private ImageView complete;
        public int iEvent = 0;

        public void setData(DownloadInfo downloadInfo) {
            data = downloadInfo;
            titleName.setText(data.getName());
            // Integer division by 1024 runs first, then float division: 1,536,000 bytes becomes
            // 1500, then 1.46, and is shown as "1.5MB".
            String str_size = String.format("%.1fMB", data.getSize() / 1024L / 1024.0F);
            size.setText(str_size);
            // The check mark shows only on the row whose key matches the stored last region.
            if (isUsedRegion(data.getKey())) {
                complete.setVisibility(View.VISIBLE);
            } else {
                complete.setVisibility(View.INVISIBLE);
            }

            // Status picks the widgets and iEvent: 1 sets 0, 2 and 7 set 2, 3 and 6 set 1, and 4
            // and 5 set 100; any other status keeps the iEvent left from the previous binding of a
            // recycled holder.
            switch (data.getStatus()) {
                case 1:
                    status.clearAnimation();
                    status.setVisibility(View.INVISIBLE);
                    iEvent = 0;
                    iv_download_update.setVisibility(View.VISIBLE);
                    iv_download_update.setText("更新");
                    break;
                case 2:
                    status.setVisibility(View.VISIBLE);
                    status.cusView.setupprogress(data.getDownload_process_percent());
                    iv_download_update.setVisibility(View.INVISIBLE);
                    status.stop();
                    iEvent = 2;
                    break;
                case 3:
                    iEvent = 1;
                    iv_download_update.setVisibility(View.INVISIBLE);
                    status.setVisibility(View.VISIBLE);
                    status.cusView.setupprogress(data.getDownload_process_percent());
                    status.animation();
                    break;
                case 4:
                    status.clearAnimation();
                    status.setVisibility(View.INVISIBLE);
                    iv_download_update.setVisibility(View.VISIBLE);
                    iv_download_update.setBackgroundResource(MResource.getColorId(app, "white"));
                    iv_download_update.setText("等待中");
                    iEvent = 100;
                    break;
                case 5:
                    status.clearAnimation();
                    status.setVisibility(View.INVISIBLE);
                    iv_download_update.setVisibility(View.INVISIBLE);
                    iEvent = 100;
                    break;
                case 6:
                    iEvent = 1;
                    status.clearAnimation();
                    status.setVisibility(View.INVISIBLE);
                    iv_download_update.setVisibility(View.VISIBLE);
                    iv_download_update.setBackgroundResource(MResource.getColorId(app, "white"));
                    iv_download_update.setText("更新中");
                    iv_download_update.setClickable(false);
                    break;
                case 7:
                    iEvent = 2;
                    status.clearAnimation();
                    status.setVisibility(View.INVISIBLE);
                    iv_download_update.setVisibility(View.VISIBLE);
                    iv_download_update.setBackgroundResource(MResource.getColorId(app, "white"));
                    iv_download_update.setText("更新暂停");
                    iv_download_update.setClickable(false);
                    break;
                default:
                    break;
            }
            // Listeners are set again on each bind so a recycled view always reports to the holder
            // that owns the current data.
            status.setOnClickListener(this);
            iv_download_update.setOnClickListener(this);
        }

        @Override
        public int getViewType() {
            return Holder.VIEWTYPE_CHILD;
        }

        @Override
        public void onClick(View v) {
            // Only iEvent 0 and 2 require the network check; a false result drops the tap without
            // sending anything.
            if (iEvent == 0 || iEvent == 2) {
                boolean network_status = getNetStatus();
                if (!network_status) {
                    return;
                }
            }
            Message message = Message.obtain();
            message.arg1 = iEvent;
            // The space check applies only to the update label, not to the status button.
            if (v.getId() == MResource.getId(getContext(), "iv_download_update")) {
                long spaceLeft = getChangeRomSize(getRomAvailableSize()) - data.getSize();
                // Zero or negative space left shows a toast and stops; for example, 500,000,000
                // free bytes against a 600,000,000 byte item stops here.
                if (getChangeRomSize(getRomAvailableSize()) - data.getSize() <= 0) {
                    WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    View toastRoot = t_inflater.inflate(MResource.getLayoutId(app, "my_toast"), null);
                    toast = new Toast(getActivity().getApplicationContext());
                    LinearLayout layout = (LinearLayout) toastRoot.findViewById(MResource.getId(app, "lin_toast"));
                    layout.getLayoutParams().width = width;
                    layout.setBackgroundColor(MResource.getColorId(app, "common_msg_pink"));
                    toast.setView(toastRoot);
                    tv = (TextView) toastRoot.findViewById(MResource.getId(app, "TextViewInfo"));
                    tv.setText(getString(MResource.getStringId(app, "myself_update_toast")));
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.show();
                    return;
                } else if (spaceLeft < 2 * 1048576) {
                    // Captured at tap time so the dialog deletes this row even if the holder is
                    // rebound to other data before the user answers.
                    final DownloadInfo tappedInfo = data;
                    myExitDialog = new MyExitDialog(getActivity(), getString(MResource.getStringId(app, "update_delete")), getString(MResource.getStringId(app, "ok_label")), getString(MResource.getStringId(app, "not_label")), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = Message.obtain();
                            message.what = MX_USER_MESSAGE_DELETE;
                            message.obj = tappedInfo;
                            sendMessage(message);
                            myExitDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myExitDialog.dismiss();
                        }
                    });
                    myExitDialog.show();
                }
            }

            // For iEvent 100 no code or row is set, so the message goes out with what 0 and is
            // handled by the default branch.
            if (iEvent != 100) {
                message.obj = data;
                message.what = MX_USER_MESSAGE_ACTION;
            }
            sendMessage(message);
        }
    }

    /*
    * 父分类
    */
    public final class GroupViewHolder implements Holder {
        public View view;
        public TextView groupname;

        /**
         * Numbers other than 0, 1 and 2 leave the label unchanged, so a recycled header keeps its
         * previous text.
         */
        public void setData(int group_no) {
            if (group_no == 0) {
                groupname.setText("未下载");
            } else if (group_no == 1) {
                groupname.setText("正在下载");
            } else if (group_no == 2) {
                groupname.setText("下载完成");
            }
        }

        @Override
        public int getViewType() {
            return Holder.VIEWTYPE_GROUP;
        }
    }

    /**
     * Holds the grouped rows in its own list, which setData refills in place, and builds group and
     * child rows with their holders stored as view tags.
     */
    class MyAdapter extends BaseExpandableListAdapter {
        private List<DBGroupInfo> data;
        private LayoutInflater mInflater;
        private Context context;

        public MyAdapter() {
            data = new ArrayList<DBGroupInfo>();
        }

        public MyAdapter(Context context) {
            this.context = context;
            data = new ArrayList<DBGroupInfo>();
        }

        public List<DBGroupInfo> getData() {
            return data;
        }

        /**
         * A null argument is ignored, keeping the old contents; a non-null one replaces them
         * completely.
         */
        public void setData(List<DBGroupInfo> data) {
            if (data != null) {
                this.data.clear();
                this.data.addAll(data);
            }
        }

        public void setmInflater(LayoutInflater mInflater) {
            this.mInflater = mInflater;
        }

        @Override
        public int getGroupCount() {
            return data != null ? data.size() : 0;
        }

        /**
         * Besides counting children, writes "Select" into the SelectPage preferences: 0 when any
         * groups are loaded, 1 when there are none.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            int count = 0;
            if (data != null && data.size() > 0) {
                SharedPreferences sharedata = getActivity().getSharedPreferences("SelectPage", 0);
                SharedPreferences.Editor editor = sharedata.edit();
                editor.putInt("Select", 0);
                editor.commit();
                count = data.get(groupPosition).getDb_list().size();
            } else {
                SharedPreferences sharedata = getActivity().getSharedPreferences("SelectPage", 0);
                SharedPreferences.Editor editor = sharedata.edit();
                editor.putInt("Select", 1);
                editor.commit();
            }
            return count;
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

        /**
         * Uses the child's group number as its id, so children of one group share an id;
         * hasStableIds returns false.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return data.get(groupPosition).getDb_list().get(childPosition).getGroup_no();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {

            GroupViewHolder holder;
            // New views are inflated without a parent and get a fresh holder; recycled views reuse
            // the holder saved in their tag.
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = mInflater.inflate(MResource.getLayoutId(context, "myself_download_map_groupview"), null);
                holder.groupname = (TextView) convertView.findViewById(MResource.getId(context, "tv_download"));
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            holder.setData(data.get(groupPosition).getGroup_no());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
            // The row is bound on every call, whether the view is new or recycled, so all widget
            // state comes from setData.
            DownloadInfo downloadInfo = data.get(groupPosition).getDb_list().get(childPosition);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(MResource.getLayoutId(context, "myself_download_map_childrenview"), null);

                holder.titleName = (TextView) convertView.findViewById(MResource.getId(context, "tv_offline_name"));
                holder.size = (TextView) convertView.findViewById(MResource.getId(context, "myself_offline_content"));
                holder.status = (ButtonLayout) convertView.findViewById(MResource.getId(context, "img_download_state"));
                holder.complete = (ImageView) convertView.findViewById(MResource.getId(context, "img_complete"));
                holder.iv_download_update = (TextView) convertView.findViewById(MResource.getId(context, "iv_download_update"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.setData(downloadInfo);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Work run on an EditDB thread while the fragment's lock is held, with the row key it applies
     * to.
     */
    interface Callback {
        void run(String key);
    }

    /**
     * Runs one callback on a new thread while holding the shared lock, so requests started quickly
     * one after another do not overlap; a null callback just takes and releases the lock.
     */
    class EditDB extends Thread {
        private String key;
        Callback callback;

        public EditDB(String key, Callback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void run() {
            super.run();
            lock.lock();
            if (callback != null) callback.run(key);
            lock.unlock();
        }
    }

    /**
     * 格式化获取到Rom的大小 得到以字节为单位的值
     */
    private long getChangeRomSize(String romSize) {
        // Splits off the last two characters as the unit and turns a decimal comma into a point;
        // "1,50 GB" gives "1.50 " and 1.5 × 1024³ = 1,610,612,736, and parseDouble ignores the
        // trailing space.
        String size = romSize.substring(romSize.length() - 2, romSize.length());
        String start_size = romSize.substring(0, romSize.length() - 2).replace(',', '.');
        long useSize;
        useSize = Math.round(Double.parseDouble(start_size));
        // A unit other than KB, MB or GB keeps the bare number, so "900 B" gives 900.
        if (size.equals("KB")) {
            useSize = Math.round(Double.parseDouble(start_size) * 1024);
        } else if (size.equals("MB")) {
            useSize = Math.round(Double.parseDouble(start_size) * 1024 * 1024);
        } else if (size.equals("GB")) {
            useSize = Math.round(Double.parseDouble(start_size) * 1024 * 1024 * 1024);
        }
        return useSize;
    }

    /**
     * Free bytes are block size times available blocks on the app's storage path, returned as
     * formatted text, so later comparisons use the rounded figure that text shows.
     */
    private String getRomAvailableSize() {
        StatFs stat = new StatFs(Common.getInstance().getStoragePath(app));
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        Log.e("tcp", Formatter.formatFileSize(getActivity(), blockSize * availableBlocks) + "");
        return Formatter.formatFileSize(getActivity(), blockSize * availableBlocks);
    }

    /**
     * Reads the last region into a ten-byte buffer; trim drops trailing NUL padding and spaces
     * before the key is compared.
     */
    boolean isUsedRegion(String key) {
        byte[] buff = new byte[10];
        IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(buff);
        return (key.equals(new String(buff).trim()));
    }
}

/*
 * Shows the user's saved memo points from EDBUserdata in a ListView, with a footer row that clears
 * them all after a confirmation dialog. onCreateView builds the list and adapter, and onResume
 * re-reads the points each time the fragment is shown, showing the footer only when points exist.
 * A tap hands listMark to BaseDoc and opens MapOpen at that index. A long press confirms deletion
 * and posts MESSAGE_DELETE, whose handler deletes the point in storage and from listMark. Each
 * row's guide icon replaces all route destinations with that point and starts route calculation.
 */
package com.priratia.travel.search;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.MResource;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routecalculate.mode.DestEditPoint;
import com.priratia.travel.base.BaseFragment;
import com.priratia.travel.log.Log;
import com.priratia.travel.map.MapOpen;
import com.priratia.travel.ui.MyExitDialog;

import java.util.ArrayList;
import java.util.List;

public class MySearchCollectFragment extends BaseFragment  implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

    /**
     * Byte flags passed to the boolean-like DestEditPoint setters in the guide icon handler.
     */
    private static final byte TRUE = 1;
    private static final byte FALSE = 0;
    private static final String TAG = "MySearchCollectFragment";
    private ListView listView;
    private TextView tv_delete;
    private CollectAdapter collectAdapter;
    private List<UserMark> listMark;
    private View footerView;
    private MyExitDialog myExitDialog;
    /**
     * Row index of the pending long-press deletion, kept in a field so the confirm listener, which
     * runs later, reads the row chosen when the dialog opened.
     */
    private int location;
    private static final int MESSAGE_DELETE = 50001;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // footerView is inflated before getData runs because getData may hide it. The footer is
        // added before setAdapter, which older ListView versions require.
        setContentView(inflater, container, "map_search_collect");
        listView = (ListView) findViewById(MResource.getId(app, "list_search_collectlist"));
        footerView = inflater.inflate(MResource.getLayoutId(app, "map_search_history_footer"), null,false);
        tv_delete = (TextView)footerView.findViewById(MResource.getId(app, "h_title"));
        tv_delete.setText("清空全部收藏点");
        listView.addFooterView(footerView);
        collectAdapter = new CollectAdapter(app);
        collectAdapter.setmData(getData());
        listView.setAdapter(collectAdapter);
        collectAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        setListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume(){
        // Re-reading here picks up points added or removed while the fragment was hidden, and the
        // footer follows the result: for example, zero points hides the clear-all row.
        listMark = getData();
        if(listMark.size()>0){
            footerView.setVisibility(View.VISIBLE);
        }else{
            footerView.setVisibility(View.GONE);
        }
        collectAdapter.setmData(listMark);
        collectAdapter.notifyDataSetChanged();
        super.onResume();
    }
    /**
     * Rebuilds the memo point list in storage, then reads count entries starting at index 0. With
     * zero points it hides the footer and returns a new empty list without touching listMark.
     * Otherwise it also stores the result in listMark, which taps and deletes index into.
     */
    private List<UserMark> getData() {
        Log.d(TAG, "getData ------");
        EDBUserdata.getInstance().PIF_UD_MakeMemoPointList();
        List<UserMark> list = new ArrayList<UserMark>();
        int count = EDBUserdata.getInstance().PIF_UD_GetMemoPointCount();
        if(count ==0){
            footerView.setVisibility(View.GONE);
            return list;
        }else{
            listMark = EDBUserdata.getInstance().PIF_UD_GetMemoPointList(0, count);
            return listMark;
        }
    }

    private void setListener(){
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes every memo point and reloads through getData. With the count
                // now zero, getData returns an empty list and the footer is hidden; cancelling
                // only closes the dialog.
                myExitDialog = new MyExitDialog(getActivity(), getString(MResource.getStringId(app, "remove_collect")), getString(MResource.getStringId(app, "remove_history_yes")),
                        getString(MResource.getStringId(app, "remove_history_no")), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myExitDialog.dismiss();
                        EDBUserdata.getInstance().PIF_UD_DeleteAllMemoPoint();
                        collectAdapter.setmData(getData());
                        collectAdapter.notifyDataSetChanged();
                        footerView.setVisibility(View.GONE);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myExitDialog.dismiss();
                    }
                });
                myExitDialog.show();
            }
        });
    }

    /**
     *Item的点击事件控制Activity的跳转事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(TAG, "onItemClick Click");
        // The footer counts as the last adapter item, so with 3 points getCount is 4. Positions 0
        // to 2 open the map, and position 3, the footer, is ignored here because it has its own
        // click listener.
        if (position < parent.getCount() - 1) {//排除脚布局
            // The whole list goes through BaseDoc, and only the index and pageType 1 travel in the
            // Intent.
            BaseDoc.getInstance().putObject("listMark", listMark);
            Intent intent = new Intent(getActivity(), MapOpen.class);
            intent.putExtra("index", position);
            intent.putExtra("pageType", 1);
            startActivity(intent);
            Log.d(TAG, "onItemClick end");
        }

    }

    /**
     * Item的长按删除事件
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Same footer exclusion as onItemClick. The method returns true even for the footer, so
        // the long press is consumed and no click follows it.
        if (position < parent.getCount() - 1) {
            location = position;
            myExitDialog = new MyExitDialog(getActivity(),
                    getString(MResource.getStringId(app, "download_msg1")),
                     getString(MResource.getStringId(app, "myself_btn_delete")),
                     getString(MResource.getStringId(app, "not_label")),
                new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        // The row index travels in arg1, and the MESSAGE_DELETE case of
                        // onHandleMessage reads it back as the index to delete.
                        Message message = Message.obtain();
                        message.what = MESSAGE_DELETE;
                        message.arg1 = location;
                        sendMessage(message);
                        myExitDialog.dismiss();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        myExitDialog.dismiss();
                    }
                }
            );
            myExitDialog.show();
        }
        return true;
    }

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
        case MESSAGE_DELETE:
            // Rebuilds the storage list first, as getData does, so the index is applied to a
            // freshly built list.
            EDBUserdata.getInstance().PIF_UD_MakeMemoPointList();
            int iRet = EDBUserdata.getInstance().PIF_UD_DeleteMemoPoint(msg.arg1);
            // Zero is treated as success. Any other value only logs, leaving listMark and the rows
            // unchanged.
            if (iRet == 0) {
                // listMark is edited first and then copied into the adapter, because setmData
                // stores a separate copy that would not see the removal on its own.
                listMark.remove(listMark.get(msg.arg1));
                collectAdapter.setmData(listMark);
                collectAdapter.notifyDataSetChanged();
                if(collectAdapter.getmData().size() == 0){
                    footerView.setVisibility(View.GONE);
                }
            }else{
                Log.d(TAG, "删除失败！");
            }
            break;

        default:
            break;
        }
    }
    //搜索收藏的Adapter
    class CollectAdapter extends BaseAdapter{

        private LayoutInflater mInflater;
        private List<UserMark> mData;
        
        
        public List<UserMark> getmData() {
            return mData;
        }

        /**
         * Copies the given items into the adapter's own list, which is created on first use. Later
         * changes to the caller's list do not show until setmData is called again.
         */
        public void setmData(List<UserMark> data) {
            
            if(mData == null){
                mData = new ArrayList<UserMark>();
            }
            mData.clear();
            mData.addAll(data);
        }

        public CollectAdapter(Context ctx) {
            mInflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            // Before any setmData call, mData is null and the list shows no rows.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            Log.d(TAG, "position = "+position);
            if (convertView == null) {
                Log.d(TAG, "convertView position = "+position);
                convertView = mInflater.inflate(MResource.getLayoutId(app, "map_search_collect_list"), null);
                holder = new ViewHolder();
                holder.view = convertView.findViewById(MResource.getId(app, "list_split_line"));
                holder.title = (TextView) convertView.findViewById(MResource.getId(app, "map_a_title"));
                holder.img_guide = (ImageView)convertView.findViewById(MResource.getId(app, "img_guide"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            UserMark mk = mData.get(position);
            // A point with an empty name shows a placeholder title instead of a blank row.
            if(mk.getPoiName().isEmpty()){
                holder.title.setText("无详细信息");
            }else{
                holder.title.setText(mk.getPoiName());
            }

            // A new listener is attached on every bind so that it captures this row's position.
            holder.img_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the vehicle's current position is closer to the point than the threshold
                    // of 80, a toast is shown and the method returns before any route edit begins.
                    if(OtherUnit.Lib_calcDistancePointToPoint(RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos(),mData.get(position).getStLocation()) < 80){
                        //距离过近时不算路
                        Toast.makeText(getActivity(), "算路距离太近！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The destination change runs inside an edit begun here and committed by
                    // PIF_DE_DecideEdit, and only then is PIF_RegularCalculate called. Clearing
                    // all destinations first leaves this point as the only one.
                    RouteCalculate.getInstance().PIF_DE_StartEdit();
                    
                    
                    //删除所有目的点
                    RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
                    DestEditPoint mDest = new DestEditPoint();

                    // The same saved location is used as both the absolute and the guidance
                    // position.
                    mDest.setStAbsLocation(mData.get(position).getStLocation());//绝对位置经纬度点
                    mDest.setStGuideLocation(mData.get(position).getStLocation());//导航位置经纬度点
                    mDest.setbIsArrival(FALSE);
                    mDest.setbIsUsable(TRUE);
                    mDest.setCalcCondition(0);
                    mDest.setlAddrCode(0);// 地点编码
                    mDest.setUlAppendAtti(4);//附加信息
                    mDest.setUlDestNo(5);//经由点编号
                    mDest.setbIsTemp(FALSE);
                    mDest.setbIsValid(FALSE);
                    //经由点名称
                    if(!mData.get(position).getPoiName().isEmpty()){
                        mDest.setAcName(mData.get(position).getPoiName());
                    }else{
                        mDest.setAcName(getString(MResource.getStringId(app, "map_pio_dis")));
                    }
                    RouteCalculate.getInstance().PIF_DE_AddDestPoint(mDest);
                    RouteCalculate.getInstance().PIF_DE_DecideEdit();
                    RouteCalculate.getInstance().PIF_RegularCalculate();
                }
            });
            return convertView;
        }
        class ViewHolder {
            View view;
            TextView title;
            ImageView img_guide;
        }

    }
}

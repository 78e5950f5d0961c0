/*
 * Lists the user's saved memo points from EDBUserdata and lets the user open, delete or clear
 * them, or add one to the itinerary for the date stored under "day" in BaseDoc. getData reloads
 * the points, and onResume uses it to refresh the adapter and footer. The footer row acts as a
 * clear-all button behind a confirmation dialog. A long press confirms a single delete, which is
 * posted as a MESSAGE_DELETE message and carried out in onHandleMessage against both the native
 * store and listMark. Tapping a row shares listMark with TripMapOpen through BaseDoc and passes
 * the row index.
 */
package com.priratia.travel.trip;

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

import com.priratia.travel.CommonMainActivity;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.MResource;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.base.BaseFragment;
import com.priratia.travel.log.Log;
import com.priratia.travel.ui.MyExitDialog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class TripSearchCollectFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private static final String TAG = "MySearchCollectFragment";
    /**
     * What code of the message that onItemLongClick posts and onHandleMessage handles; arg1
     * carries the row index to delete.
     */
    private static final int MESSAGE_DELETE = 50001;
    private static final byte TRUE = 1;
    private static final byte FALSE = 0;

    private ListView listView;
    private CollectAdapter collectAdapter;
    private View footerView;
    private TextView tv_delete;
    private MyExitDialog myExitDialog;
    /**
     * Last list fetched from EDBUserdata; row positions, the index sent to TripMapOpen and the
     * delete index all refer to this list's order. It stays null until getData finds at least one
     * point or onResume assigns it.
     */
    private List<UserMark> listMark;
    /**
     * Row chosen by the last long press, read by the delete confirmation listener when it builds
     * the message.
     */
    private int location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, container, "map_search_collect");
        listView = (ListView) findViewById(MResource.getId(app, "list_search_collectlist"));
        // The footer must exist before getData runs below, because getData hides it when there are
        // no points.
        footerView = inflater.inflate(MResource.getLayoutId(app, "map_search_history_footer"), null, false);
        tv_delete = (TextView) footerView.findViewById(MResource.getId(app, "h_title"));
        tv_delete.setText("清空全部收藏点");
        // The footer becomes the list's last position, so the list's count is one more than the
        // number of marks; both item listeners rely on that to skip it.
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
    public void onResume() {
        // Reloads on every resume so that points added or removed on other screens appear; the
        // footer is shown only when there is something to clear.
        listMark = getData();
        if (listMark.size() > 0) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
        collectAdapter.setmData(listMark);
        collectAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Rebuilds the native memo point list, then reads its count and fetches entries 0 to count.
     * With zero points it hides the footer and returns a fresh empty list without assigning
     * listMark; otherwise the fetched list is both stored in listMark and returned.
     */
    private List<UserMark> getData() {
        Log.d(TAG, "getData ------");
        EDBUserdata.getInstance().PIF_UD_MakeMemoPointList();
        int pointCount = EDBUserdata.getInstance().PIF_UD_GetMemoPointCount();
        List<UserMark> data;
        if (pointCount == 0) {
            footerView.setVisibility(View.GONE);
            data = new ArrayList<UserMark>();
        } else {
            data = listMark = EDBUserdata.getInstance().PIF_UD_GetMemoPointList(0, pointCount);
        }
        return data;
    }

    private void setListener() {
        // Clear-all: tapping the footer opens a confirmation dialog, and only its first button
        // deletes anything.
        footerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myExitDialog = new MyExitDialog(getActivity(), getString(MResource.getStringId(app, "remove_collect")),
                        getString(MResource.getStringId(app, "remove_history_yes")), getString(MResource
                                .getStringId(app, "remove_history_no")), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                myExitDialog.dismiss();
                                // After the native delete, getData sees zero points and returns an
                                // empty list, so the adapter empties and the footer is hidden;
                                // listMark is not reassigned here.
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

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(TAG, "onItemClick Click");
        // The footer is the last position, so it is excluded: with 3 marks the count is 4,
        // positions 0 to 2 open a mark and position 3 is left to the footer's own click listener.
        if (position < parent.getCount() - 1) {
            // The whole list is shared through BaseDoc under "listMark" rather than in the intent;
            // only the row position and pageType 1 travel as extras.
            BaseDoc.getInstance().putObject("listMark", listMark);
            Intent intent = new Intent(getActivity(), TripMapOpen.class);
            intent.putExtra("index", position);
            intent.putExtra("pageType", 1);
            startActivity(intent);
            Log.d(TAG, "onItemClick end");
        }

    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Same footer check as onItemClick; returning true in every case consumes the long press
        // so onItemClick does not also fire.
        if (position < parent.getCount() - 1) {
            location = position;
            myExitDialog = new MyExitDialog(getActivity(), getString(MResource.getStringId(app, "download_msg1")),
                    getString(MResource.getStringId(app, "myself_btn_delete")), getString(MResource
                            .getStringId(app, "not_label")), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The delete is not run here but posted as a message and carried out in
                    // onHandleMessage.
                    Message msg = Message.obtain();
                    msg.what = MESSAGE_DELETE;
                    msg.arg1 = location;
                    sendMessage(msg);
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
        return true;
    }

    @Override
    public void onHandleMessage(Message msg) {

        switch (msg.what) {
            case MESSAGE_DELETE:
                int nRet = -1;
                // The native list is rebuilt before deleting by index, and the same index is then
                // used on listMark, so both lists must be in the same order. The local entry is
                // removed only when the native delete returns 0; any other result changes nothing
                // and is only logged.
                EDBUserdata.getInstance().PIF_UD_MakeMemoPointList();
                nRet = EDBUserdata.getInstance().PIF_UD_DeleteMemoPoint(msg.arg1);
                if (nRet == 0) {
                    listMark.remove(listMark.get(msg.arg1));
                    // setmData copies into the adapter's own list, so the removal from listMark
                    // shows in the rows only after this call.
                    collectAdapter.setmData(listMark);
                    collectAdapter.notifyDataSetChanged();
                    if (collectAdapter.getmData().size() == 0) {
                        footerView.setVisibility(View.GONE);
                    }
                } else {
                    Log.d(TAG, "删除失败！");
                }
                break;
        }

    }

    /**
     * Adapter over its own copy of the marks; each row shows the POI name, the address and a
     * button that adds the mark to the itinerary.
     */
    class CollectAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<UserMark> mData;

        public List<UserMark> getmData() {
            return mData;
        }

        /**
         * Clears and refills the adapter-owned list instead of keeping the caller's reference; the
         * argument must not be null, since addAll would throw.
         */
        public void setmData(List<UserMark> list) {
            if (mData == null) {
                mData = new ArrayList<UserMark>();
            }
            mData.clear();
            mData.addAll(list);
        }

        public CollectAdapter(Context context) {
            super();
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "position = " + position);
            ViewHolder holder;
            // View-holder reuse: the child views are looked up once per inflated row and kept in
            // its tag.
            if (convertView == null) {
                Log.d(TAG, "convertView position = " + position);
                convertView = mInflater.inflate(MResource.getLayoutId(app, "trip_search_collect_list"), null);
                holder = new ViewHolder();
                holder.view = convertView.findViewById(MResource.getId(app, "list_split_line"));
                holder.title = (TextView) convertView.findViewById(MResource.getId(app, "map_a_title"));
                holder.info = (TextView) convertView.findViewById(MResource.getId(app, "map_a_info"));
                holder.img_guide = (ImageView) convertView.findViewById(MResource.getId(app, "img_guide"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // An empty POI name or address is shown as a fixed placeholder text.
            final UserMark mk = mData.get(position);
            if (mk.getPoiName().isEmpty()) {
                holder.title.setText("无详细信息");
            } else {
                holder.title.setText(mk.getPoiName());
            }

            if (mk.getAddName().isEmpty()) {
                holder.info.setText("无详细信息");
            } else {
                holder.info.setText(mk.getAddName());
            }

            // A new listener is set on every bind because a recycled row may now show a different
            // mark; mk is final so the listener can capture it. Tapping adds the mark as an
            // itinerary anchor on the BaseDoc "day" date and returns to CommonMainActivity with
            // the activities above it cleared.
            holder.img_guide.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor((LocalDate) BaseDoc.getInstance().getObject
                                    ("day"), mk.getPoiName(),
                            mk.getStLocation());
                    Intent intent = new Intent(getActivity(), CommonMainActivity.class);
                    intent.putExtra("viewFlag", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            // Both branches set the icon and clickability, since a recycled row keeps the state of
            // the mark it showed before. A mark already anchored on that date shows the selected
            // icon and ignores taps.
            if (EDBUserdata.getInstance().PIF_UD_IsExistItineraryAnchorOnDate((LocalDate) BaseDoc.getInstance()
                    .getObject("day"), mk.getPoiName(), mk.getStLocation())) {
                holder.img_guide.setImageResource(MResource.getMipmapId(app, "trip_selected_addtrip"));
                holder.img_guide.setClickable(false);
            } else {
                holder.img_guide.setImageResource(MResource.getMipmapId(app, "trip_select_addtrip_n"));
                holder.img_guide.setClickable(true);
            }

            return convertView;
        }

        class ViewHolder {
            TextView title;
            TextView info;
            View view;
            ImageView img_guide;
        }
    }
}

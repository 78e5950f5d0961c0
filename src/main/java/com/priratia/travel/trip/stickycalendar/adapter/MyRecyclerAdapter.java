/*
 * Shows itinerary anchors in a RecyclerView and keeps the user-data store in step with drag and
 * swipe edits. Each move or removal first goes to EDBUserdata, then the local list changes and the
 * matching notify call animates it. Item clicks go to MyItemClickListener with the adapter
 * position. After a removal, UpdateTripListener is told so the caller can refresh the trip.
 */
package com.priratia.travel.trip.stickycalendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.Type.PIF_UD_ItineraryAnchor;
import com.priratia.travel.MResource;
import com.priratia.travel.api.edb.EDBUserdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private List<PIF_UD_ItineraryAnchor> list;
    private Context mcontext;
    private LayoutInflater mInflater;
    private MyItemClickListener mItemClickListener;
    private UpdateTripListener mUpdateTripListener;

    /**
     * Keeps the caller's list by reference with no notify call, so the view changes only after a
     * later notify. Later moves and removals edit that same list.
     */
    public void setData(List<PIF_UD_ItineraryAnchor> list) {
        this.list = list;
    }

    public List<PIF_UD_ItineraryAnchor> getData() {
        return list;
    }

    public MyRecyclerAdapter(Context context, MyItemClickListener myItemClickListener) {
        this.mcontext = context;
        this.mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        mItemClickListener = myItemClickListener;
    }

    public void addUpdateTripListener(UpdateTripListener updateTripListener) {
        mUpdateTripListener = updateTripListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(MResource.getLayoutId(mcontext, "trip_listview_item"), parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String name = list.get(position).name.get_cn();
        // An empty name shows the placeholder text instead of a blank row.
        if ("".equals(name)) {
            holder.item_tv.setText("无详细信息");
        } else {
            holder.item_tv.setText(name);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public void onItemMove(int from, int to) {
        // The store gets both anchors read before the swap. The local swap then exchanges only the
        // two entries at from and to.
        EDBUserdata.getInstance().PIF_UD_MoveItineraryAnchorToPre(list.get(from), list.get(to));
        Collections.swap(list, from, to);
        notifyItemMoved(from, to);
    }

    /**
     * 删除POI,并更新轨迹
     */
    @Override
    public void onItemDismiss(int position) {
        EDBUserdata.getInstance().PIF_UD_RemoveItineraryAnchor(list.get(position));
        // The store removal uses the anchor before it leaves the list. The listener runs after the
        // local removal, so it sees the shortened list.
        list.remove(position);
        if(mUpdateTripListener!=null){
            mUpdateTripListener.onUpdate();
        }
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView item_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            item_tv = (TextView) itemView.findViewById(MResource.getId(mcontext, "text"));
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // The position is NO_POSITION while the item is being removed or re-laid out; such
            // clicks are dropped.
            if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClickListener(adapterPosition, v);
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClickListener(int position, View view);
    }

    public interface UpdateTripListener {
        void onUpdate();
    }
}

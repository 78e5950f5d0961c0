/*
 * Shows search input history from EDBUserdata as a list of maps, each holding one entry, with a
 * footer row that clears all history after confirmation. onCreateView and onResume both rebuild
 * mData from storage, and onResume also shows the footer only when history is not empty. Tapping a
 * history row passes its text to the listener registered through setOnAddInputListener. With no
 * listener set, taps do nothing.
 */
package com.priratia.travel.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.base.BaseFragment;
import com.priratia.travel.ui.MyExitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySearchHistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private ListView listView;
    private View footerView;
    private MapSearchHistoryAdapter adapter;
    private MyExitDialog myExitDialog;
    private List<Map<String, Object>> mData;
    private OnAddInputListener onAddInputListener;

    /**
     * Receives the text of the tapped history entry.
     */
    public interface OnAddInputListener {
        public void getInput(String input);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setContentView(inflater, container, "map_search_history");
        listView = (ListView) findViewById(MResource.getId(app, "list_search_backup"));
        footerView = inflater.inflate(MResource.getLayoutId(app, "map_search_history_footer"), null,false);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerView);
        mData = getData();
        adapter = new MapSearchHistoryAdapter(app,mData);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The footer's position equals mData.size(), so with 2 entries the footer sits at position
        // 2 and fails this check.
        if(position < mData.size() && onAddInputListener != null){
            onAddInputListener.getInput(mData.get(position).get("title").toString());
        }
    }

    private void setListener(){
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myExitDialog = new MyExitDialog(getActivity(), getString(MResource.getStringId(app, "remove_history")), getString(MResource.getStringId(app, "remove_history_yes")),
                        getString(MResource.getStringId(app, "remove_history_no")), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myExitDialog.dismiss();
                        // Deletes all history in storage, then reloads, which yields an empty
                        // list, and hides the footer.
                        EDBUserdata.getInstance().PIF_UD_DeleteSearchInputHistAll();
                        adapter.setmData(getData());
                        adapter.notifyDataSetChanged();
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
        listView.setOnItemClickListener(this);

    }

    /**
     * Wraps each stored string in its own map under the key "title", the key onItemClick reads
     * back, and keeps the storage order.
     */
    private List<Map<String, Object>> getData(){
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        List<String> list = EDBUserdata.getInstance().PIF_UD_GetSearchInputList();
        for (String str : list) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", str);
            data.add(map);
        }
        return data;

    }

    @Override
    public void onResume(){
        // Refreshing on every resume keeps mData, which onItemClick indexes, matched to the rows
        // the adapter shows.
        mData = getData();
        if(mData.size() > 0 && mData != null){
            footerView.setVisibility(View.VISIBLE);
        }else{
            footerView.setVisibility(View.GONE);
        }
        adapter.setmData(mData);
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    public void setOnAddInputListener(OnAddInputListener onAddInputListener) {
        this.onAddInputListener = onAddInputListener;
    }

}

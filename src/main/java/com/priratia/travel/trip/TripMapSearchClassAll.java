/*
 * Builds a screen listing search categories from the bundled SearchItem.json menu, each as a block
 * with an icon, a title and a three-column table of tag groups. onCreate sets the layout, then
 * initView reads the title and the "lat"/"long" extras into a GeoLocation_t and calls
 * initListView, which adds one block per entry built by getView. Tapping a filled table cell sends
 * that cell's tag list and the stored location to PoiSearch. The callback hides the progress
 * dialog, then either stores a non-empty result in BaseDoc and opens TripSearchRecommendActivity
 * with the search handle, or shows the "search_none" toast.
 */
package com.priratia.travel.trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.MResource;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.search.PoiSearch;
import com.priratia.travel.api.search.model.PIF_SRH_POI_Result;
import com.priratia.travel.base.BaseSearchActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.util.TagMenuJson;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图检索-所有分类的把所有分类都列出来的页面
 */
public class TripMapSearchClassAll extends BaseSearchActivity implements View.OnClickListener {
    private static final String TAG = "MapSearchClassAll";
    private LayoutInflater mInflater;
    private LinearLayout listLayout;
    private ImageView back;
    private TextView title;
    /**
     * Filled by initListView and read by index in getView, so getView only works after
     * initListView has loaded it.
     */
    private JSONArray cMenuData;
    /** 搜索服务句柄*/
    private long search_hand;


    /**
     * Set once in initView from the intent extras and passed as the position of each tag search
     * made in onClick.
     */
    private GeoLocation_t geoLocation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views by id.
        setContentView(MResource.getLayoutId(app, "map_search_class_all"));
        // Created before initView because initView ends by calling initListView, whose getView
        // calls inflate through this field.
        mInflater = LayoutInflater.from(app);
        initView();
        setListener();
    }

    private void initView() {
        title=(TextView)findViewById(MResource.getId(app, "title"));
        listLayout = (LinearLayout) findViewById(MResource.getId(app, "content_layout"));
        back=(ImageView)findViewById(MResource.getId(app,"back"));
        title.setText(getIntent().getStringExtra("title"));
        EDBUserdata edbUserdata= new EDBUserdata();
        // The launching intent must carry extras, since getInt is called on this bundle directly;
        // a missing "lat" or "long" key reads as 0.
        Bundle mbundle = getIntent().getExtras();
        int ii1=mbundle.getInt("lat");
        int ii2=mbundle.getInt("long");
        // The "long" value is passed as the first constructor argument and "lat" as the second,
        // e.g. lat 22 and long 113 give GeoLocation_t(113, 22).
        geoLocation=new GeoLocation_t(ii2,ii1);
        initListView();
    }

    private void setListener() {
        back.setOnClickListener(this);
    }



    public void initListView() {
        // If the menu file yields no array, the screen keeps its title and back button with an
        // empty list.
        cMenuData = TagMenuJson.getJsonArray(app, "SearchItem.json");
        if (cMenuData == null) {
            return;
        }
        // JSON解析
        int cnt = cMenuData.length()-1;
        // The loop bound is length minus one, so an array of 5 entries builds blocks for indices 0
        // to 3; an empty array gives -1 and builds nothing.
        for(int i=0;i<cnt;i++)
        {
            View view = getView(i);
            listLayout.addView(view);
        }
    }

    /**
     * Inflates one category block for menu entry i and fills its table with ceil(n/3) rows of
     * cells, each holding a tag group title and its tag list.
     */
    public View getView(int i)
    {
        View view=mInflater.inflate(MResource.getLayoutId(app, "map_search_all_item"), null);
        try {
            // 获取对应JSON对象
            JSONObject json = (JSONObject) cMenuData.get(i);
            ImageView image = (ImageView) view.findViewById(MResource.getId(app, "class_icon"));
            String class_icon=json.getString("SearchIcon");
            // Drops the last four characters of the icon name before the mipmap lookup, e.g.
            // "food.png" becomes "food"; a name shorter than four characters throws an exception
            // that the JSONException handler does not catch.
            class_icon=class_icon.substring(0,class_icon.length()-4);
            if (image != null) {
                image.setImageResource(MResource.getMipmapId(app, class_icon));
            }
            TextView class_title = (TextView)view.findViewById(MResource.getId(app, "class_title"));
            if(class_title!=null){
                class_title.setText(json.getString("SearchTitle"));
                class_title.setTextColor(getResources().getColor(MResource.getColorId(app,"black_font_color")));
            }
            int iCellCnt = 3;  //三列
            JSONArray tableData = json.getJSONArray("SearchSecondLevel");
            final int iTableDataCnt = tableData.length();
            // Rounds the row count up: 7 tag groups give 7/3 = 2 with remainder 1, so 3 rows.
            int iRowCnt = iTableDataCnt / iCellCnt;
            if((iTableDataCnt % iCellCnt) > 0) {
                iRowCnt++;
            }
            Log.d(TAG, "iTableDataCnt = " + iTableDataCnt);

            TableLayout content = (TableLayout) view.findViewById(MResource.getId(app, "content"));
            // Zero width with weight 1 makes the three cells share each row's width equally.
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
            int vHeight = dip2px(this, 30f);
            int flagm = dip2px(this,6f);
            // Vertical divider 1 px wide and 30 dp tall, inset 6 dp at top and bottom, placed
            // between cells.
            TableRow.LayoutParams layoutLineV = new TableRow.LayoutParams(1, vHeight);
            layoutLineV.bottomMargin = flagm;
            layoutLineV.topMargin = flagm;
            // Horizontal divider 1 px high; its 10 px side margins are raw pixels, not converted
            // from dp.
            TableLayout.LayoutParams layoutLineH = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 1);
            layoutLineH.leftMargin = 10;
            layoutLineH.rightMargin = 10;
            int icount = 0;
            for(int k = 0; k < iRowCnt; k++) {
                // A divider goes above every row except the first, so there are only dividers
                // between rows.
                if(k != 0) {
                    View vLine = new View(app);
                    vLine.setLayoutParams(layoutLineH);
                    vLine.setBackgroundResource(MResource.getColorId(app,"list_splitline"));
                    content.addView(vLine);
                }
                TableRow rows = new TableRow(app);
                for(int col = 0; col < iCellCnt; col++) {
                    MyTextView rbTextView = new MyTextView(app);
                    rbTextView.setLayoutParams(layoutParams);
                    rbTextView.setGravity(Gravity.CENTER);
                    rbTextView.setTextColor(getResources().getColor(MResource.getColorId(app,"black_font_color")));
                    rbTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);//单位:sp

                    // Cells past the last tag group get no text, tag list or listener, so they
                    // keep the grid aligned but tapping them does nothing; with 7 groups the third
                    // row has one filled cell and two blank ones.
                    if(icount < iTableDataCnt) {
                        JSONObject tableJson = (JSONObject) tableData.get(icount);
                        rbTextView.setText(tableJson.getString("categoryTagTitle"));
                        JSONArray jarray=tableJson.getJSONArray("categoryTags");
                        List<String> taglist=new ArrayList<String>();
                        for (int j=0;j<jarray.length();j++){
                            taglist.add(jarray.getString(j));
                        }
                        rbTextView.setTaglist(taglist);
                        rbTextView.setOnClickListener(this);
                    }
                    rows.addView(rbTextView);

                    // Column index 2 is the last of the three columns, so dividers go only after
                    // the first two.
                    if (col != 2){
                        View vLine1 = new View(app);
                        vLine1.setLayoutParams(layoutLineV);
                        vLine1.setBackgroundResource(MResource.getColorId(app,"list_splitline"));
                        rows.addView(vLine1);
                    }
                    // Counts blank cells too; that is harmless because icount is only compared
                    // against the data size.
                    icount++;
                }
                content.addView(rows);
            }

        } catch (JSONException e) {
            // On a JSON error the partly filled block is still returned and added to the list.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Converts dp to pixels with round-half-up, e.g. 30 dp at density 2.75 gives (int)(82.5 + 0.5)
     * = 83.
     */
    public static int dip2px(Context context,float dipValue){
        float scale=context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }

    /**
     * Table cell that carries the tag list onClick sends to the tag search.
     */
    public class MyTextView extends TextView{
        private long classCode;
        private List<String>taglist;

        public List<String> getTaglist() {
            return taglist;
        }

        public void setTaglist(List<String> taglist) {
            this.taglist = taglist;
        }

        public MyTextView(Context context) {
            super(context);
        }

        public long getClassCode() {
            return classCode;
        }

        public void setClassCode(long classCode) {
            this.classCode = classCode;
        }
    }

    /**
     * 根据类型进行搜索
     * @param view 被点击的视图
     */

    @Override
    public void onClick(View view){
        // Any other clicked view is cast to MyTextView; only filled table cells have this activity
        // as their listener.
        if(view.getId()==MResource.getId(app,"back")){
            onBackPressed();
        }else {
            final MyTextView textView=(MyTextView)view;
            showDialog();
            // The request returns a handle at once, and the results arrive later through the
            // callback.
            search_hand = PoiSearch.getInstance().PIF_SRH_Request_Tag(textView.getTaglist(), geoLocation, new IF_Search.CALLBACK() {
                @Override
                public void callback(NativeLong srh_hand, Pointer pUserArg, Pointer pSrhRst, NativeLong eSrhErr) {
                    // The result wrapper is built from the native pointer before the dialog is
                    // hidden and its count is checked.
                    PIF_SRH_POI_Result srhList = new PIF_SRH_POI_Result(pSrhRst);
                    hideDialog();
                    if (srhList.count != 0) {
                        // The result list goes through BaseDoc under "srhList", while the handle
                        // and title go in the intent extras.
                        BaseDoc.getInstance().putObject("srhList", srhList);
                        Intent intent = new Intent(TripMapSearchClassAll.this, TripSearchRecommendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("search_hand", srh_hand.longValue());
                        // The tapped cell's tag group title becomes the title of the results
                        // screen.
                        bundle.putString("title", textView.getText().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // The toast is posted through runOnUiThread so it shows on the UI thread
                        // whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TripMapSearchClassAll.this, getString(MResource.getStringId(app, "search_none")), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
            // A zero handle means no request was made, so no callback will hide the dialog.
            if (search_hand == 0){
                hideDialog();
                Log.d(TAG,"检索失败");
            }
        }
    }
}

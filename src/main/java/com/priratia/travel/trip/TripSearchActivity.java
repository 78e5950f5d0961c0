/*
 * Search screen with a text field and a two-page pager holding a history fragment and a collection
 * fragment. onCreate finds the views, builds the pager and attaches listeners, and onResume labels
 * the map button with the name of the last region's database. The editor action runs a name search
 * around the position read once from RouteCalculate's PIF_GetUFOInfo. A non-empty result is stored
 * in BaseDoc, the query is added to search history and TripSearchRecommendActivity is opened. The
 * history fragment reports a chosen entry through getInput, which puts it into the text field.
 */
package com.priratia.travel.trip;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_Download;
import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.MResource;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.search.PoiSearch;
import com.priratia.travel.api.search.model.PIF_SRH_POI_Result;
import com.priratia.travel.base.BaseSearchActivity;
import com.priratia.travel.myself.downloadbean.MyFragmentPagerAdapter;
import com.priratia.travel.search.MySearchHistoryFragment;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.ArrayList;

/**
 * @Desc 搜索界面。
 */

public class TripSearchActivity extends BaseSearchActivity implements View.OnClickListener,
        TextView.OnEditorActionListener,MySearchHistoryFragment.OnAddInputListener {
    private static final int REQUESTCODE_ADCODE = 1;
    private static final String TAG = "MapSearchActivity";
    private static final int SUCCESS = 0;
    private TextView back,search_map,t1,t2;
    public EditText input;
    /**
     * Read once in initView, so every search from this screen uses the position at creation, not
     * one refreshed on resume.
     */
    private GeoLocation_t geoLocation;
    private RelativeLayout add_trip;

    private ImageView img_tableft,img_tabright;
    private ViewPager vPager;
    /**
     * List order fixes the page indices: 0 is history and 1 is collection, which onPageSelected
     * and onClick rely on.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "trip_search"));
        // initView must run first, because initpagerView and setListener use the views it finds.
        initView();
        initpagerView();
        setListener();
    }

    @Override
    protected void onResume(){
       super.onResume();
        // Ten-byte buffer the native call fills with the last region identifier.
        byte[]  buff=new byte[10];
        IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(buff);
        IF_Download.DBInfo dbInfo = new IF_Download.DBInfo();
        // trim() removes every character up to U+0020, so unused zero bytes at the end of the
        // buffer are stripped before the lookup.
        IF_Download.INSTANCE.GetDBInfo(new String(buff).trim(), dbInfo);
        // Refreshed on each resume so that returning from another screen shows the current region
        // name.
        search_map.setText(dbInfo.getName());
    }

    private void initView() {
        back=(TextView)findViewById(MResource.getId(app,"back"));
        search_map=(TextView)findViewById(MResource.getId(app,"search_map"));
        input = (EditText)findViewById(MResource.getId(app, "map_search_input"));
        geoLocation = RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos();

        img_tabright=(ImageView)findViewById(MResource.getId(app,"img_tabright"));
        img_tableft=(ImageView)findViewById(MResource.getId(app,"img_tableft")) ;
        t1=(TextView)findViewById(MResource.getId(app,"tv_historylist"));
        t2=(TextView)findViewById(MResource.getId(app,"tv_collectlist"));
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        vPager=(ViewPager)findViewById(MResource.getId(app, "viewpager"));
        add_trip=(RelativeLayout)findViewById(MResource.getId(app,"add_trip"));
    }

    private void initpagerView() {
        fragments = new ArrayList<Fragment>();
        MySearchHistoryFragment fragleft = new MySearchHistoryFragment();
        TripSearchCollectFragment fragright = new TripSearchCollectFragment();
        // Only the history page gets this listener, so only history picks reach getInput.
        fragleft.setOnAddInputListener(this);
        fragments.add(fragleft);
        fragments.add(fragright);
        vPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        vPager.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so the first page's tab look comes
        // from the layout, not from onPageSelected.
        vPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Shows the indicator under the selected tab, hides the other one and colours the
            // selected label green and the other black.
            switch(position) {
                case 0:
                    img_tabright.setVisibility(View.INVISIBLE);
                    img_tableft.setVisibility(View.VISIBLE);
                    ColorStateList color=getResources().getColorStateList(MResource.getColorId(app,"myself_green_color"));
                    t1.setTextColor(color);
                    ColorStateList color1=getResources().getColorStateList(MResource.getColorId(app,"black_font_color"));
                    t2.setTextColor(color1);
                    break;
                case 1:
                    img_tabright.setVisibility(View.VISIBLE);
                    img_tableft.setVisibility(View.INVISIBLE);
                    ColorStateList color2=getResources().getColorStateList(MResource.getColorId(app,"black_font_color"));
                    t1.setTextColor(color2);
                    ColorStateList color3=getResources().getColorStateList(MResource.getColorId(app,"myself_green_color"));
                    t2.setTextColor(color3);
                    break;
            }
        }
    }

    @Override
    public void getInput(String inputContent){
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.setText(inputContent);
        // The cursor goes to the trimmed length, so for "cafe " (length 5) it sits at 4, before
        // the trailing space.
        int inputLength=input.getText().toString().trim().length();
        input.setSelection(inputLength);
        input.requestFocus();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputManager = (InputMethodManager)input.getContext().getSystemService("input_method");
        inputManager.showSoftInput(this.input, 0);
    }

    private void setListener() {
        back.setOnClickListener(this);
        search_map.setOnClickListener(this);
        input.setOnEditorActionListener(this);
        add_trip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==MResource.getId(app, "back")) {//返回
            onBackPressed();
        } else if (v.getId() ==MResource.getId(app, "search_map")) {//地图
            Intent intent = new Intent(this, TripSearchMap.class);
            startActivity(intent);
        } else if(v.getId()==MResource.getId(app,"tv_historylist")){
            vPager.setCurrentItem(0);
        } else if(v.getId()==MResource.getId(app,"tv_collectlist") ){
            vPager.setCurrentItem(1);
        } else if (v.getId()==MResource.getId(app,"add_trip")){
            Intent intent=new Intent(this,MapSelectPoint.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // A null event comes from a soft keyboard action and ACTION_DOWN from a hardware key, so a
        // key's ACTION_UP does not start a second search; empty text starts no search.
        if((keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) && !input.getText().toString().isEmpty()) {
            showDialog();
            PoiSearch.getInstance().PIF_SRH_Request_Name(input.getText().toString(),geoLocation, new IF_Search.CALLBACK() {
                @Override
                public void callback(final NativeLong srh_hand, Pointer pUserArg, Pointer pSrhRst, NativeLong eSrhErr) {
                    final PIF_SRH_POI_Result  srhList=new PIF_SRH_POI_Result(pSrhRst);
                    hideDialog();
                    if (srhList.count!=0) {
                        // The result list goes through BaseDoc under "srhList", while the handle
                        // and title go in the extras.
                        BaseDoc.getInstance().putObject("srhList",srhList);
                        Intent i1=new Intent(TripSearchActivity.this,TripSearchRecommendActivity.class);
                        Bundle mbundle=new Bundle();
                        mbundle.putLong("search_hand", srh_hand.longValue());
                        // The field is read again when the callback runs, so the title and history
                        // entry use its trimmed text at that moment.
                        mbundle.putString("title",input.getText().toString().trim());
                        // Only searches that returned results are added to input history.
                        EDBUserdata.getInstance().PIF_UD_AddSearchInputHist(input.getText().toString().trim());
                        i1.putExtras(mbundle);
                        startActivity(i1);
                    } else{
                        //取不到值给个提示
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TripSearchActivity.this,getString(MResource.getStringId(app,"search_none")),Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }
        // Returns true even when no search starts, so the editor action is always consumed.
        return true;
    }
}

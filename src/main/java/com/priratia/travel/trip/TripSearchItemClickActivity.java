/*
 * Shows the details of one UserMark that the previous screen stored in BaseDoc under "userMark",
 * including its distance from the current position. It offers to save the mark as a memo point,
 * call its phone number, or add it to the itinerary for the BaseDoc "day" date. onCreate runs
 * initView, which loads the mark and the pageType extra, before setListener, which needs the mark.
 * onResume then checks whether the mark is already saved and sets the save controls, after
 * initView's defaults. bindME also subscribes to the route-calculation-finished event and either
 * opens the result screen or clears the destinations and reports failure.
 */
package com.priratia.travel.trip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.AutoScrollTextView;
import com.priratia.travel.CommonMainActivity;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.MResource;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.search.model.PIF_SRH_POI_infomation;
import com.priratia.travel.api.view.model.ViewOpenMapIconInfo;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.map.MapRouteCalcResult;
import com.priratia.travel.ui.MyAlertDialog;

import org.joda.time.LocalDate;

public class TripSearchItemClickActivity extends MxActivity implements View.OnClickListener {

    private static final String TAG = "MapSearchRecommendItemClickActivity";

    private static final byte TRUE = 1;

    private static final byte FALSE = 0;

    private ImageView back;

    private LinearLayout telLayout;

    private LinearLayout destLayout;

    private LinearLayout documentLayout;

    private TextView title;

    private ImageView iv_save;

    private ImageView iv_insave;

    private TextView tv_collect;

    private EditText edit_collect;

    private ImageView error_icon;

    private ImageView dest_icon;

    private TextView dest_text;

    private MyAlertDialog myAlertDialog;

    private InputMethodManager manager;

    /**
     * 0 shows the detail view where saving is allowed; any other value shows the favorites view,
     * where tapping the save control does nothing.
     */
    private int pageType;

    private int index;

    private boolean bEditFlag;

    private RelativeLayout rl_pwd;

    private TextView pio_dis;
    private TextView poiAddress;

    private AutoScrollTextView poiName;

    private AutoScrollTextView poiContent;

    private ImageView tel_img;

    private ViewOpenMapIconInfo pstIconInfo;

    /**
     * The mark on display, read from BaseDoc in initView; every later step uses it, so BaseDoc
     * must hold it before this activity is created.
     */
    private UserMark userMark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(MResource.getLayoutId(app, "trip_search_itemclick"));
        initView();
        setListener();
    }

    /**
     * Runs after onCreate and again on every return, so its check sets the final save state. A
     * result of -2 from the duplicate check means the mark is already saved: the save icon is
     * hidden, the saved icon is shown and the save control is disabled.
     */
    protected void onResume() {
        super.onResume();
        if (EDBUserdata.getInstance().PIF_bHaveSameMemoPoint(userMark.toPIF_UD_Point_t()) == -2) {
            iv_save.setVisibility(View.GONE);
            iv_insave.setVisibility(View.VISIBLE);
            documentLayout.setEnabled(false);
            tv_collect.setText(getString(MResource.getStringId(app, "map_poi_saved")));
        } else {
            iv_save.setVisibility(View.VISIBLE);
            iv_insave.setVisibility(View.GONE);
            documentLayout.setEnabled(true);
            tv_collect.setText(getString(MResource.getStringId(app, "map_pio_save")));
        }
    }

    /**
     * Keeps the base binding, then registers this activity's handler for the route-calculation
     * event.
     */
    protected void bindME() {
        super.bindME();

        // 8194: ME_SF_ROUTE_CALC_FINISHED
        MapNatvieCallback.getInstance().subscribeEvent(8194L, new MapNatvieCallback.CDealEventFunc() {

            @Override
            public void callBack(long lEvent, long lParam) {
                Log.e(TAG, "ME_SF_ROUTE_CALC_FINISHED");
                // 1 is the success result, as the log says; a course is then selected and the
                // result screen opened. Results 2 and 0 are logged as failure and none, any other
                // value as other, and all of them lead to the cleanup and failure toast below.
                int result = RouteCalculate.getInstance().PIF_GetDestRouteCalcResult(5);
                if (result == 1) {
                    Log.e(TAG, "PIF_CALC_RESULT_SUCCESS");
                    RouteCalculate.getInstance().PIF_SelectCourse(2);
                    Intent intent = new Intent(app, MapRouteCalcResult.class);
                    intent.putExtra("title", "路线规划");
                    startActivity(intent);
                } else {
                    // The destination edit is opened, emptied of all points and then committed, in
                    // that order.
                    RouteCalculate.getInstance().PIF_DE_StartEdit();
                    RouteCalculate.getInstance().PIF_DE_DeleteAllDestPoint();
                    RouteCalculate.getInstance().PIF_DE_DecideEdit();
                    if (result == 2) {
                        Log.d(TAG, "PIF_CALC_RESULT_FAILURE");
                    } else if (result == 0) {
                        Log.d(TAG, "PIF_CALC_RESULT_NONE");
                    } else {
                        Log.d(TAG, "其它");
                    }
                    // The toast is posted with runOnUiThread so it is shown on the main thread,
                    // whichever thread delivers the event.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(TripSearchItemClickActivity.this,
                                    getString(MResource.getStringId(app, "map_cal_failed")), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        bEditFlag = false;
        title = (TextView) findViewById(MResource.getId(app, "title"));
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        iv_save = (ImageView) findViewById(MResource.getId(app, "iv_save"));
        iv_insave = (ImageView) findViewById(MResource.getId(app, "iv_insave"));
        tv_collect = (TextView) findViewById(MResource.getId(app, "tv_collect"));
        rl_pwd = (RelativeLayout) findViewById(MResource.getId(app, "rl_pwd"));
        edit_collect = (EditText) findViewById(MResource.getId(app, "edit_collect"));
        error_icon = (ImageView) findViewById(MResource.getId(app, "error_icon"));
        // The clear icon empties the field, which makes the text watcher hide the icon again.
        error_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edit_collect.setText("");
            }
        });
        telLayout = (LinearLayout) findViewById(MResource.getId(app, "tel"));
        tel_img = (ImageView) findViewById(MResource.getId(app, "iv_tel"));
        destLayout = (LinearLayout) findViewById(MResource.getId(app, "dest"));
        documentLayout = (LinearLayout) findViewById(MResource.getId(app, "document"));
        poiName = (AutoScrollTextView) findViewById(MResource.getId(app, "pio_title"));
        poiContent = (AutoScrollTextView) findViewById(MResource.getId(app, "pio_content"));
        poiAddress = (TextView) findViewById(MResource.getId(app, "poi_add"));
        pio_dis = (TextView) findViewById(MResource.getId(app, "pio_dis"));
        dest_icon = (ImageView) findViewById(MResource.getId(app, "dest_icon"));
        dest_text = (TextView) findViewById(MResource.getId(app, "dest_text"));

        // getExtras must not be null, so the launching intent has to carry at least one extra; a
        // missing key defaults to 0.
        pageType = getIntent().getExtras().getInt("pageType", 0);
        index = getIntent().getExtras().getInt("Index", 0);

        userMark = (UserMark) BaseDoc.getInstance().getObject("userMark");
        // The name, original name and address each fall back to the no_detail_info text when
        // empty.
        String temp = getString(MResource.getStringId(app, "no_detail_info"));
        if (userMark.getPoiName().isEmpty()) {
            poiName.setText(temp);
        } else {
            poiName.setText(userMark.getPoiName());
        }

        if (userMark.getOriginalName().isEmpty()) {
            poiContent.setText(temp);
        } else {
            poiContent.setText(userMark.getOriginalName());
        }

        if (userMark.getAddName().isEmpty()) {
            poiAddress.setText(temp);
        } else {
            poiAddress.setText(userMark.getAddName());
        }

        tel_img.setImageResource(MResource.getMipmapId(app, "map_cal_p"));
        // With no phone number, both the row and the icon are disabled and the icon set above is
        // kept; otherwise both are enabled and the icon is replaced with map_cal_n.
        if (userMark.getTelNo() == null || userMark.getTelNo().isEmpty()) {
            telLayout.setEnabled(false);
            tel_img.setEnabled(false);
        } else {
            telLayout.setEnabled(true);
            tel_img.setEnabled(true);
            tel_img.setImageResource(MResource.getMipmapId(app, "map_cal_n"));
        }
        // Distance from the position returned by PIF_GetUFOInfo to the mark's location, formatted
        // as text by changeDistance.
        pio_dis.setText(Common.getInstance().changeDistance(OtherUnit.Lib_calcDistancePointToPoint(
                RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos(), userMark.getStLocation())));
        // pageType 0 allows saving. Any other value titles the page as the favorites list and
        // shows the saved icon with the save control disabled; onResume then applies its own saved
        // check on top of this.
        if (pageType == 0) {
            title.setText("详情");
            documentLayout.setEnabled(true);
        } else {
            title.setText("收藏夹");
            iv_save.setVisibility(View.GONE);
            iv_insave.setVisibility(View.VISIBLE);
            documentLayout.setEnabled(false);

        }



    }

    private void setListener() {
        back.setOnClickListener(this);
        telLayout.setOnClickListener(this);
        destLayout.setOnClickListener(this);
        // If the mark is already an itinerary anchor on the BaseDoc "day" date, the add row stops
        // taking taps and shows the added text and selected icon. The int overload of setText
        // loads the string resource with that id.
        if (EDBUserdata.getInstance().PIF_UD_IsExistItineraryAnchorOnDate((LocalDate)BaseDoc.getInstance().getObject
                ("day"),
                userMark.getPoiName(),
                userMark.getStLocation())) {
            destLayout.setClickable(false);
            dest_text.setText(MResource.getStringId(app,"trip_added_poi"));
            dest_icon.setImageResource(MResource.getMipmapId(app,"trip_selected_addtrip"));
        } else {
            destLayout.setClickable(true);
            dest_text.setText(MResource.getStringId(app,"trip_add_poi"));
            dest_icon.setImageResource(MResource.getMipmapId(app,"trip_select_addtrip_n"));
        }
        documentLayout.setOnClickListener(this);

        // Shows the clear icon while the field has text. When the field becomes empty, the icon is
        // hidden and the hint is set to the POI name, or to the no_detail_info text if the name is
        // empty.
        edit_collect.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The icon is shown before every change and hidden again by onTextChanged if the
                // result is empty.
                error_icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    error_icon.setVisibility(View.GONE);
                    if (userMark.getPoiName().isEmpty()) {
                        edit_collect.setHint(getString(MResource.getStringId(app, "no_detail_info")));
                    } else {
                        edit_collect.setHint(userMark.getPoiName());
                    }
                } else {
                    error_icon.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getId(app, "back")) {
            onBackPressed();
        } else if (v.getId() == MResource.getId(app, "document")) {
            // Saving happens only on the detail page. The mark is cast to PIF_SRH_POI_infomation,
            // so the object in BaseDoc must be of that type. A result of 0 switches to the saved
            // state, -2 is reported as already saved as in onResume, and any other result is
            // reported as a failure.
            if (pageType == 0) {
                int ret = EDBUserdata.getInstance().PIF_UD_AddMemoPoint(((PIF_SRH_POI_infomation) userMark)
                        .toPIF_UD_Point_t());
                if (ret == 0) {
                    Toast.makeText(TripSearchItemClickActivity.this,
                            getString(MResource.getStringId(app, "myself_collect_success")), Toast.LENGTH_SHORT)
                            .show();
                    iv_save.setVisibility(View.GONE);
                    iv_insave.setVisibility(View.VISIBLE);
                    documentLayout.setEnabled(false);
                    tv_collect.setText(getString(MResource.getStringId(app, "map_poi_saved")));
                } else if (ret == -2) {
                    Toast.makeText(TripSearchItemClickActivity.this,
                            getString(MResource.getStringId(app, "myself_collect_saved")), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TripSearchItemClickActivity.this,
                            getString(MResource.getStringId(app, "myself_collect_failed")), Toast.LENGTH_SHORT).show();
                }

            }
        } else if (v.getId() == MResource.getId(app, "tel")) {
            // Without a number the row is disabled so it stops taking taps; initView already
            // disables it when the page opens.
            if (userMark.getTelNo() == null || userMark.getTelNo().isEmpty()) {
                telLayout.setEnabled(false);
            } else {
                // ACTION_CALL needs the call permission at runtime. Any exception from starting
                // the call is logged, and the dialer is then opened with the number instead.
                try {
                    Intent intent;
                    if (!TextUtils.isEmpty(userMark.getTelNo())) {
                        intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + userMark.getTelNo()));
                    } else {
                        intent = new Intent("android.intent.action.CALL_BUTTON");
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("SampleApp", "Failed to invoke call", e);
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userMark.getTelNo())));
                    } catch (Exception ex) {
                        Log.e("SampleApp", "Failed to invoke dialer", ex);
                    }
                }
            }

        } else if (v.getId() == MResource.getId(app, "dest")) {
            // Adds the whole mark as an anchor on the BaseDoc "day" date, then returns to
            // CommonMainActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above a running
            // instance of it are closed.
            EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor((LocalDate)BaseDoc.getInstance().getObject("day"),userMark);
            Intent intent = new Intent(this, CommonMainActivity.class);
            intent.putExtra("viewFlag",0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

}

/*
 * Lists the files in the app's log folder and lets the user replay one of them through OtherUnit,
 * with pause, continue, stop and speed controls. initData reads the folder's file names once into
 * logFileName, which both the list adapter and the start button read; tapping a row only records
 * its index in iSelected. Start joins the folder path with the selected name and closes the screen
 * when playback returns 0; the other buttons forward straight to OtherUnit. onCreate must run
 * initData and initView before setListener, because the listeners use the views and the name list.
 */
package com.priratia.travel.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.MResource;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.base.MxActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapPlayLogActivity extends MxActivity {

    private static final String TAG = "MapPlayLogActivity";

    private Button startBtn;
    private Button pauseBtn;
    private Button slowDownBtn;
    private Button quickUpBtn;
    private Button stopBtn;
    private Button continueBtn;

    private TextView speed;
    private TextView title;

    private ImageView back;
    private ListView listView;

    private OtherUnit otherUnit;

    /**
     * Bare file names in listFiles order; the full path is rebuilt by prefixing logFilePath.
     */
    private List<String> logFileName;
    /**
     * Defaults to 0, so Start plays the first listed file if no row was tapped.
     */
    private int iSelected = 0;

    /**
     * Ends with a slash, so a file name can be appended directly to form the playback path.
     */
    private String logFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MResource.getLayoutId(app, "map_play_log"));

        initData();

        initView();
        setListener();
    }

    private void initData() {

        logFileName = new ArrayList<String>();
        logFilePath = Common.getInstance().getStoragePath(app) + "/log/";

        File file = new File(logFilePath);
        // A missing folder leaves the list empty, and the start button then shows the failure
        // toast.
        if (file.exists()) {
            File[] filesList = file.listFiles();
            for (File filename : filesList) {
                // Only the name is kept, and nothing filters by type, so subfolders appear in the
                // list too.
                logFileName.add(filename.getName());
            }
        }
        otherUnit = new OtherUnit();
    }

    private void initView() {
        startBtn = (Button) findViewById(MResource.getId(app, "start_btn"));
        pauseBtn = (Button) findViewById(MResource.getId(app, "pause_btn"));
        slowDownBtn = (Button) findViewById(MResource.getId(app, "slow_down_btn"));
        quickUpBtn = (Button) findViewById(MResource.getId(app, "quick_up_btn"));
        stopBtn = (Button) findViewById(MResource.getId(app, "stop_btn"));
        continueBtn = (Button) findViewById(MResource.getId(app, "continue_btn"));

        speed = (TextView) findViewById(MResource.getId(app, "speed"));
        listView = (ListView) findViewById(MResource.getId(app, "playlist"));
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        title = (TextView) findViewById(MResource.getId(app, "title"));
        title.setText("Log Play Page");
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapPlayLogActivity.this.finish();
            }
        });


        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 播放LOG
                if (logFileName.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "播放Log失败!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Plays, e.g., <storage>/log/ plus the chosen name; any nonzero result keeps the
                // page open and shows the toast.
                int result = otherUnit.UPF_VDD_Start_Playing_LogFile(logFilePath + logFileName.get(iSelected), 330, 1);
                if (result == 0) {
                    MapPlayLogActivity.this.finish();
                } else {
                    Toast.makeText(getApplicationContext(), "播放Log失败!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 暂停播放
                otherUnit.UPF_VDD_Pause_Playing_LogFile();
            }
        });

        slowDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 减数
                int iSpeed = Integer.parseInt(speed.getText().toString() );
                iSpeed -= 10;
                // The speed field is written back, so repeated taps compute from the new
                // shown value.
                speed.setText(String.valueOf(iSpeed));
                otherUnit.UPF_VDD_Set_Playing_Interval(iSpeed);
            }
        });
        quickUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加速
                int iSpeed = Integer.parseInt(speed.getText().toString() );
                // Mirror of the slow-down button: a shown 100 becomes 110, which is displayed and
                // sent.
                iSpeed += 10;
                speed.setText(String.valueOf(iSpeed));
                otherUnit.UPF_VDD_Set_Playing_Interval(iSpeed);
            }
        });
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 停止
                otherUnit.UPF_VDD_Stop_Playing_LogFile();
            }
        });

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 继续
                otherUnit.UPF_VDD_Continue_Playing_LogFile();
            }
        });

        // The adapter reads logFileName directly, so the list shows what initData found when the
        // page opened and is not reloaded later.
        listView.setAdapter(new MyLogAdapter(app));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only records the choice; playback begins when the start button is pressed.
                iSelected = position;
            }
        });
    }



    /**
     * Adapter over the outer logFileName list, one row per file name.
     */
    private class MyLogAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        /**
         * Log文件列表的适配器
         *
         * @param context
         */
        public MyLogAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return logFileName.size();
        }

        @Override
        public Object getItem(int position) {
            return logFileName.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; clicks are resolved by position, not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused.
            View view = inflater.inflate(MResource.getLayoutId(app, "map_play_item"), null);
            TextView tv_file_name = (TextView) view.findViewById(MResource.getId(app, "file_name"));
            tv_file_name.setText(getItem(position).toString());
            return view;
        }
    }

}

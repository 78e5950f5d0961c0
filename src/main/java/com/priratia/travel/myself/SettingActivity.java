package com.priratia.travel.myself;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.priratia.travel.MResource;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.ui.MyExitDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置界面
 */
public class SettingActivity extends MxActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;

    private ToggleButton mTogBtn_screen;
    private ToggleButton mTogBtn_compare;
    private ToggleButton mTogBtn_recommend;
    private ToggleButton mTogBtn_wifi;
    private ToggleButton mTogBtn_lanuage;

    private RelativeLayout rl_about;

    private Button rightBtn;
    private long firClick;//第一次点击的时间
    private long secClick;//第二次点击的时间
    private int count;//连续点击的次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "myself_setting"));
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTogBtn_recommend.setChecked(EDBUserdata.getInstance().getIsAccept());
        mTogBtn_wifi.setChecked(RouteGuide.getInstance().PIF_GetOnlyInWIFIModeDownloadOption());
        // 多语言
        mTogBtn_lanuage.setChecked(RouteGuide.getInstance().PIF_GetIsShowMultiLanguageReferrenceWords());
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void initView() {
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        title = (TextView) findViewById(MResource.getId(app, "title"));

        rightBtn = (Button) findViewById(MResource.getId(app, "btn_right"));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setAlpha(0);
        rightBtn.setEnabled(false);

        title.setOnTouchListener(new onDoubleClick());
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaiterAuthorizationDialog();
            }
        });

        rl_about = (RelativeLayout) findViewById(MResource.getId(app, "rl_about"));
        rl_about.setOnClickListener(this);
        title.setText(MResource.getStringId(app, "myself_setting_title"));
        back.setOnClickListener(this);

        mTogBtn_screen = (ToggleButton) findViewById(MResource.getId(app, "mTogBtn_screen"));
        mTogBtn_compare = (ToggleButton) findViewById(MResource.getId(app, "mTogBtn_compare"));
        mTogBtn_recommend = (ToggleButton) findViewById(MResource.getId(app, "mTogBtn_recommend"));
        mTogBtn_wifi = (ToggleButton) findViewById(MResource.getId(app, "mTogBtn_wifi"));
        mTogBtn_lanuage = (ToggleButton) findViewById(MResource.getId(app, "mTogBtn_lanuage"));


        mTogBtn_recommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EDBUserdata.getInstance().setIsAccept(isChecked);
            }
        });
        mTogBtn_lanuage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RouteGuide.getInstance().PIF_SetIsShowMultiLanguageReferrenceWords(isChecked);
            }
        });
        mTogBtn_wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RouteGuide.getInstance().PIF_SetOnlyInWIFIModeDownloadOption(isChecked);
            }
        });

        mTogBtn_wifi.setChecked(RouteGuide.getInstance().PIF_GetOnlyInWIFIModeDownloadOption());

        mTogBtn_recommend.setChecked(EDBUserdata.getInstance().getIsAccept());
        // 多语言
        mTogBtn_lanuage.setChecked(RouteGuide.getInstance().PIF_GetIsShowMultiLanguageReferrenceWords());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getId(app, "back")) {
            this.onBackPressed();
        } else if (v.getId() == MResource.getId(app, "rl_about")) {
            Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
            this.startActivity(intent);
        } else if (v.getId() == MResource.getId(app, "rl_assess")) {
        }
    }

    /**
     * 后门密码验证对话框
     */
    public void showWaiterAuthorizationDialog(){
        LayoutInflater factory = LayoutInflater.from(app);
        final View textEntryView = factory.inflate(MResource.getLayoutId(app,"backdoor_dialog"), null);
        new AlertDialog.Builder(SettingActivity.this)
                .setTitle("后门")
                .setView(textEntryView)
                .setPositiveButton("进入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditText etPassword = (EditText) textEntryView.findViewById(MResource.getId(app, "pwd"));
                        if (etPassword.getText().toString().trim().equals("BACKDOOR_PASSWORD_PLACEHOLDER")) {
                            Toast.makeText(getApplicationContext(), "密码正确", Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent();
                            intent.setClass(app , BackDoorActivity. class);
                            SettingActivity.this.startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "密码错误", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    class onDoubleClick implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                if (count == 1) {
                    firClick = System.currentTimeMillis();
                } else if (count == 2) {
                    secClick = System.currentTimeMillis();
                    if (secClick - firClick < 1000) {
                        //双击事件
                        firClick = secClick;
                    }
                } else if(count==3){
                    secClick = System.currentTimeMillis();
                    if(secClick-firClick < 1000){
                        //三击时启用隐藏按钮，一秒后由Handler再禁用
                        if (timer==null){
                            rightBtn.setEnabled(true);
                            timer = new Timer();
                            task = new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                }
                            };
                            timer.schedule(task, 1000);
                        }
                    }
                    count=0;
                    firClick=0;
                    secClick=0;
                }

            }
            return true;
        }
    }

    Timer timer;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                rightBtn.setEnabled(false);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
            super.handleMessage(msg);
        }
    };
    MyExitDialog myExitDialog;
    TimerTask task;
}

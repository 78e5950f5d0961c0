package com.priratia.travel.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.UserInfo;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

/**
 *校验原密码页面
 */
public class UpdateSetNewPsw extends MxActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private EditText et_getpsw;
    private TextView tv_findpsw;
    private Button button_sure;
    private String psw;
    private CheckBox img_eye;
    private String TAG="UpdateSetNewPsw";
    private TextView error_msg;
    private ImageView error_icon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "myself_getback_psw"));
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        title = (TextView) findViewById(MResource.getId(app, "title"));
        title.setText(MResource.getStringId(app, "myself_setnewpsw"));
        et_getpsw = (EditText)findViewById(MResource.getId(app,"et_getpsw"));
        tv_findpsw = (TextView)findViewById(MResource.getId(app,"tv_findpsw"));
        button_sure =(Button)findViewById(MResource.getId(app,"button_sure"));
        img_eye =(CheckBox)findViewById(MResource.getId(app,"img_eye"));

        error_msg = (TextView) findViewById(MResource.getId(app,"error_msg"));
        error_icon = (ImageView) findViewById(MResource.getId(app,"error_icon"));

        // 密码修改页面清除密码按钮
        error_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_getpsw.setText("");
            }
        });

        //切换密码的显示方式
        img_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中时隐藏密码
                    et_getpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    int length = et_getpsw.getText().toString().trim().length();
                    et_getpsw.setSelection(length);
                } else {
                    //否则显示密码
                    et_getpsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    int length = et_getpsw.getText().toString().trim().length();
                    et_getpsw.setSelection(length);
                }
            }
        });

        // 设置错误提示监听
        et_getpsw.addTextChangedListener(new TextWatcher() {
            private String text = "";

            private int m_start = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (count > 0){
                    error_msg.setVisibility(View.INVISIBLE);
                    error_icon.setVisibility(View.VISIBLE);
                }

                if(charSequence.length() == 0){
                    error_icon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        back.setOnClickListener(this);
        button_sure.setOnClickListener(this);
        tv_findpsw.setOnClickListener(this);

        UserMng.getInstance().setVerifyPasswordListener(verifyPasswordListener);

    }

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Intent intent = new Intent(UpdateSetNewPsw.this, SetPasswordActivity.class);
                intent.putExtra("Sign", 3);
                intent.putExtra("Oldpsw", psw);
                UpdateSetNewPsw.this.startActivity(intent);
                finish();
                break;
            //常规错误
            case -1:
            case -2:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_query_psw")));
                break;
            //其他错误
            case 2:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_query_psw")));
                break;
            default:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_activity_network_uncon")));
                break;
        }
    }

    private UserMng.VerifyPasswordListener verifyPasswordListener =new UserMng.VerifyPasswordListener() {
        @Override
        public void onVerifyPassword(int verifyPasswordCode) {
            hideDialog();
            Message msg = new Message();
            Log.e(TAG , "verifyPasswordCode--"+verifyPasswordCode);
            Message.obtain();
            msg.what = verifyPasswordCode;
            sendMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getId(app, "back")) {
            this.onBackPressed();
        }
        if (v.getId() ==MResource.getId(app, "button_sure")){
            psw = et_getpsw.getText().toString().trim();
            if(psw.length() < 6) {
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_query_psw")));
                return;
            }
            showDialog();
            UserInfo userInfo = UserMng.getInstance().UserManager_GetUserInfo();
            // 未绑定手机号时使用账号名校验
            String username = userInfo.getPhone();
            if (username == null || username.isEmpty()) {
                username = userInfo.getAcUserName();
            }
            int result =UserMng.getInstance().UserManager_VerifyPassword(username, psw);
            android.util.Log.e(TAG ,"result--："+result);
        }
        if (v.getId() ==MResource.getId(app, "tv_findpsw")){
            Intent intent = new Intent(UpdateSetNewPsw.this, GetPasswordActivity.class);
            intent.putExtra("getpswFlag", 1);// 修改密码-忘记密码
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        UserMng.getInstance().setVerifyPasswordListener(null);
        super.onDestroy();
    }
}

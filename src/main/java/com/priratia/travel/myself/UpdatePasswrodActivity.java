package com.priratia.travel.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

/**
 * 修改密码页面
 */
public class UpdatePasswrodActivity extends MxActivity implements View.OnClickListener {

    private static final String TAG = "UpdatePasswrodActivity";
    private ImageView back;
    private TextView title;
    EditText et_old_password;
    EditText et_new_password;
    Button btn_updatepsw;
    private CheckBox checkBox;
    private TextView error_msg;
    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            //更新密码成功
            case 1:
                btn_updatepsw.setClickable(false);
                Intent intent = new Intent(UpdatePasswrodActivity.this,AccountActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            //更新密码失败 -1
            case -1:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_logonout_err")));
                break;
            //session过期-999
            case -999:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_logonout_session_timeout")));
                break;
            //原密码错误 2
            case 2:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_updatepsw_olderr")));
                break;
            //超时 -3
            case -3:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_updatepsw_timeout")));
                break;
            default:
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_register_con_failed")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "myself_update_password"));
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        title = (TextView) findViewById(MResource.getId(app, "title"));
        title.setText(MResource.getStringId(app, "myself_updatepsw_title"));
        back.setOnClickListener(this);

        et_old_password = (EditText)findViewById(MResource.getId(app,"et_old_password"));
        et_new_password = (EditText)findViewById(MResource.getId(app,"et_new_password"));

        error_msg = (TextView) findViewById(MResource.getId(app,"error_msg"));
        //切换新密码的显示方式
        checkBox = (CheckBox)findViewById(MResource.getId(app,"img_eye"));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中时隐藏密码
                    et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    int length = et_new_password.getText().toString().trim().length();
                    et_new_password.setSelection(length);
                } else {
                    //否则显示密码
                    et_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    int length = et_new_password.getText().toString().trim().length();
                    et_new_password.setSelection(length);
                }
            }
        });
        et_old_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "onFocusChange hasFocus=" + hasFocus);
                if (hasFocus) {
                    error_msg.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_new_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "onFocusChange hasFocus=" + hasFocus);
                if (hasFocus) {
                    error_msg.setVisibility(View.INVISIBLE);
                }
            }
        });
        btn_updatepsw =(Button)findViewById(MResource.getId(app,"btn_updatepsw"));
        btn_updatepsw.setOnClickListener(this);
        UserMng.getInstance().setUpdatePwdDoneListener(updatePwdDoneListener);
    }

    UserMng.UpdatePwdDoneListener updatePwdDoneListener=new UserMng.UpdatePwdDoneListener() {
        @Override
        public void onUpdatePwdDone(int updatePwdResultCode) {
            Log.e(TAG , "updatePwdResultCode--"+updatePwdResultCode);
            Message msg = Message.obtain();
            msg.what = updatePwdResultCode;
            sendMessage(msg);

        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getId(app, "back")) {
            this.onBackPressed();
        }
        if (v.getId()==MResource.getId(app,"btn_updatepsw")){
            String oldPsw = et_old_password.getText().toString().trim();
            if(oldPsw.length() == 0){
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app, "myself_tip_oldpsw_required")));
                return;
            }
            String newPsw = et_new_password.getText().toString().trim();
            if(newPsw.length() == 0){
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app, "myself_tip_newpsw_required")));
                return;
            }
            if(newPsw.length() < 6) {
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_query_psw")));
                return;
            }
            if(newPsw.matches("^.*([一-龥])+([一-龥]){0,}.*$") || newPsw.contains(" ")){
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(MResource.getStringId(app,"myself_tip_newpsw_format_error")));
                return ;
            }

            int result =UserMng.getInstance().UserManager_UpdatePwd(oldPsw, newPsw);
            Log.e(TAG , "result--"+result);
        }
    }

    @Override
    protected void onDestroy() {
        UserMng.getInstance().setUpdatePwdDoneListener(null);
        super.onDestroy();
    }
}

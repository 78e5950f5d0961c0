package com.priratia.travel.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.UserInfo;
import com.priratia.travel.base.MxActivity;

/**
 * 修改手机号页面
 */
public class UpdatePhoneActivity extends MxActivity implements View.OnClickListener {
    private ImageView back;
    private TextView title;
    private TextView tv_binded_phone;
    private Button btn_updatephone;
    private String TAG ="UpdatePhoneActivity" ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "myself_updatephone"));
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        title = (TextView) findViewById(MResource.getId(app, "title"));
        title.setText(MResource.getStringId(app, "myself_updatephone_title"));
        back.setOnClickListener(this);
        tv_binded_phone = (TextView)findViewById(MResource.getId(app,"tv_binded_phone"));
        UserInfo userInfo = new UserInfo();
        userInfo = UserMng.getInstance().UserManager_GetUserInfo();
        String bind_phone = userInfo.getPhone();
        tv_binded_phone.setText(bind_phone.substring(0,3)+"****"+bind_phone.substring(7));
        btn_updatephone = (Button)findViewById(MResource.getId(app,"btn_updatephone"));
        btn_updatephone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getId(app, "back")) {
            this.onBackPressed();
        }
        if (v.getId()==MResource.getId(app,"btn_updatephone")){
            Intent intent = new Intent(UpdatePhoneActivity.this, bindPhoneActivity.class);
            startActivity(intent);
        }
    }
}

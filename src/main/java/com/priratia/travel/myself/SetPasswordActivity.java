/*
 * Lets the user set a password in one of three flows chosen by the integer "Sign" intent extra: 1
 * registers with the phone and code from the intent, 2 resets a forgotten password, and 3 changes
 * a password given the old one. initView picks the button text for the flow, wires the show/hide
 * toggle and the length check, and registers four UserMng listeners. Each listener wraps its
 * result code in a Message whose what value (53, 54, 55 or 60) matches a case in onHandleMessage,
 * which shows an error or moves to the next screen. A successful registration logs in with the
 * same phone and password before opening the main screen.
 */
package com.priratia.travel.myself;

import android.app.Dialog;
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

import com.priratia.travel.CommonMainActivity;
import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.LoginInfo;
import com.priratia.travel.api.usermng.model.RegisterInfo;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

public class SetPasswordActivity extends MxActivity implements View.OnClickListener{
	
	private ImageView back,error_icon;
	private TextView title,error_msg;
	private Button button_sure;
	private EditText et_setpsw;
	Dialog myAlertDialog;
	private CheckBox img_eye;
	private String psw;
	/**
	 * Flow selector read once in onCreate; 0 when the extra is missing, in which case no button
	 * text is set and addListen does nothing.
	 */
	private int sign;
	/**
	 * Read from the intent only in flow 2 and used by message 54 to pick the screen shown after a
	 * successful reset.
	 */
	private int getpswFalg;
	private String valid,phone,oldPsw;
	private String TAG="SetPasswordActivity";
	
	/**
	 * Each of these four listeners only turns a callback result into a message, leaving UI updates
	 * to onHandleMessage.
	 */
	private UserMng.FindPswDoneListener findPswDoneListener=new UserMng.FindPswDoneListener() {
		
		@Override
		public void onFindPswDone(int findPswResultCode) {
			Log.e(TAG, "findPswResultCode--"+findPswResultCode);
			Message message=Message.obtain();
			message.what=54;
			message.arg1=findPswResultCode;
			SetPasswordActivity.this.sendMessage(message);
			
		}
	};
			
	private UserMng.RegisterDoneListener registerDoneListener =new UserMng.RegisterDoneListener() {
		
		@Override
		public void onRegisterDone(int registerResultCode) {
			
			Log.e(TAG, "registerResultCode--"+registerResultCode);
			Message message=Message.obtain();
			message.what=55;
			message.arg1=registerResultCode;
			SetPasswordActivity.this.sendMessage(message);
			
		}
	};
	
	private UserMng.UpdatePwdDoneListener updatePwdDoneListener=new UserMng.UpdatePwdDoneListener() {
		
		@Override
		public void onUpdatePwdDone(int updatePwdResultCode) {
			
			Log.e(TAG, "updatePwdResultCode--"+updatePwdResultCode);
			Message message=Message.obtain();
			message.what=53;
			message.arg1=updatePwdResultCode;
			SetPasswordActivity.this.sendMessage(message);
			
		}
	};
	private UserMng.LoginDoneListener loginDoneListener =new UserMng.LoginDoneListener() {
		
		@Override
		public void onLoginDone(int loginResultCode) {
			Log.e(TAG, "updatePwdResultCode--"+loginResultCode);
			Message message=Message.obtain();
			message.what=60;
			message.arg1=loginResultCode;
			SetPasswordActivity.this.sendMessage(message);
		}
	};
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_setpassword"));
		// Must be read before initView, which switches on it.
		sign=getIntent().getIntExtra("Sign", 0);
		initView();
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters the four listeners that initView set on the shared UserMng instance.
		UserMng.getInstance().setFindPswDoneListener(null);
		UserMng.getInstance().setRegisterDoneListener(null);
		UserMng.getInstance().setUpdatePwdDoneListener(null);
		UserMng.getInstance().setLoginDoneListener(null);
		super.onDestroy();
	}
	
	
	private void initView(){
		back = (ImageView)findViewById(MResource.getId(app, "back"));
		title=(TextView)findViewById(MResource.getId(app, "title"));
		button_sure=(Button)findViewById(MResource.getId(app, "button_sure"));
		
		title.setText(MResource.getStringId(app, "myself_setpsw_title"));
		et_setpsw=(EditText) findViewById(MResource.getId(app, "et_setpsw"));
		img_eye=(CheckBox) findViewById(MResource.getId(app, "img_eye"));
		error_icon=(ImageView) findViewById(MResource.getId(app,"error_icon"));
		error_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_setpsw.setText("");

			}
		});
		error_msg=(TextView) findViewById(MResource.getId(app, "error_msg"));
		
		// Flow 3 keeps whatever button text the layout supplies.
		switch (sign) {
		case 1: //注册
			button_sure.setText(getString(MResource.getStringId(app, "myself_setpsw_title")));
			break;
		case 2: //找回密码
			button_sure.setText(getString(MResource.getStringId(app, "myself_setpsw_complete")));
			break;
		case 3: //修改密码
			
			
			break;

		default:
			break;
		}
		
		UserMng.getInstance().setFindPswDoneListener(findPswDoneListener);
		UserMng.getInstance().setRegisterDoneListener(registerDoneListener);
		UserMng.getInstance().setUpdatePwdDoneListener(updatePwdDoneListener);
		UserMng.getInstance().setLoginDoneListener(loginDoneListener);
		// Checked masks the password and unchecked shows it; either way the cursor goes to the end
		// of the text.
		img_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					et_setpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
					//将光标移至字符尾部
					int thisIndex = et_setpsw.getText().toString().trim().length();
					// The index is the trimmed length, which can never exceed the full text
					// length, so setSelection stays in range.
					et_setpsw.setSelection(thisIndex);
				}else{
					
					et_setpsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					//将光标移至字符尾部
					int thisIndex = et_setpsw.getText().toString().trim().length();
					et_setpsw.setSelection(thisIndex);
				}
								
			}
		});
		
		back.setOnClickListener(this);
		button_sure.setOnClickListener(this);
		
		// The clear icon tracks whether the field has text, and inserting characters hides any
		// earlier error message.
		et_setpsw.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count is the number of characters just inserted, so a pure deletion leaves the
				// error message visible.
				if(count>0){
					error_msg.setVisibility(View.INVISIBLE);
					error_icon.setVisibility(View.VISIBLE);
				}
				if(s.length()==0)
					error_icon.setVisibility(View.INVISIBLE);
				else
					error_icon.setVisibility(View.VISIBLE);
				// Every edit first disables the button in beforeTextChanged, so it stays enabled
				// only while the text is at least 6 characters. The length is taken after
				// trimming.
				if(s.toString().trim().length()>=6){
					button_sure.setEnabled(true);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				button_sure.setEnabled(false);	
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});   
				
	}
	
	
	@Override
	public void onClick(View v) {
		// These are separate ifs rather than else-if, which works because the two view ids differ.
		if (v.getId()==MResource.getId(app, "back")){
			onBackPressed();
		}
		if (v.getId()==MResource.getId(app, "button_sure")){
			 psw=et_setpsw.getText().toString().trim();
			 // The regex matches any text containing at least one character from U+4E00 to U+9FA5.
			 // Since psw is already trimmed, only inner spaces can trip the contains check, so "ab
			 // 123456" is rejected while a leading or trailing space is dropped.
			 if(psw.matches("^.*([\u4e00-\u9fa5])+([\u4e00-\u9fa5]){0,}.*$")||psw.contains(" ")){//密码不能包含汉字或空格
				 error_msg.setVisibility(View.VISIBLE);
				 error_msg.setText(getString(MResource.getStringId(app, "myself_tip_newpsw_format_error")));
			 }else{
				 addListen();
			 }
			
			}
		
	}
	
	private void addListen(){
		// The int each UserMng call returns is only logged; the outcome that drives the UI arrives
		// later through the matching listener.
		switch (sign) {
		case 1: //注册
				// The phone is kept in a field because a successful registration reuses it as the
				// login user name in message 55.
				phone=getIntent().getStringExtra("phone");
				valid=getIntent().getStringExtra("valid");
				Log.e(TAG, phone+sign);
				RegisterInfo registerInfo=new RegisterInfo();
				registerInfo.setUserName("");    //用户名
				registerInfo.setDeviceNo("");    //设备号
				registerInfo.setMail("");        //邮箱
				registerInfo.setMobileNum(phone);   //手机号
				registerInfo.setValidNum(valid);     //验证码
				registerInfo.setUserPwd(psw);      //用户密码
				//显示“正在注册”的提示框
				showDialog();
				// The progress dialog was shown just before this call and stays up until message
				// 55 reports a failure or message 60 arrives.
				int registerResult=UserMng.getInstance().UserManager_Register(registerInfo);
				Log.e(TAG, "result---"+registerResult);
				
			break;
		case 2: //找回密码
			// Stored here so that the message 54 handler can choose between the login and account
			// screens.
			getpswFalg=getIntent().getIntExtra("getpswFalg", 0);
			phone=getIntent().getStringExtra("phone");
			valid=getIntent().getStringExtra("valid");
			Log.e(TAG, phone+sign);
			int findPswResult =UserMng.getInstance().UserManager_FindPassword(phone,psw,valid);
			Log.e(TAG, "result--"+findPswResult);
			break;
		case 3: //修改密码
			// The old password comes from the "Oldpsw" extra supplied by the screen that started
			// this one.
			oldPsw=getIntent().getStringExtra("Oldpsw");
			int updatePwdResult=UserMng.getInstance().UserManager_UpdatePwd(oldPsw, psw);
			Log.e(TAG, "result2--"+updatePwdResult);				
		break;

		default:
			break;
		}			
	}
	
	
	@Override
	public void onHandleMessage(android.os.Message msg){
		// msg.arg1 carries the result code from the listener, and the result codes mean different
		// things under each what value.
		switch(msg.what){
		case 53://修改密码回调
		switch (msg.arg1) {
		case -3: //输入时间有误
			error_msg.setVisibility(View.VISIBLE);
		error_msg.setText(getString(MResource.getStringId(app, "myself_updatepsw_timeout")));
			break;
		case -1:
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app, "myself_logonout_err")));
			break;
		case -999:
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app, "myself_logonout_session_timeout")));
			break;
		case 1:
		//密码修改成功，此处跳转到账户页面
			button_sure.setClickable(false);
			// Button clicks are disabled first so the password cannot be submitted again while
			// this screen finishes. CLEAR_TOP returns to an existing AccountActivity and drops the
			// screens above it.
			Intent intent=new Intent(this,AccountActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		
		break;
		case 2:
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app, "myself_updatepsw_olderr")));
			break;
		// Any result code not listed falls back to the connection-failure text.
		default:
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app, "myself_register_con_failed")));
			break;
		}
		
		break;
		case 54 ://找回密码回调
			switch (msg.arg1) {
			case 1://找回密码成功
				button_sure.setClickable(false);
				// getpswFalg 0, which is also the default when the extra is missing, leads to the
				// login screen; any other value leads to the account screen.
				if(getpswFalg==0){ //用户名登录找回密码，跳转到登录页面
					Intent intent2=new Intent(this,LoginActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent2);
					finish();
				}else{//我的找回密码，跳转到账户页面
					Intent intent2=new Intent(this,AccountActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent2);
					finish();		
				}
				break;
			
			case -102:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_pswandphone_error")));
				break;
			case -13://手机号未绑定用户信息
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_getpsw_phone_unbind")));
				break;
			case -15:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_checkvalid_error")));
				break;
			case -16:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_getvalidphone_error")));
				break;
			case -17:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_con_failed")));
				break;
			// Code -17 and unlisted codes show the same connection-failure text.
			default:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_con_failed")));//服务器连接失败
				break;
			}
			
			break;
			
		case 55:
			// On success the dialog stays up through the automatic login and is hidden only when
			// message 60 arrives.
			if(msg.arg1!=1)
				hideDialog();
			switch (msg.arg1) {
			case 1:
				//注册成功后自动登录
				int resultauot=UserMng.getInstance().UserManager_AutoLogin();
				// The auto-login result is only logged. An explicit login with the registration
				// credentials follows, and its callback arrives as message 60.
				Log.e(TAG, "resultauot----"+resultauot);
			//用户登录,登录回调后跳转到主页面
				LoginInfo loginInfo=new LoginInfo(); 
				// The phone saved in addListen serves as the user name, and psw still holds the
				// trimmed password that was just registered.
				loginInfo.setUserName(phone);
				loginInfo.setUserPwd(psw);
				UserMng.getInstance().UserManager_Login(loginInfo);
				break;
			// Unlike the other branches, these two messages are literal strings rather than
			// resources.
			case -50:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText("验证码错误");
				break;
			case -14:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_tel_invalid")));
				break;
			case -51:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText("获取验证码手机不正确");
				break;
			case -999:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_con_failed")));//服务器连接失败
				break;
			case -6://用户已存在
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_usernamedone")));
				break;
			case -7://邮箱已存在
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_maildone")));
				break;
			case -9://用户信息不全
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_uncomplete")));
				break;
			case -4://手机号已存在
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_teldone")));
				break;
			case -5:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_devdone")));
				break;
			case -3:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_binddev_over")));
				break;
			case -19:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_binduser_over")));
				break;
			case -2:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_user_over")));
				break;
			case -15://包含特殊字符
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_special")));
				break;
			case -17://长度超出限制
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_length_over")));
				break;
			case -13://无效的手机号码
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_tel_notvalid")));//非法电话
				break;
			case -1:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_error")));
				break;
			case -12:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_typenull")));
				break;

			// Any unlisted registration code shows the generic error text.
			default:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_logonout_err")));
				break;
			}
			
			break;
		case 60://用户登录回调
				// arg1 is not examined here, so any login result hides the dialog and opens the
				// main screen with viewFlag 3, clearing the screens above it.
				hideDialog();
				Intent intent=new Intent(this,CommonMainActivity.class);
				intent.putExtra("viewFlag", 3);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			break;
		default:
			break;
		}
		
	}

}

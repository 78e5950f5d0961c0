/*
 * Shows a screen that sends a text verification code to the phone number passed in the intent,
 * lets the user type it back, and checks it through the UserMng singleton. Each UserMng result
 * reaches one of three listeners. Each listener only packs the result code into a Message (what 62
 * for a check, 63 for a send, 65 for a bind update) and passes it to sendMessage. onHandleMessage
 * switches on those same codes to update the UI. The "Flag" extra picks what actionTo does after a
 * successful check. A 60-second TimeCount locks the resend button between sends.
 */
package com.priratia.travel.myself;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.BindInfoResult;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

public class ValidActivity extends MxActivity implements View.OnClickListener{
	private final static String TAG = "ValidActivity";
	private ImageView back;
	private TextView title,tv_username,error_msg;
	private String phone,valid;
	private EditText et_valid;
	private Button btn_send,btn_getvalid;
	/**
	 * Only 1, 2 and 3 are acted on by actionTo; any other value leaves a successful check with no
	 * next step.
	 */
	private int flag;
	/**
	 * Forwarded only in the flag 2 branch of actionTo, under the key "getpswFalg".
	 */
	private int getpswFlag;
    private TimeCount timeCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_valid"));
		phone = getIntent().getStringExtra("phone");
		flag = getIntent().getIntExtra("Flag", 0);
		getpswFlag = getIntent().getIntExtra("getpswFlag", 0);
		Log.e(TAG, "phone--"+phone);
		initView();
		
		// 60,000 ms ticking every 1,000 ms; started here because initView has just sent the first
		// code, so the resend button is locked from the start.
		timeCount = new TimeCount(60000,1000);//构造CountDownTimer对象
		timeCount.start();
	}
	private void initView() {
		back = (ImageView)findViewById(MResource.getId(app, "back"));
		back.setOnClickListener(this);
		title = (TextView)findViewById(MResource.getId(app, "title"));
		title.setText(MResource.getStringId(app,"myself_valid_title"));
		// Registered before the send in this method so its result has a receiver; cleared again in
		// onDestroy.
		UserMng.getInstance().setSendPhoneValidNumDoneListener(sendPhoneValidNumDoneListener );
		UserMng.getInstance().setCheckValidNumDoneListener(checkValidNumDoneListener);
		UserMng.getInstance().setUpdateBindPhoneListenner(updateBindPhoneListenner);
		tv_username = (TextView)findViewById(MResource.getId(app, "tv_username"));
		// The phone extra must be present, or length() throws. A number such as "13812345678" is
		// shown as "138****5678". Numbers of 7 characters or fewer are neither masked nor sent a
		// code.
		if(phone.length()>7){
			String str = phone.substring(0,3)+"****"+phone.substring(7);
			tv_username.setText("已发送至" + str);
			int result =UserMng.getInstance().UserManager_SendPhoneValidNum(phone, 0);
			Log.e(TAG, "result:"+result);
		}
		
		et_valid =(EditText)findViewById(MResource.getId(app, "et_valid"));
		
		btn_send = (Button)findViewById(MResource.getId(app, "btn_send"));
		btn_getvalid = (Button)findViewById(MResource.getId(app, "btn_getvalid"));
		error_msg = (TextView)findViewById(MResource.getId(app, "error_msg"));

		btn_getvalid.setOnClickListener(this);
		btn_send.setOnClickListener(this);
		// The verify button is disabled before every edit and re-enabled only when the text is
		// exactly 6 characters long.
		et_valid.addTextChangedListener(new TextWatcher(){
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				btn_getvalid.setEnabled(false);
			}
			public void onTextChanged(CharSequence s, int start, int before,int count) {
					// count > 0 means characters were inserted; a pure deletion leaves any error
					// message visible.
					if(count>0){
						error_msg.setVisibility(View.INVISIBLE);
					}	
					if(s.length()==6){
						btn_getvalid.setEnabled(true);
					}else{
						btn_getvalid.setEnabled(false);
					}
	
			}
			public void afterTextChanged(Editable s) {}
		});
		et_valid.setOnFocusChangeListener(new View.OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					error_msg.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
		/**
		 * Calls onFinish directly so the resend button is restored at once, then cancels so no
		 * later tick locks it again.
		 */
		private void timeFinish() {
			timeCount.onFinish();
			timeCount.cancel();
		}
	  @Override
	    public void finish() {
		  timeCount.cancel();
		  Log.e(TAG,"onfinish");
		  super.finish();
	 }

	@Override
	protected void onDestroy() {
		// Clears the listeners held by the singleton so it no longer calls back into this
		// destroyed activity.
		UserMng.getInstance().setSendPhoneValidNumDoneListener(null);
		UserMng.getInstance().setCheckValidNumDoneListener(null);
		UserMng.getInstance().setUpdateBindPhoneListenner(null);
		super.onDestroy();
	}
	 
	@Override
	public void onHandleMessage(Message msg) {
		switch(msg.what){
		// A check result: arg1 1 continues via actionTo. Any other value unlocks resend and shows
		// the check error.
		case 62:
			switch(msg.arg1){
			case 1:
				actionTo();
				break;
			default:
				timeFinish();
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_checkvalid_error")));
				break;
			}
			break;
		case 63:
			switch(msg.arg1){
			case 1:
				break;
			default:
				timeFinish();
				break;
			}
			// 不break：发送结果继续按下面的结果码显示提示
		case 65:
			switch(msg.arg1){
			case 100:
				// Bind succeeded. CLEAR_TOP makes Android drop the activities above an existing
				// AccountActivity in the task instead of stacking a new copy.
				Intent intent = new Intent(ValidActivity.this,AccountActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			default:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_con_failed")));
				break;
			case -104:
			case 103:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_tel_invalid")));
				break;
			case -105:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_tel_notvalid")));
				break;    
			case 102:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_bind_phone")));
				break;
			}
			break;
		}
	}
	/**
	 * Uses the valid field set in onClick before the check was sent. Flag 3 sends a bind request
	 * whose result comes back as a what 65 message.
	 */
	private void actionTo() {
		switch(flag){
		case 1:
			Intent intent = new Intent(ValidActivity.this,SetPasswordActivity.class);
			intent.putExtra("Sign", 1);
			intent.putExtra("phone", phone);
			intent.putExtra("valid",valid);
			startActivity(intent);
			finish();
			break;
		case 2:
			Intent intent2 = new Intent(ValidActivity.this,SetPasswordActivity.class);
			intent2.putExtra("getpswFalg", getpswFlag);
			intent2.putExtra("Sign", 2);
			intent2.putExtra("phone", phone);
			intent2.putExtra("valid",valid);
			startActivity(intent2);
			finish();
			break;
		case 3:
			BindInfoResult bindInfoResult = new BindInfoResult();
			bindInfoResult.setPhone(phone);
			bindInfoResult.setValid(valid);
			int result = UserMng.getInstance().UserManager_UpdateBindPhone(bindInfoResult);
			Log.e(TAG, "result--"+result);
			break;
		}		
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==MResource.getId(app, "back")){
			finish();
		}
		if(v.getId()==MResource.getId(app, "btn_send")){
			// CountDownTimer.start restarts from the full 60 seconds, relocking the button before
			// the new code is requested.
			timeCount.start();
			int resultsendvalid =UserMng.getInstance().UserManager_SendPhoneValidNum(phone, 0);
			Log.e(TAG, "resultsendvalid--"+resultsendvalid);
		}
		if(v.getId()==MResource.getId(app, "btn_getvalid")){
			// Kept in a field because the check answer arrives asynchronously and actionTo
			// forwards this value afterwards. The dialog shown next is hidden in
			// checkValidNumDoneListener.
			valid = et_valid.getText().toString().trim();
			Log.e(TAG, "valid length "+valid.length());
			showDialog();
			int resultcheck= UserMng.getInstance().UserManager_CheckValidNum(phone, valid);
			Log.e(TAG, "resultcheck--"+resultcheck);
		}
	}
	//比较api返回信息，进行自己定义
	private UserMng.SendPhoneValidNumDoneListener sendPhoneValidNumDoneListener = new UserMng.SendPhoneValidNumDoneListener(){
		public void onSendPhoneValidNumDone(int sendPhoneValidNumeResult){
			Log.e(TAG, "sendPhoneValidNumeResult--"+sendPhoneValidNumeResult);
			// Results 1, -4 and -999 post nothing. Every other code becomes a what 63 message.
			switch (sendPhoneValidNumeResult) {
			case 1:
				break;
			case -4:
				break; 
			case -999:
				break;
			default:
				Message msg = Message.obtain();
				msg.what = 63;
				msg.arg1 = sendPhoneValidNumeResult;
				sendMessage(msg);
				break;
			}
			
		}
	};
	private UserMng.CheckValidNumDoneListener checkValidNumDoneListener = new UserMng.CheckValidNumDoneListener(){
		public void onCheckValidNumDone(int checkValidNumResult){
			Log.e(TAG, "checkValidNumResult--"+checkValidNumResult);
			hideDialog();
			Message msg = Message.obtain();
			msg.what = 62;
			msg.arg1 = checkValidNumResult;
			sendMessage(msg);
		}
	};
	private UserMng.UpdateBindPhoneListenner updateBindPhoneListenner = new UserMng.UpdateBindPhoneListenner(){
		public void onUpdateBindPhone(int updateBindPhoneCode){
			Log.e(TAG, "registerResultCode--"+updateBindPhoneCode);
			Message msg = Message.obtain();
			msg.what = 65;
			msg.arg1 = updateBindPhoneCode;
			sendMessage(msg);
		}
	};
	/**
	 * Each tick greys out btn_send, makes it unclickable and shows the remaining seconds; 59,000
	 * ms left shows "重新发送59秒". onFinish restores it in green and makes it clickable again.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
		   super(millisInFuture, countDownInterval);
		}
		public void onFinish() {
			btn_send.setBackgroundResource(MResource.getColorId(app, "white"));
			btn_send.setClickable(true);
			ColorStateList csl =getResources().getColorStateList(MResource.getColorId(app, "myself_green_color"));
			btn_send.setTextColor(csl);
			btn_send.setText(getString(MResource.getStringId(app, "myself_validcode_time")));
		}
		public void onTick(long millisUntilFinished) {
			btn_send.setBackgroundResource(MResource.getColorId(app, "white"));
			btn_send.setClickable(false);
			ColorStateList csl =getResources().getColorStateList(MResource.getColorId(app, "common_gray"));
			btn_send.setTextColor(csl);
			btn_send.setText("重新发送"+millisUntilFinished /1000+"秒");
		}
	}
}

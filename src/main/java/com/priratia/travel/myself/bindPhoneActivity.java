/*
 * Shows a screen where the user types a new phone number to bind. The text is reformatted with
 * spaces as it is typed, and the cursor is kept in place. Once the spaceless number has 11 digits
 * and passes PhoneFormat.isMobileNo, the field is locked, a spinning icon is shown, and UserMng is
 * asked about the number. The listener posts the result as a BIND_PHONE message; onHandleMessage
 * stops the spinner and unlocks the field. Only for code 104 does it enable the button that opens
 * ValidActivity with Flag 3. A 5-second TimeCount, restarted after every edit, shows the
 * invalid-number error if typing stops with fewer than 11 digits.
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
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.util.PhoneFormat;

public class bindPhoneActivity extends MxActivity implements View.OnClickListener{
	private ImageView back,error_icon,alert_icon;
	private TextView title,error_msg;
    private RotateAnimation animation;
	private EditText et_username;
	private Button btn_getvalid;
	/**
	 * The field text with all spaces removed; rebuilt in afterTextChanged after every edit.
	 */
	private String phone;
	private InputMethodManager manager;
	public static final String TAG = "bindPhoneActivity";
	public final static int MX_USER_MSG_REGISTER = 50001;
	/**
	 * The Message.what used between userPhoneInfoDoneListener and onHandleMessage.
	 */
	public final static int BIND_PHONE = 50002;
    private TimeCount timeCount;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_update_bindphone"));
    	manager =(InputMethodManager) getSystemService(bindPhoneActivity.INPUT_METHOD_SERVICE);
		initView();
	}

	private void initView() {
		back = (ImageView)findViewById(MResource.getId(app, "back"));//获得layout中的控件
		title = (TextView)findViewById(MResource.getId(app, "title"));
		title.setText(MResource.getStringId(app,"myself_updatebindphone"));
		back.setOnClickListener(this);//监听点击事件，进行事件返回
		
		et_username= (EditText)findViewById(MResource.getId(app, "et_phone"));
		btn_getvalid = (Button)findViewById(MResource.getId(app, "btn_getvalid"));
		error_msg = (TextView)findViewById(MResource.getId(app, "error_msg"));
		alert_icon = (ImageView)findViewById(MResource.getId(app, "alert_icon"));
		error_icon = (ImageView)findViewById(MResource.getId(app, "error_icon"));
		error_icon.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				et_username.setText("");//点击一下清空editText的内容；
			}
			
		});
		UserMng.getInstance().setuserPhoneInfoDoneListener(userPhoneInfoDoneListener );	
		btn_getvalid.setOnClickListener(this);
	    // Only onFinish does anything (onTick is empty), so this acts as a 5-second idle delay. It
	    // is restarted from zero by each edit.
	    timeCount = new TimeCount(5000,1000);
		et_username.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			public void onFocusChange(View v, boolean hasFocus) {
				Log.d(TAG,"onFocusChange hasFocus="+hasFocus);
				if (!hasFocus) {
					error_icon.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		et_username.addTextChangedListener(new TextWatcher(){
			 // Length before the edit; compared in onTextChanged so that a shrinking text counts
			 // as a deletion.
			 private int editlength;
			 private String text ="";
			 private int m_start =0;
			 public void beforeTextChanged(CharSequence s, int start, int count,int after) {
					Log.d(TAG,"beforeTextChanged CharSequence "+s+"  start="+start +" count="+count+" after="+after);
					editlength = s.length();
					// Cancels the idle timer and resets the red text color set by
					// TimeCount.onFinish, so a new edit clears a stale error.
					timeCount.cancel();
					alert_icon.setVisibility(View.INVISIBLE);
					btn_getvalid.setEnabled(false);
					ColorStateList csl =getResources().getColorStateList(MResource.getColorId(app, "black_font_color"));
					et_username.setTextColor(csl);
			 }
			 public void onTextChanged(CharSequence s, int start, int before,int count) {
				 // Shows the clear icon whenever text was added or removed; hides all indicators
				 // once the field is empty.
				 if (count >0 || editlength > s.length())  {	
					 error_msg.setVisibility(View.INVISIBLE);
					 alert_icon.setVisibility(View.INVISIBLE);
					 error_icon.setVisibility(View.VISIBLE);
				 }	
				 if (s.length() == 0)  {	
					 error_msg.setVisibility(View.INVISIBLE);
					 error_icon.setVisibility(View.INVISIBLE);
					 alert_icon.setVisibility(View.INVISIBLE);
				 }
				 
				// Reformats only on a pure insertion or pure deletion. setText below replaces the
				// whole text, so its own callback has both before and count nonzero. That callback
				// falls into the else branch, which only restores the cursor to m_start.
				if (before == 0 || count ==0) {
					text = PhoneFormat.format(s.toString());
					// setText is called only when formatting changed the text; otherwise the
					// watcher would re-enter itself with the same text without end.
					if (true != text.equals(s.toString())) {
						int index = start;
						if ( before > count ) {
							// Steps the cursor past the positions the code treats as separators.
							// Deleting at start 4 or 9 moves it back to 3 or 8. Inserting one
							// character at start 3 gives 4, which is bumped to 5.
							if ((start == 4)  ||  (start == 9)) {
								index --;
							}
						} else if (count > before){	
							index ++;
							if ((index == 4)  ||  (index == 9)) {
								index ++;
							}
						}
						m_start = index;										
						et_username.setText(text);
					} 
				} else {
					et_username.setSelection(m_start);
				}
			 }
			 public void afterTextChanged(Editable s) {	
				 btn_getvalid.setEnabled(false);
			
				phone = et_username.getText().toString().replaceAll(" ", "");//  正则表达式 去空格；
				Log.e(TAG, "phone:"+phone);
				// Only exactly 11 digits are checked. Shorter input is left to TimeCount.onFinish,
				// longer input gets no message.
				if(phone.length() == 11){
					if(!PhoneFormat.isMobileNo(phone)){
						error_msg.setVisibility(View.VISIBLE);
						error_msg.setText("请输入有效的电话号码");		
						alert_icon.setVisibility(View.VISIBLE);
						alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));
						error_icon.setVisibility(View.VISIBLE);
					}else{						
						if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
							bindPhoneActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入法
						}
						// Locks the field while the query is pending; onHandleMessage makes it
						// focusable again when the answer arrives.
						et_username.setFocusable(false);
						et_username.setFocusableInTouchMode(false);
	
						// Spins the icon about its own centre, one turn per 500 ms; a repeat count
						// of -1 is Animation.INFINITE, so it runs until cancelled.
						animation=new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f );//旋转动画
						animation.setDuration(500);
						animation.setRepeatCount(-1);
						alert_icon.setVisibility(View.VISIBLE);
						alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_progress"));
						alert_icon.setAnimation(animation);
						animation.start();
						error_msg.setVisibility(View.INVISIBLE);	
                       	int result = UserMng.getInstance().UserManager_UserPhoneInfo(phone);
                       	Log.e(TAG, "resultbind--"+result);
					}
				}
				// Runs after every change, including a valid 11-digit number. onFinish only reacts
				// when phone is shorter than 11, and phone is always set just above before the
				// timer can start.
				timeCount.start();
			}
		});
		et_username.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					error_icon.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	//处理信息，UI显示
	@Override
	public void onHandleMessage(Message msg) {
		switch(msg.what){
		case BIND_PHONE:
			// Undoes the lock and spinner from afterTextChanged whatever the result code was.
			if(animation!=null){
				animation.cancel();
				alert_icon.clearAnimation();
			}
			et_username.setFocusable(true);
			et_username.setFocusableInTouchMode(true);
			et_username.requestFocus();
			switch(msg.arg1){
			case 100:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_register_teldone")));
				alert_icon.setVisibility(View.VISIBLE);
			 	alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));
				break;
			// Only 104 enables btn_getvalid. 100 shows the already-registered text, and every
			// other code shows the disconnect text.
			case 104:
				error_msg.setVisibility(View.INVISIBLE);
				alert_icon.setVisibility(View.VISIBLE);
			 	alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_corect"));
				btn_getvalid.setEnabled(true);
				break;	
			default:
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText(getString(MResource.getStringId(app, "myself_login_disconnect")));
				alert_icon.setVisibility(View.VISIBLE);
	        	alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));
				break;
			}
			break;
		}
	}
	
	//onclick单击事件
	@Override
	public void onClick(View v) {
		if(v.getId()==MResource.getId(app, "back")){
			onBackPressed();
		}
		if(v.getId()==MResource.getId(app, "btn_getvalid")){
			Intent intent = new Intent(bindPhoneActivity.this,ValidActivity.class);
			// Passes the spaceless number. Flag 3 makes ValidActivity submit a bind update after
			// the code check succeeds.
			intent.putExtra("phone", phone);
			intent.putExtra("Flag", 3);
			startActivity(intent);	
		}
	}
	//退出动画销毁
	@Override
    public void finish() {
	   	// Stops the idle timer and the endless spin so neither touches views after the screen
	   	// closes.
	   	timeCount.cancel();
       	if(animation!=null){
		animation.cancel();
		alert_icon.clearAnimation();
	}
	   	super.finish();
     }
	@Override
	protected void onDestroy() {
		// Drops the singleton's reference to this activity's listener.
		UserMng.getInstance().setuserPhoneInfoDoneListener(null);
		super.onDestroy();
	}
	//自定义CountDownTimer子类
	class TimeCount extends CountDownTimer  {
	    //TimeCount::构造方法, 参数1：总时长，参数2：计时的时间间隔
	    public TimeCount(long millisInFuture, long countDownInterval) {
	        super(millisInFuture, countDownInterval);
	    }
	    //TimeCount::onFinish，计时结束
	    @Override
	    public void onFinish() {	  
	    	if (phone.length() < 11) {
				error_msg.setVisibility(View.VISIBLE);
				error_icon.setVisibility(View.VISIBLE);
				error_msg.setText("请输入有效的电话号码");	
				ColorStateList csl =getResources().getColorStateList(MResource.getColorId(app, "red"));
				// Turns the number red; beforeTextChanged sets it back to black on the next edit.
				et_username.setTextColor(csl);
				alert_icon.setVisibility(View.VISIBLE);
				alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));
	    	} 
	    }
	    //TimeCount::onTick, 计时时的显示
	    @Override
	    public void onTick(long millisUntilFinished) {	    	
	    }
	}	
	//比较api返回信息，进行自己定义
	private UserMng.UserPhoneInfoDoneListener userPhoneInfoDoneListener =new UserMng.UserPhoneInfoDoneListener(){
		// Does no UI work itself; it only packs the result code into a BIND_PHONE message for
		// onHandleMessage.
		public void onUserPhoneInfoDone(int userPhoneInfoResult) {
			Log.e(TAG, "userPhoneInfoResult--"+userPhoneInfoResult);
			Message msg = Message.obtain();
			msg.what = BIND_PHONE;
			msg.arg1 = userPhoneInfoResult;
			sendMessage(msg);
		}
	};
}

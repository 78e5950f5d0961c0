/*
 * Starts password recovery by checking that a phone number is known to the user service before
 * moving on to verification. On the confirm tap the entered number is length-checked and
 * format-checked, then UserMng.UserManager_UserPhoneInfo starts the lookup while a dialog is
 * shown. The result comes back through userPhoneInfoDoneListener, which forwards the code as
 * msg.what to onHandleMessage; code 100 opens ValidActivity with the number, and other codes show
 * an error line. The listener is registered on the UserMng singleton in initView and cleared in
 * onDestroy.
 */
package com.priratia.travel.myself;

import android.content.Intent;
import android.os.Bundle;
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
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.util.PhoneFormat;

public class GetPasswordActivity extends MxActivity implements View.OnClickListener {

	private String TAG = "GetPasswordActivity";
	private ImageView back;
	private TextView title;
	private EditText et_getpsw;
	private TextView error_msg;
	private Button button_sure;
	private ImageView error_icon;

	private String phone;

	/**
	 * Taken from the launching intent (0 when absent) and passed on unchanged to ValidActivity.
	 */
	private int getpswFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app,"myself_forgetpsw"));
		getpswFlag = getIntent().getIntExtra("getpswFlag", 0);
		initView();
	}

	private void initView() {
		back = (ImageView) findViewById(MResource.getId(app,"back"));
		back.setOnClickListener(this);
		title = (TextView) findViewById(MResource.getId(app,"title"));
		title.setText(MResource.getStringId(app,"myself_forgetpsw"));
		et_getpsw = (EditText) findViewById(MResource.getId(app,"et_getpsw"));
		button_sure = (Button) findViewById(MResource.getId(app,"button_sure"));
		error_msg = (TextView) findViewById(MResource.getId(app,"error_msg"));

		error_icon = (ImageView) findViewById(MResource.getId(app,"error_icon"));
		// The icon doubles as a clear button: tapping it empties the field, and the text watcher
		// then hides the icon.
		error_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_getpsw.setText("");
			}
		});
		// Must be set before the confirm button can start a lookup, because the lookup result only
		// arrives through this listener.
		UserMng.getInstance().setuserPhoneInfoDoneListener(userPhoneInfoDoneListener);
		// Usually empty at this point; the value that counts is read again on each confirm tap.
		phone = et_getpsw.getText().toString().trim();
		et_getpsw.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// When characters are added the error line is hidden and the clear icon shown; the
				// length check below then settles the icon, e.g. deleting the last character gives
				// length 0 and hides it with GONE.
				if (count > 0) {
					error_msg.setVisibility(View.INVISIBLE);
					error_icon.setVisibility(View.VISIBLE);
				}
				if (s.length() == 0) {
					error_icon.setVisibility(View.GONE);
					error_msg.setVisibility(View.INVISIBLE);
				} else {
					error_icon.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Any edit, including a deletion, clears the previous error before the text
				// changes.
				error_msg.setVisibility(View.INVISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		button_sure.setOnClickListener(this);
	}

	private UserMng.UserPhoneInfoDoneListener userPhoneInfoDoneListener = new UserMng.UserPhoneInfoDoneListener() {
		@Override
		public void onUserPhoneInfoDone(int userPhoneInfoResult) {
			Log.e(TAG, "userPhoneInfoResult--" + userPhoneInfoResult);
			// The progress dialog is closed before the code is forwarded, so every result, success
			// or failure, ends the wait.
			hideDialog();
			Message msg = Message.obtain();
			msg.what = userPhoneInfoResult;
			sendMessage(msg);
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app,"back")) {
			onBackPressed();
		}
		if (v.getId() == MResource.getId(app,"button_sure")) {
			// Trimmed, so "13800138000 " with a trailing space counts as 11 characters.
			phone = et_getpsw.getText().toString().trim();
			Log.e(TAG, "phone:" + phone);
			// Length decides the message: 0–1 gives "account input error", 2–10 gives "enter a
			// valid phone number", and exactly 11 goes on to the format check. Over 11 matches no
			// branch, so nothing is shown.
			if (phone.length() < 2) {
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText("账号输入错误");
			} else if (phone.length() < 11) {
				error_msg.setVisibility(View.VISIBLE);
				error_msg.setText("请输入有效的电话号码");
			} else if (phone.length() == 11) {
				if (!PhoneFormat.isMobileNo(phone)) {
					error_msg.setVisibility(View.VISIBLE);
					error_msg.setText("请输入有效的电话号码");
				} else {
					showDialog();
					// The return value is only logged; the result that drives the screen arrives
					// later through userPhoneInfoDoneListener.
					int result = UserMng.getInstance().UserManager_UserPhoneInfo(phone);
					Log.e(TAG, "resultbind--" + result);
				}
			}
		}
	}

	@Override
	public void onHandleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			// phone holds the number from the last confirm tap, which is the one that was looked
			// up. Flag 2 is sent here, while the unregistered-number path in LoginActivity sends
			// 1.
			Intent intent = new Intent(this, ValidActivity.class);
			intent.putExtra("getpswFlag", getpswFlag);
			intent.putExtra("Flag", 2);
			intent.putExtra("phone", phone);
			startActivity(intent);
			break;
		case -102:
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app,"myself_paramerror")));
			break;
		case -100:
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app,"myself_systemerror")));
			break;
		case 104: // 手机未注册过
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app,"myself_getpsw_phone_unbinded")));
			break;
		case -999:
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app,"myself_login_disconnect")));
			break;
		default:
			// Any code not listed above, including unknown ones, shows the same connection-failed
			// message.
			error_msg.setVisibility(View.VISIBLE);
			error_msg.setText(getString(MResource.getStringId(app,"myself_register_con_failed")));
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing the listener stops the singleton from holding this activity or calling back
		// into it after it is destroyed.
		UserMng.getInstance().setuserPhoneInfoDoneListener(null);
		super.onDestroy();
	}
}

/*
 * Signs a user in with a username and password through the UserMng singleton. The login tap checks
 * the fields, locks the button and inputs, shows a progress dialog and calls UserManager_Login.
 * loginDoneListener gets the result code, unlocks the inputs and either finishes on success or
 * forwards the code to onHandleMessage, which maps it to a message in error_icon. When a username
 * error comes back for a valid mobile number, a dialog instead offers to open ValidActivity with
 * that number to register. The listener is set on each login tap and cleared in onDestroy.
 */
package com.priratia.travel.myself;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.LoginInfo;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.ui.MyAlertDialog;
import com.priratia.travel.util.PhoneFormat;

/**
 * 登陆界面
 */
public class LoginActivity extends MxActivity implements View.OnClickListener {

	private ImageView back;
	private TextView title;
	private TextView tv_forget;
	public static final String TAG = "LoginActivity";
	/**
	 * A TextView despite its name: it shows the current error text and is hidden when either input
	 * gains focus.
	 */
	private TextView error_icon;
	private Button buttonlogin;
	private EditText et_username;
	private EditText et_password;
	private SharedPreferences.Editor localEditor;
	/**
	 * Read from the launching intent, default 0; only the value 1 makes a successful login set a
	 * result before finishing.
	 */
	private int loginTag;
	private UserMng userMng;
	private String username;
	private String password;
	// 提示框
	private MyAlertDialog myAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_login"));
		initView();

	}

	private void initView() {
		loginTag = getIntent().getIntExtra("LoginTag", 0);
		back = (ImageView) findViewById(MResource.getId(app,
				"back"));
		title = (TextView) findViewById(MResource.getId(app,
				"title"));
		title.setText(MResource.getStringId(app,
				"myself_login_title"));
		error_icon = (TextView) findViewById(MResource.getId(app,
				"error_icon"));
		tv_forget = (TextView) findViewById(MResource.getId(app,
				"tv_forgetpsw"));
		buttonlogin = (Button) findViewById(MResource.getId(app,
				"btn_login"));

		et_username = (EditText) findViewById(MResource.getId(app,
				"et_username"));
		et_password = (EditText) findViewById(MResource.getId(app,
				"et_psw"));

		// Focusing either field hides the last error, so a stale message never stays while the
		// user corrects input.
		et_username
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						Log.d(TAG, "onFocusChange hasFocus=" + hasFocus);
						if (hasFocus) {
							error_icon.setVisibility(View.INVISIBLE);
						}
					}
				});

		et_password
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						Log.d(TAG, "onFocusChange hasFocus=" + hasFocus);
						if (hasFocus) {
							error_icon.setVisibility(View.INVISIBLE);
						}

					}
				});

		back.setOnClickListener(this);
		buttonlogin.setOnClickListener(this);
		tv_forget.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		if (v.getId() == MResource.getId(app,
				"back")) {
			finish();
		}
		if (v.getId() == MResource.getId(app,
				"btn_login")) {
			// 隐藏软键盘
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			username = et_username.getText().toString().trim();
			// Both values are trimmed before checking, so a username of spaces counts as empty.
			// Each failed check returns, so at most one message shows.
			if (username.length() == 0) {
				error_icon.setVisibility(View.VISIBLE);
				error_icon.setText(MResource.getStringId(app,
						"myself_tip_username_required"));
				return;
			}

			password = et_password.getText().toString().trim();
			if (password.length() == 0) {
				error_icon.setVisibility(View.VISIBLE);
				error_icon.setText(MResource.getStringId(app,
						"myself_tip_psw_required"));
				return;
			} else if (password.length() < 6) {
				error_icon.setVisibility(View.VISIBLE);
				error_icon.setText(MResource.getStringId(app,
						"myself_tip_psw_length_error"));
				return;
			}

			// 把按钮设置为不可点
			buttonlogin.setClickable(false);
			// 登陆管理者
			userMng = UserMng.getInstance();
			// The listener is set before the login call so the result has somewhere to go when it
			// arrives.
			userMng.setLoginDoneListener(loginDoneListener);
			LoginInfo loginInfo = new LoginInfo();
			loginInfo.setUserName(username);
			loginInfo.setUserPwd(password);
			showDialog();
			et_password.setFocusable(false);
			et_password.setFocusableInTouchMode(false);
			et_username.setFocusable(false);
			et_username.setFocusableInTouchMode(false);
			// The return value is only logged; success or failure is handled in loginDoneListener.
			int result = userMng.UserManager_Login(loginInfo);
			Log.e(TAG, "result--" + result);
		}
		if (v.getId() == MResource.getId(app,
				"tv_forgetpsw")) {
			Intent intent = new Intent(this, GetPasswordActivity.class);
			intent.putExtra("Flag", 0);
			startActivity(intent);
		}
	}

	private UserMng.LoginDoneListener loginDoneListener = new UserMng.LoginDoneListener() {

		@Override
		public void onLoginDone(int loginResultCode) {
			hideDialog();
			Log.e(TAG, "loginResultCode --" + loginResultCode);
			// Inputs are unlocked before the switch, so every result code, success or failure,
			// makes the form usable again.
			buttonlogin.setClickable(true);
			et_password.setFocusable(true);
			et_password.setFocusableInTouchMode(true);
			et_username.setFocusable(true);
			et_username.setFocusableInTouchMode(true);
			switch (loginResultCode) {
			case 1: // 成功
				// With loginTag 1 the caller gets RESULT_OK before the screen closes; otherwise it
				// just finishes with no result set.
				if (loginTag == 1) {
					Intent intent = new Intent(LoginActivity.this,
							OfflineBuyActivity.class);
					setResult(Activity.RESULT_OK, intent);
				}
				finish();
				break;
			default:
				// Only the code goes on, as the what of an empty message, to onHandleMessage
				// below.
				Message msg = Message.obtain();
				msg.what = loginResultCode;
				sendEmptyMessage(msg.what);
				break;
			}
		}
	};

	@Override
	public void onHandleMessage(Message msg) {
		// Codes -11, -12 and any unlisted code all show the same disconnect message; -20 and -18
		// show nothing at all.
		switch (msg.what) {
		case -11:
			error_icon.setVisibility(View.VISIBLE);
			error_icon.setText(getString(MResource.getStringId(app,
					"myself_login_disconnect")));
			break;
		case -2: // 密码错误
			error_icon.setVisibility(View.VISIBLE);
			error_icon.setText(getString(MResource.getStringId(app,
					"myself_login_pwderror")));
			break;
		case -10: // 用户名错误
			// A name error for a string that passes the mobile-number check is treated as an
			// unregistered phone: the dialog's second button opens ValidActivity with that number
			// and Flag 1, and the first button just closes it.
			if (PhoneFormat.isMobileNo(username)) { // 可能是此号码未注册
				myAlertDialog = new MyAlertDialog(this, "此电话号码没有注册，点击获取验证码完成注册",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								myAlertDialog.dismiss();
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								myAlertDialog.dismiss();
								Intent intent = new Intent(LoginActivity.this,
										ValidActivity.class);
								intent.putExtra("phone", username);
								intent.putExtra("Flag", 1);
								startActivity(intent);
							}
						});
				myAlertDialog.show();
				break;
			} else {
				error_icon.setVisibility(View.VISIBLE);
				error_icon.setText(getString(MResource.getStringId(app,
						"myself_login_nameError")));
				break;
			}
		case -19: // 令牌超限
			error_icon.setVisibility(View.VISIBLE);
			error_icon.setText(getString(MResource.getStringId(app,
					"myself_login_user_over")));
			break;
		case -9:
			error_icon.setVisibility(View.VISIBLE);
			error_icon.setText(getString(MResource.getStringId(app,
					"myself_login_uncomplete")));
			break;
		case -20:
		case -18:
			break;
		case -3:
			error_icon.setVisibility(View.VISIBLE);
			error_icon.setText(getString(MResource.getStringId(app,
					"myself_register_binddev_over")));
			break;
		case -12:
			error_icon.setVisibility(View.VISIBLE);
			error_icon.setText(getString(MResource.getStringId(app,
					"myself_login_disconnect")));
			break;
		default:
			error_icon.setVisibility(View.VISIBLE);
			error_icon.setText(getString(MResource.getStringId(app,
					"myself_login_disconnect")));
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing the listener stops the UserMng singleton from calling back into this activity
		// after it is destroyed.
		UserMng.getInstance().setLoginDoneListener(null);
		super.onDestroy();
	}
}

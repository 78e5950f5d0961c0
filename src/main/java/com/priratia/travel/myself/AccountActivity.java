/*
 * Account screen. It shows the user's phone number masked and the account name, and offers
 * changing the phone, resetting the password and logging out. onResume calls
 * UserManager_GetBindInfo and then redraws these fields. Logout first asks for confirmation in a
 * dialog, then registers loginOutDoneListener. The result comes back as a Message with what 61 to
 * onHandleMessage, which closes the screen on success or shows an error dialog.
 */
package com.priratia.travel.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.UserInfo;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.ui.MyAlertDialog;
import com.priratia.travel.ui.MyExitDialog;

public class AccountActivity extends MxActivity implements View.OnClickListener {
	private static final String TAG = "AccountActivity";
	private ImageView back;
	private RelativeLayout rl_my_phone;
	private RelativeLayout rl_getbackpsw;
	private TextView title,tv_username,tv_name;
	private LinearLayout lin_account;
	private Button buttonlogout;
	private MyExitDialog myExitDialog;
	/**
	 * Called by UserMng when logout finishes. It hides the progress dialog and forwards the result
	 * code in arg1 through sendMessage, so onHandleMessage handles it.
	 */
	private UserMng.LoginOutDoneListener loginOutDoneListener = new UserMng.LoginOutDoneListener() {

		@Override
		public void onLoginOutDone(int loginOutResultCode) {
			Log.d(TAG, "loginOutResultCode--" + loginOutResultCode);
			hideDialog();
			Message msg = Message.obtain();
			msg.arg1 = loginOutResultCode;
			msg.what = 61;
			sendMessage(msg);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_account"));
		initView();

	}
	@Override
	protected void onResume() {
		super.onResume();
		UserMng.getInstance().UserManager_GetBindInfo();
		UserInfo userInfo = UserMng.getInstance().UserManager_GetUserInfo();
		// Masking keeps the first three characters and everything from index 7 on, and needs at
		// least seven characters. For example, 09012345678 becomes 090****5678.
		String username =userInfo.getPhone();
		if (username==null||username.isEmpty()) {
			tv_username.setText("");
		}else {
			tv_username.setText(username.substring(0, 3)+"****"+username.substring(7));
		}
		// A null or empty account name hides the whole account row rather than showing blank text.
		if (userInfo.getAcUserName()==null||userInfo.getAcUserName().isEmpty()) {
			lin_account.setVisibility(View.GONE);
		}else{
			lin_account.setVisibility(View.VISIBLE);
			tv_name.setText(userInfo.getAcUserName());
		}
		
	}

	private void initView() {
		UserInfo userInfo = UserMng.getInstance().UserManager_GetUserInfo();
		String username =userInfo.getPhone();
		Log.e(TAG, "username:"+username);
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		title = (TextView) findViewById(MResource.getId(app, "title"));
		tv_name=(TextView)findViewById(MResource.getId(app, "tv_name"));
		lin_account=(LinearLayout)findViewById(MResource.getId(app, "lin_account"));
		title.setText(MResource.getStringId(app, "myself_account_title"));
		back.setOnClickListener(this);
		tv_username = (TextView) findViewById(MResource.getId(app, "tv_username"));
		if (username==null||username.isEmpty()) {
			tv_username.setText("");
		}else {
			// Same masking as onResume, so the number is already shown before the first resume.
			tv_username.setText(username.substring(0, 3)+"****"+username.substring(7));
		}
		rl_my_phone = (RelativeLayout) findViewById(MResource.getId(app, "rl_my_phone"));
		rl_getbackpsw = (RelativeLayout) findViewById(MResource.getId(app, "rl_getbackpsw"));
		buttonlogout = (Button) findViewById(MResource.getId(app, "btn_loginout"));
		rl_my_phone.setOnClickListener(this);
		rl_getbackpsw.setOnClickListener(this);
		buttonlogout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "back")) {
			onBackPressed();
		} else if (v.getId() == MResource.getId(app, "rl_getbackpsw")) {
			Intent intent = new Intent(this, UpdateSetNewPsw.class);
			startActivity(intent);
		} else if (v.getId() == MResource.getId(app, "rl_my_phone")) {
			// Chooses update-phone or bind-phone from the displayed text, which is empty only when
			// no phone was found. A masked number still counts as present.
			String phone = tv_username.getText().toString();
			if (phone!=null&&!"".equals(phone)) {
				Intent intent = new Intent(this, UpdatePhoneActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(this, bindPhoneActivity.class);
				startActivity(intent);	
			}
		} else if (v.getId() == MResource.getId(app, "btn_loginout")) {
			// The confirm callback dismisses the dialog, shows progress, and registers the done
			// listener before calling UserManager_Logout, so the result callback has a target.
			myExitDialog = new MyExitDialog(AccountActivity.this, getString(MResource.getStringId(
					app, "loginout_msg")), 0, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					myExitDialog.dismiss();
					showDialog();
					UserMng userMng = UserMng.getInstance();
					userMng.setLoginOutDoneListener(loginOutDoneListener);
					int result = userMng.UserManager_Logout();
					Log.e(TAG, "result--" + result);
				}
			});
			myExitDialog.show();
		}
	}

	@Override
	public void onHandleMessage(Message msg) {
		switch (msg.what) {
		case 61:

			String strTitle = null;
			// Result 1 closes the screen with no dialog. -999 picks the session-timeout message,
			// and any other code picks the generic error message. The error dialogs differ only in
			// that string resource.
			switch (msg.arg1) {
			case -999:
				// 超时
				strTitle = "myself_logonout_session_timeout";
				break;
			case 1:
				this.finish();
				return;
			default:
				// 异常
				strTitle = "myself_logonout_err";
				break;
			}
			final MyAlertDialog errorDialog = new MyAlertDialog(AccountActivity.this, this
					.getString(MResource.getStringId(app, strTitle)), "取消", "确定");

			errorDialog.show();
			break;
		}

	}

}

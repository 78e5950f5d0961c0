/*
 * Provides a user name edit screen with a clear icon and a save button. The text watcher shows the
 * clear icon only while the field holds text. On save, the trimmed name goes through three checks
 * in order, and the first one that fails opens a MyAlertDialog with its message. A name that
 * passes all three opens a confirmation dialog whose positive button closes the screen.
 */
package com.priratia.travel.myself;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.ui.MyAlertDialog;

public class SetUsernameActivity extends MxActivity implements View.OnClickListener { // 设置用户名

	private ImageView iv_clean;
	private EditText et_username;
	private Button btn_save;
	private TextView title;
	Dialog myAlertDialog;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_update_username"));

		initView();
	}

	/**
	 * The watcher attached here is an instance field, so it already exists when onCreate calls
	 * initView.
	 */
	private void initView() {
		back = (ImageView)findViewById(MResource.getId(app, "back"));
		title=(TextView)findViewById(MResource.getId(app, "title"));
		title.setText(MResource.getStringId(app, "myself_setusername_title"));
		back.setOnClickListener(this);
		/* 用户名清理功能 */
		iv_clean = (ImageView) findViewById(MResource.getId(app, "iv_clean"));

		et_username = (EditText) findViewById(MResource.getId(app, "et_username"));

		// 设置点击监听器
		iv_clean.setOnClickListener(this);

		// 设置文本变化事件监听器
		et_username.addTextChangedListener(textWatcher);

		btn_save = (Button) findViewById(MResource.getId(app, "btn_save"));
		btn_save.setOnClickListener(this);

	}

	/*
	 * 文本框文字变化监听
	 */
	protected TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		// The check uses the untrimmed text, so a field holding only spaces still shows the clear
		// icon.
		@Override
		public void afterTextChanged(Editable editable) {
			// 当EditText中文本发生变化时,显示或隐藏清理按钮图标
			if (editable.toString().length() > 0) {
				// The icon is set to GONE rather than INVISIBLE when the field is empty, so it
				// gives up its layout space.
				iv_clean.setVisibility(View.VISIBLE);
			} else {
				iv_clean.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onClick(View v) {

		if (v.getId()==MResource.getId(app, "back")){
			onBackPressed();
		}
		
		// Clearing the Editable fires the watcher, which hides this icon again.
		if (v.getId() == MResource.getId(app, "iv_clean")) {// 点击某个按钮（清理用户名）
			et_username.getText().clear(); // 清空用户名ET
		}

		if (v.getId() == MResource.getId(app, "btn_save")) {// 点击某个按钮（保存用户名ET）
			// Leading and trailing spaces are dropped before validation, so "  " counts as empty.
			String username = et_username.getText().toString().trim();
			// Emptiness is checked first because the digits-only pattern would also match an empty
			// string.
			if (username.length()==0) {
				Dialog alertDialog = new MyAlertDialog(SetUsernameActivity.this,
						getString(MResource.getStringId(app, "myself_tip_username_required")));
				alertDialog.show();
			} else if (username.matches("^[0-9]*")) { // 不能全是数字
				// matches() must cover the whole string, so "12345" is rejected here while "a123"
				// moves on to the next check.
				Dialog alertDialog = new MyAlertDialog(SetUsernameActivity.this,
						getString(MResource.getStringId(app, "myself_tip_username_number_error")));
				alertDialog.show();
			} else if (!username
					.matches( "^([0-9A-Za-z]|[\\u4E00-\\u9FA5]|[\\u4E00-\\u9FA5]){0,}$")) {// 只能输入字母、数字或汉字
				// Reached when the name contains anything besides ASCII letters, digits and U+4E00
				// to U+9FA5, such as "ab_c" or "a b".
				Dialog alertDialog = new MyAlertDialog(SetUsernameActivity.this, 
						getString(MResource.getStringId(app, "myself_tip_username_format_error")));
				alertDialog.show();
			} else {
				// The negative button has no listener, so it only dismisses the dialog and the
				// screen stays open.
				new AlertDialog.Builder(SetUsernameActivity.this)
						.setTitle("提示框")
						.setMessage(getString(MResource.getStringId(app, "myself_tip_usernameset_confirm")))
						.setPositiveButton(getString(MResource.getStringId(app, "myself_tip_usernameset_ok")),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										SetUsernameActivity.this.finish();
									}
								})
						.setNegativeButton(getString(MResource.getStringId(app, "myself_tip_usernameset_cancle")),
										null).show();
			}

		}

	}
} // class

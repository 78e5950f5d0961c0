/*
 * Activity that shows the usage declaration with accept, reject and declaration buttons. Accept
 * and reject each record a choice through EDBUserdata and open CommonMainActivity. The viewFlag
 * they pass depends on whether the engine has a database loaded, and then they finish. The
 * declaration button opens Decaration on top of this screen, and all views and ids are resolved by
 * name through MResource.
 */
package com.priratia.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.base.MxActivity;

public class MainReccomand extends MxActivity implements View.OnClickListener {
	private String key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A name missing from the resources yields id 0, so findViewById returns null and the
		// setOnClickListener calls below would throw.
		setContentView(MResource.getLayoutId(app, "main_reccomand"));
		Button decaration = (Button)findViewById(MResource.getId(app, "decaration"));
		Button btn_acp = (Button)findViewById(MResource.getId(app, "btn_acp"));
		Button btn_reject = (Button)findViewById(MResource.getId(app, "btn_reject"));
		key = this.getIntent().getStringExtra("key");
		decaration.setOnClickListener(this);
		btn_acp.setOnClickListener(this);
		btn_reject.setOnClickListener(this);
	}
	
	private final static String TAG = "MainReccomand";
	
	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "btn_acp")) {
			EDBUserdata.getInstance().setIsAccept(false);
			Intent intent = new Intent();
			intent.setClass(app, CommonMainActivity.class);
			// 未加载DB时使用不同的初始界面
			if (0 == IF_SysDirector.INSTANCE.PIF_GetIsLoadDB()) {
				intent.putExtra("viewFlag", 3);
			} else {
				intent.putExtra("viewFlag", 1);
			}
			startActivity(intent);
			// Finishing removes this screen, so Back from the main screen does not return to it.
			finish();
		} else if (v.getId() == MResource.getId(app, "btn_reject")) {
			EDBUserdata.getInstance().setIsAccept(true);
			Intent intent = new Intent();
			intent.setClass(app, CommonMainActivity.class);
			if (0 == IF_SysDirector.INSTANCE.PIF_GetIsLoadDB()) {
				intent.putExtra("viewFlag", 3);
			} else {
				intent.putExtra("viewFlag", 1);
			}
			startActivity(intent);
			finish();
		} else if (v.getId() == MResource.getId(app, "decaration")) {
			Intent intent = new Intent();
			intent.setClass(app, Decaration.class);
			// No finish here, so leaving Decaration returns to this screen.
			startActivity(intent);
		}
	}
}

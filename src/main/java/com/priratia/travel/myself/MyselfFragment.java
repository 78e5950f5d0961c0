/*
 * Builds the personal page fragment: a header that switches between login and register controls
 * and the signed-in user's avatar and name, plus menu rows that each open another activity.
 * onCreateView stores the Application used for every MResource lookup, inflates the layout and
 * calls initView, which binds views, sets a first login state, routes all clicks to onClick and
 * shows an update badge when GetRenewableDBKey reports a positive count. onResume then reads the
 * login state from UserMng again each time the fragment is shown, so signing in or out elsewhere
 * is reflected on return.
 */
package com.priratia.travel.myself;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.db.Downlaod;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.UserInfo;
import com.priratia.travel.log.Log;

public class MyselfFragment extends Fragment implements View.OnClickListener{

	private View view;
	private LinearLayout ll_mapdata,ll_activity,ll_shop,ll_contact,ll_setting,lin_login;
	private Button loginButton,registerButton;
	private RelativeLayout rl_avatar,rl_register;
	private ImageView img_actor_hint,iv_updatemap,iv_avatar;
	private TextView username;
	/**
	 * Set in onCreateView before any lookup; every MResource call in this fragment depends on it.
	 */
	Application app;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must come before inflate, since the layout id itself is resolved through app.
		app=getActivity().getApplication();
		view = inflater.inflate(MResource.getLayoutId(app, "myself_layout"),container, false);
		initView();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.e("MyselfFragment", "resume");
		
		// Runs on every resume after initView, so it decides the final header state, and it also
		// toggles lin_login, which initView leaves as laid out.
		if (UserMng.getInstance().UserManager_IsLogin()) {
			lin_login.setVisibility(View.GONE);
			rl_avatar.setVisibility(View.VISIBLE);
			iv_avatar.setVisibility(View.GONE);
			UserInfo userInfo = UserMng.getInstance().UserManager_GetUserInfo();
			String phone = userInfo.getPhone();
			if (phone != null && (!phone.isEmpty())) {
				// Keeps characters 0 to 2 and everything from index 7 on, so "13812345678" becomes
				// "138****5678"; the phone needs at least seven characters.
				username.setText(phone.substring(0, 3) + "****" + phone.substring(7));
			} else {
				username.setText(userInfo.getAcUserName());
			}
		} else {
			lin_login.setVisibility(View.VISIBLE);
			rl_avatar.setVisibility(View.GONE);
			iv_avatar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The header state set here shows only the account name; onResume replaces it with the masked
	 * phone when one exists.
	 */
	private void initView(){
		rl_avatar=(RelativeLayout) view.findViewById(MResource.getId(app, "rl_avatar"));
		iv_avatar=(ImageView) view.findViewById(MResource.getId(app, "iv_avatar"));
		loginButton = (Button) view.findViewById(MResource.getId(app,   "loginButton"));
		rl_register = (RelativeLayout) view.findViewById(MResource.getId(app,   "rl_register"));
		registerButton = (Button) view.findViewById(MResource.getId(app,   "registerButton"));
		img_actor_hint=(ImageView) view.findViewById(MResource.getId(app,   "img_actor_hint"));
		username = (TextView) view.findViewById(MResource.getId(app,   "username")); 
		lin_login = (LinearLayout) view.findViewById((MResource.getId(app,   "lin_login"))); 
		
		iv_updatemap = (ImageView) view.findViewById(MResource.getId(app,   "iv_updatemap"));
		ll_mapdata = (LinearLayout) view.findViewById(MResource.getId(app,   "ll_mapdata"));
		ll_activity = (LinearLayout) view.findViewById(MResource.getId(app,   "ll_activity"));
		ll_shop = (LinearLayout) view.findViewById(MResource.getId(app,   "ll_shop"));
		ll_contact = (LinearLayout) view.findViewById(MResource.getId(app,   "ll_contact"));
		ll_setting = (LinearLayout) view.findViewById(MResource.getId(app,   "ll_setting"));

		if (UserMng.getInstance().UserManager_IsLogin()) {
			rl_avatar.setVisibility(View.VISIBLE);
			iv_avatar.setVisibility(View.GONE);
			UserInfo userInfo = UserMng.getInstance().UserManager_GetUserInfo();
			username.setText(userInfo.getAcUserName());
		} else {
			rl_avatar.setVisibility(View.GONE);
			iv_avatar.setVisibility(View.VISIBLE);
		}
		
		loginButton.setOnClickListener(this);
		rl_register.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		ll_mapdata.setOnClickListener(this);
		ll_activity.setOnClickListener(this);
		ll_shop.setOnClickListener(this);
		ll_contact.setOnClickListener(this);
		ll_setting.setOnClickListener(this);
		rl_avatar.setOnClickListener(this);

		// The badge is decided once per view creation and is not rechecked on resume.
		int iCnt = Downlaod.GetRenewableDBKey();
		if(iCnt>0){
			iv_updatemap.setVisibility(View.VISIBLE);
		}else{
			iv_updatemap.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v) {

		int cId = v.getId();

		// Each branch starts a new activity without finishing the host; the register row and the
		// register button lead to the same target.
		if (cId == MResource.getId(app, "ll_mapdata")) {
			Intent myofflineIntent = new Intent(MyselfFragment.this.getActivity(),
					MyOfflineActivity.class);
			startActivity(myofflineIntent);
		} else if (cId == MResource.getId(app, "ll_setting")) {
			Intent settingIntent = new Intent(MyselfFragment.this.getActivity(),
					SettingActivity.class);
			startActivity(settingIntent);
		} else if (cId == MResource.getId(app, "ll_shop")) {
			Intent shopIntent = new Intent(MyselfFragment.this.getActivity(),
					AboutActivity.class);
			startActivity(shopIntent);
		} else if (cId == MResource.getId(app, "ll_contact")) {
			Intent qqIntent = new Intent(MyselfFragment.this.getActivity(),
					ContactActivity.class);
			startActivity(qqIntent);
		} else if (cId == MResource.getId(app, "ll_activity")) {
			Intent activityIntent = new Intent(MyselfFragment.this.getActivity(),
					JoinActivity.class);
			startActivity(activityIntent);
		} else if (cId == MResource.getId(app, "loginButton")) {
			Intent loginIntent = new Intent(MyselfFragment.this.getActivity(),
					LoginActivity.class);
			startActivity(loginIntent);
		} else if (cId == MResource.getId(app, "rl_register")||v.getId() == MResource.getId(app, "registerButton")) {
			Intent registerIntent = new Intent(MyselfFragment.this.getActivity(),
					RegisterActivity.class);
			startActivity(registerIntent);
		} else if (cId == MResource.getId(app, "rl_avatar")) {
			Intent accountIntent=new Intent(MyselfFragment.this.getActivity(),
					AccountActivity.class);
			startActivity(accountIntent);
		}

	}

}

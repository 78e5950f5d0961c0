/*
 * Hosts the four-tab main screen: each tab container's click maps to an index, and setTabSelection
 * resets all tab icons, hides every fragment created so far, then shows the cached fragment for
 * that index or creates and adds it, all in one transaction. The starting tab comes from the
 * launching intent's "viewFlag" extra. The map fragment gets this activity as a callback so it can
 * show or hide the bottom button bar. The back key needs two presses within three seconds before
 * an exit dialog appears.
 */
package com.priratia.travel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.baike.NewBaikeFragment;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.map.MapFragment;
import com.priratia.travel.myself.MyOfflineActivity;
import com.priratia.travel.myself.MyselfFragment;
import com.priratia.travel.trip.TripFragment;
import com.priratia.travel.ui.MyExitDialog;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public class CommonMainActivity extends MxActivity implements View.OnClickListener,MapFragment.MainMenuControlInterface {
	private static final String TAG = "CommonMainActivity"; 
	private View triplayout,settingLayout,contactsLayout,newsLayout;
	/**
	 * Each tab fragment is created lazily on first selection and then kept, so later selections
	 * only show or hide it and its state survives tab switches.
	 */
	private MapFragment mapFragment;
	private NewBaikeFragment newBaikeFragment;
	private MyselfFragment meselfFragment;
	private TripFragment tripFragment;
	private ImageView tripImage,contactsImage,newsImage,settingImage;
	private LinearLayout main_button;
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 means the first back
	 * press always shows the toast rather than the dialog.
	 */
	private long exitTime = 0;
	private MyExitDialog myExitDialog;
	UserMng	userMng;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getLayoutId(app, "activity_main"));
		initViews();
		// Defaults to tab 1 when the extra is absent; the launcher passes 3 instead when no
		// database is loaded, which avoids the offline-download redirect in setTabSelection.
		int ViewFlag=getIntent().getIntExtra("viewFlag", 1);
		setTabSelection(ViewFlag);
	}
	
	private void initViews() {		    
		contactsLayout = findViewById(MResource.getId(app, "contacts_layout"));
		newsLayout = findViewById(MResource.getId(app, "news_layout"));
		settingLayout = findViewById(MResource.getId(app, "setting_layout"));
		triplayout = findViewById(MResource.getId(app, "trip_layout"));
		tripImage = (ImageView) findViewById(MResource.getId(app, "trip_image"));
		contactsImage = (ImageView) findViewById(MResource.getId(app, "contacts_image"));
		newsImage = (ImageView) findViewById(MResource.getId(app, "news_image"));
		settingImage = (ImageView) findViewById(MResource.getId(app, "setting_image"));
		main_button=(LinearLayout) findViewById(MResource.getId(app, "main_button"));
		triplayout.setOnClickListener(this);
		contactsLayout.setOnClickListener(this);
		newsLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Each branch compares against the resolved id of one tab container registered in
		// initViews; clicks from any other view change nothing.
		int viewId = v.getId();
		if (viewId == MResource.getId(app, "trip_layout")) {
			setTabSelection(0);
		} else if (viewId == MResource.getId(app, "contacts_layout")) {
			setTabSelection(1);
		} else if (viewId == MResource.getId(app, "news_layout")) {
			setTabSelection(2);
		} else if (viewId == MResource.getId(app, "setting_layout")) {
			setTabSelection(3);
		}
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示行程，1表示地图，2表示百科，3表示我的。
	 */
	private void setTabSelection(int index) {
		// Only index 1 can be diverted here, and only when PIF_GetIsLoadDB returns 0; every other
		// index goes through the fragment transaction below.
		if(index==1 && IF_SysDirector.INSTANCE.PIF_GetIsLoadDB()==0){
			//进入离线下载
			Intent intent=new Intent(CommonMainActivity.this,MyOfflineActivity.class);
			startActivity(intent);
			return;
		}
		// 每次选中之前先清除掉上次的选中状态
		clearSelection();
		// 开启一个Fragment事务
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		switch (index) {
		case 0:
			// 选中行程tab时，改变控件的图片
			tripImage.setImageResource(MResource.getMipmapId(app, "mainmenu_trip_p"));
			if (tripFragment == null) {
				// 如果TripFragment为空，则创建一个并添加到界面上
				tripFragment = new TripFragment();
				transaction.add(MResource.getId(app, "content"), tripFragment);
			} else {
				// 如果TripFragment不为空，则直接将它显示出来
				transaction.show(tripFragment);
			}
			break;
		// Without a loaded database the map tab opens the offline-download screen before any
		// selection state changes, so the previous tab stays visible and highlighted.
		case 1:
			// 选中地图tab时，改变控件的图片
			contactsImage.setImageResource(MResource.getMipmapId(app, "map_p"));
			if (mapFragment == null) {
				// 如果MapFragment为空，则创建一个并添加到界面上
				mapFragment = new MapFragment();
				// Registered before the fragment is added, so MapFragment can call onButtonControl
				// to toggle the bottom bar.
				mapFragment.setMainMenuControlInterface(this);
				transaction.add(MResource.getId(app, "content"), mapFragment);
			} else {
				// 如果MapFragment不为空，则直接将它显示出来
				transaction.show(mapFragment);
			}
			break;
		case 2:
			// 选中百科tab时，改变控件的图片
			newsImage.setImageResource(MResource.getMipmapId(app, "service_p"));
			if (newBaikeFragment == null) {
				// 如果NewBaikeFragment为空，则创建一个并添加到界面上
				newBaikeFragment = new NewBaikeFragment();
				transaction.add(MResource.getId(app, "content"), newBaikeFragment);
			} else {
				// 如果NewBaikeFragment不为空，则直接将它显示出来
				transaction.show(newBaikeFragment);
			}
			break;
		case 3:
			// 选中我的tab时，改变控件的图片
			settingImage.setImageResource(MResource.getMipmapId(app, "myself_p"));
			if (meselfFragment == null) {
				// 如果MyselfFragment为空，则创建一个并添加到界面上
				meselfFragment = new MyselfFragment();
				transaction.add(MResource.getId(app, "content"), meselfFragment);
			} else {
				// 如果MyselfFragment不为空，则直接将它显示出来
				transaction.show(meselfFragment);
			}
			break;
		default:
			break;
		}
		// One commit covers the hide plus the add or show; an out-of-range index still commits,
		// leaving every fragment hidden and every icon unselected.
		transaction.commit();
	}

	/**
	 * 清除掉所有的选中状态。
	 */
	private void clearSelection() {
		contactsImage.setImageResource(MResource.getMipmapId(app, "map_n"));
		newsImage.setImageResource(MResource.getMipmapId(app, "service_n"));
		settingImage.setImageResource(MResource.getMipmapId(app, "myself_n"));
		tripImage.setImageResource(MResource.getMipmapId(app, "mainmenu_trip_n"));
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// The null checks skip tabs that have never been opened, since their fragments do not
		// exist yet.
		if (mapFragment != null) {
			transaction.hide(mapFragment);		
		}
		if (newBaikeFragment!= null) {
			transaction.hide(newBaikeFragment);
		}
		if (meselfFragment != null) {
			transaction.hide(meselfFragment);
		}
		if (tripFragment != null) {
			transaction.hide(tripFragment);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at t=10000 shows the toast and sets exitTime to 10000; a press at
			// t=12000 gives 2000, which is not above 3000, so the exit dialog opens instead.
			if ((System.currentTimeMillis() - exitTime) > 3000) {
				Toast.makeText(getApplicationContext(),getString(MResource.getStringId(app, "exit_toast")),  Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				myExitDialog=new MyExitDialog(CommonMainActivity.this, getString(MResource.getStringId(app, "exit")), 0, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						myExitDialog.dismiss();
						// Lets the analytics agent record the shutdown before System.exit(0)
						// terminates the process.
						MobclickAgent.onKillProcess(CommonMainActivity.this);
						System.exit(0);
					}
				});
				myExitDialog.show();
			}
		}else{
			// Other keys, and back events that are not key-down, fall through to the default
			// handling; a back key-down is always consumed with true.
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onButtonControl(int showButtonFlag) {
		// A flag of 1 shows the bottom bar and 2 hides it; any other value leaves it unchanged.
		if(showButtonFlag==1){
			//显示
			main_button.setVisibility(View.VISIBLE);
		}
		else if(showButtonFlag==2){
			//隐藏
			main_button.setVisibility(View.GONE);
		}
		
	}
}

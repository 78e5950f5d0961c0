/*
 * Test-settings screen. It shows product and version strings, the installed package's versionCode
 * and versionName, and the user, shop and auth server hosts read from tsconfig.json under Common's
 * storage path. A toggle starts from the stored test backdoor flag. On back, if the toggle differs
 * from the stored flag, a dialog must be confirmed; confirming writes the new value to Common and
 * Shop and closes the screen. Otherwise back just closes the screen.
 */
package com.priratia.travel.myself;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.shop.Shop;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BackDoorActivity extends MxActivity {
	private TextView backdoor_activity, backdoor_user, backdoor_shop,
			backdoor_auth, productid, softcode, softid, softvision;
	ImageView back;
	TextView title;
	private String TAG = "BackDoorActivity";
	/**
	 * Set from Common's stored flag in initView, and compared with that flag again on back to
	 * detect a change.
	 */
	private ToggleButton mTogBtn_backdoor; // 测试后门开关

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "backdoor"));
		initView();
		setListener();
	}

	private void initView() {

		back = (ImageView) findViewById(MResource.getId(app, "back"));
		title = (TextView) findViewById(MResource.getId(app, "title"));
		mTogBtn_backdoor = (ToggleButton) findViewById(MResource.getId(app,
				"mTogBtn_backdoor"));

		title.setText("后门");
		// 测试后门开关状态更新
		mTogBtn_backdoor.setChecked(Common.getInstance().getTestBackdoorFlag(
				app));

		backdoor_activity = (TextView) findViewById(MResource.getId(app,
				"backdoor_activity"));
		backdoor_user = (TextView) findViewById(MResource.getId(app,
				"backdoor_user"));
		backdoor_shop = (TextView) findViewById(MResource.getId(app,
				"backdoor_shop"));
		backdoor_auth = (TextView) findViewById(MResource.getId(app,
				"backdoor_auth"));
		productid = (TextView) findViewById(MResource.getId(app, "productid"));
		softcode = (TextView) findViewById(MResource.getId(app, "softcode"));
		softid = (TextView) findViewById(MResource.getId(app, "softid"));
		softvision = (TextView) findViewById(MResource.getId(app, "softvision"));

		productid.setText(this.getString(MResource.getStringId(app, "softid"))
				+ this
						.getString(MResource.getStringId(app, "product_id")));
		softvision.setText(this.getString(MResource.getStringId(app,
				"softversion"))
				+ this.getString(MResource.getStringId(app, "soft_version")));
		PackageInfo info = null;
		try {
			// Looks up this app's own package with flags 0, only to read versionCode and
			// versionName.
			info = getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		};
		int versionCode = info.versionCode;
		String versionName = info.versionName;
		softcode.setText("versionCode:" + versionCode);
		softid.setText("versionName:" + versionName);


		backdoor_activity.setText(this.getString(MResource.getStringId(app,
				"backdoor_activity"))
				+ this.getString(MResource.getStringId(app, "free_auth_url")));
		// If the file cannot be read, getJsonData returns an empty string. Parsing that throws
		// JSONException, which getData catches, so the three server-host labels keep their layout
		// text.
		getData(getJsonData());
	}

	/**
	 * Copies the whole file into a ByteArrayOutputStream and decodes it with the platform default
	 * charset. Any exception is printed and the result stays empty. The finally block closes the
	 * stream whether or not reading succeeded.
	 */
	private String getJsonData() {
		String instr = "";
		String readpath = Common.getInstance().getStoragePath(app);
		String path = readpath + "/tsconfig.json";
		File f = new File(path);
		FileInputStream filein = null;
		try {
			filein = new FileInputStream(f);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
	        // The text is read in 1024-byte chunks until the end of the file.
	        int length;
	        while ((length = filein.read(buf)) != -1) {
	            out.write(buf, 0, length);
	        }
	        instr = out.toString();
			Log.e(TAG, instr + "");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != filein) {
				try {
					filein.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return instr;
	}

	/**
	 * Expects top-level objects SHOP, USER and AUTH, each with its *_server_host string. All three
	 * lookups run before any setText, so one missing key leaves every host label unchanged.
	 */
	private void getData(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsonObject_shop = jsonObject.getJSONObject("SHOP");
			JSONObject jsonObject_user = jsonObject.getJSONObject("USER");
			JSONObject jsonObject_auth = jsonObject.getJSONObject("AUTH");
			String shopurl = jsonObject_shop.getString("shop_server_host");
			Log.e(TAG, shopurl + "");
			String userurl = jsonObject_user.getString("user_server_host");
			Log.e(TAG, userurl + "");
			String authurl = jsonObject_auth.getString("auth_server_host");
			Log.e(TAG, authurl + "");

			backdoor_user.setText(this.getString(MResource.getStringId(app,
					"backdoor_user"))
					+ userurl);
			backdoor_shop.setText(this.getString(MResource.getStringId(app,
					"backdoor_shop"))
					+ shopurl);

			backdoor_auth.setText(this.getString(MResource.getStringId(app,
					"backdoor_auth"))
					+ authurl);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setListener() {

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only a difference between the stored flag and the toggle opens the dialog. The
				// flag is written only after the user confirms. Cancelling the dialog any other
				// way leaves the flag unchanged and the screen open.
				if (Common.getInstance().getTestBackdoorFlag(app) != mTogBtn_backdoor
						.isChecked()) {
					new AlertDialog.Builder(BackDoorActivity.this)
							.setTitle("友情提示")
							.setMessage("后门设置有改动,需要重新启动应用程序！")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {
											Common.getInstance()
													.setTestBackdoorFlag(
															app,
															mTogBtn_backdoor
																	.isChecked());
											Shop.getInstance()
													.PIF_SHOP_SetBackDoor(
															mTogBtn_backdoor
																	.isChecked());
											finish();
										}
									}).show();
				} else {
					BackDoorActivity.this.finish();
				}

			}
		});
	}
}

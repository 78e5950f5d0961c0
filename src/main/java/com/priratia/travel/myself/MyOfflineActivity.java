/*
 * Shows the offline map data screen: two swipeable pages, a pair of tab labels with indicator
 * images, and a storage bar for the storage path from Common. onCreate reads the last selected
 * page index from preferences, InitView binds views and fills the storage bar and text, then
 * initpagerView builds the pager and opens the stored page. Tab clicks and page swipes both keep
 * the two indicator images in step with the current page. The on-screen back button and the
 * hardware back key both return to CommonMainActivity with viewFlag 3 and finish this screen.
 */
package com.priratia.travel.myself;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priratia.travel.CommonMainActivity;
import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.myself.downloadbean.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class MyOfflineActivity extends MxActivity implements View.OnClickListener{

    private ImageView back;
    private TextView title;
    private ImageView img_tableft,img_tabright;
    private TextView t1,t2;
    
    private ViewPager vPager;
    /**
     * Page index the pager opens on, 0 or 1; starts at 1 and is overwritten in onCreate from the
     * stored value.
     */
    private int SelectPage=1;
    private ProgressBar myProgressBar;
    private SharedPreferences.Editor localEditor;
    private TextView tv_storage_size;
    private ArrayList<Fragment> fragments;
    private FragmentPagerAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_download"));
		SharedPreferences localSharedPreferences = getSharedPreferences("SelectPage",
                1);
		// Reads key "Select" from the "SelectPage" preferences; when it was never written the
		// pager starts on page 1.
		SelectPage=localSharedPreferences.getInt("Select", 1);
		// InitView must run first because it assigns vPager, which initpagerView uses.
		InitView();
		initpagerView();
	}
	private void InitView() {
		img_tabright=(ImageView) findViewById(MResource.getId(app, "img_tabright"));
		img_tableft=(ImageView) findViewById(MResource.getId(app, "img_tableft"));
		// Page 0 shows the right indicator and page 1 the left one; onClick and onPageSelected
		// keep the same mapping.
		if(SelectPage==0){
			img_tableft.setVisibility(View.INVISIBLE);
			img_tabright.setVisibility(View.VISIBLE);
		}else{
			img_tableft.setVisibility(View.VISIBLE);
			img_tabright.setVisibility(View.INVISIBLE);
		}
		
		t1 = (TextView) findViewById(MResource.getId(app, "tv_downloadlist"));
		t2 = (TextView) findViewById(MResource.getId(app, "tv_maplist"));

		t1.setOnClickListener(this);
		t2.setOnClickListener(this);
		
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		back.setOnClickListener(this);
		title = (TextView) findViewById(MResource.getId(app, "title"));
		title.setText(MResource.getStringId(app, "myself_mapdata_title"));

		vPager = (ViewPager) findViewById(MResource.getId(app,
				"viewpager"));

		// Both sizes come straight from StatFs in bytes and are expressed in MB, so they share
		// one unit and do not depend on the formatted text.
		StatFs stat = new StatFs(Common.getInstance().getStoragePath(app));
		// The cast applies to getBlockSize before multiplying, so the product is computed in
		// double and cannot overflow int; e.g. 4096-byte blocks times 2,000,000 blocks is
		// 8,192,000,000 bytes, or 7812.5 MB.
		double totalSize=(double)stat.getBlockSize()*stat.getBlockCount()/(1024*1024);
		// Total minus free is the used space, so the bar fills as storage is consumed. For total
		// 12.34 and free 4.00, it is 8.34.
		double usedSize=totalSize-(double)stat.getBlockSize()*stat.getAvailableBlocks()/(1024*1024);
		myProgressBar= (ProgressBar) findViewById(MResource.getId(app,
				"ProgressBar_size"));
		tv_storage_size = (TextView) findViewById(MResource.getId(app,
				"tv_storage_size"));
		// The label uses the formatted strings from getRomTotalSize and getRomAvailableSize, each
		// of which queries StatFs again.
		tv_storage_size.setText("总容量"+getRomTotalSize()+"/剩余容量"+getRomAvailableSize());
		// Bar max and progress are whole MB after rounding, so 7812.5 becomes 7813.
		myProgressBar.setMax((int)Math.round(totalSize));
		myProgressBar.setProgress((int)Math.round(usedSize));
	}
	@Override
	public void onClick(View v) {
		// CLEAR_TOP clears the activities above CommonMainActivity in the task before this one
		// finishes; onKeyDown repeats the same steps for the hardware key.
		if (v.getId() == MResource.getId(app, "back")) {
			Intent mIntent = new Intent(MyOfflineActivity.this,
					CommonMainActivity.class);
			mIntent.putExtra("viewFlag", 3);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mIntent);
			this.finish();
		} else if (v.getId() == MResource.getId(app, "tv_downloadlist")) {
			// When the page actually changes, the pager also calls onPageSelected, which sets the
			// same indicator state again.
			vPager.setCurrentItem(0);
			img_tabright.setVisibility(View.VISIBLE);
			img_tableft.setVisibility(View.INVISIBLE);

		} else if(v.getId() == MResource.getId(app, "tv_maplist")){
			vPager.setCurrentItem(1);
			img_tabright.setVisibility(View.INVISIBLE);
			img_tableft.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * List order fixes the page indexes: the left fragment is page 0 and the right one page 1,
	 * matching SelectPage and the tab mapping.
	 */
	private void initpagerView() {
	
		fragments = new ArrayList<Fragment>();
		MyOffilineFragmentLeft fragleft = new MyOffilineFragmentLeft();
		MyOffilineFragmentRight fragright = new MyOffilineFragmentRight();
		fragments.add(fragleft);
		fragments.add(fragright);

		vPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		vPager.setCurrentItem(SelectPage);
		// The listener is attached after setCurrentItem, so the initial selection does not pass
		// through it; InitView has already set the indicators.
		vPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	public  class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {

			switch (arg0) {
			case 0:
				img_tabright.setVisibility(View.VISIBLE);
				img_tableft.setVisibility(View.INVISIBLE);
				break;
			case 1:
				img_tabright.setVisibility(View.INVISIBLE);
				img_tableft.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}

	}
	/**
	 * Splits m into a number and a two-letter unit at an index taken from the length of the
	 * formatted free-space text, then scales by 1024 per unit step; e.g. if both strings are
	 * "1.50GB" the parts are "1.50" and "GB" and the result is 1610612736. Any other unit leaves
	 * the number only rounded.
	 */
	private long getChangeRomSize(String m) {
		String str2 = m.substring(
				getRomAvailableSize().length() - 2, m.length());// 截取字符串
		String str1 = m.substring(0,
				getRomAvailableSize().length() - 2);
		Long longValue = Math.round(Double.parseDouble(str1));
		if (str2.equals("KB")) {
			longValue = Math.round(Double.parseDouble(str1) * 1024);
		} else if (str2.equals("MB")) {
			longValue = Math.round(Double.parseDouble(str1) * 1024 * 1024);
		} else if (str2.equals("GB")) {
			longValue = Math.round(Double.parseDouble(str1) * 1024 * 1024 * 1024);
		}

		return longValue;
	}
	/**
	 * Multiplies block size by block count as longs for the byte total, formats it with the
	 * platform Formatter into text with a unit, and logs it before returning.
	 */
	private String getRomTotalSize() {
		StatFs stat = new StatFs(Common.getInstance().getStoragePath(app));
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		Log.e("tcp",""+Formatter.formatFileSize(this,blockSize * totalBlocks));
		return Formatter.formatFileSize(this,blockSize * totalBlocks);
	}

	private String getRomAvailableSize() {
		StatFs stat = new StatFs(Common.getInstance().getStoragePath(app));
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		Log.e("tcp",""+Formatter.formatFileSize(this,blockSize * availableBlocks));
		return Formatter.formatFileSize(this,blockSize * availableBlocks);
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if ((keyCode == 4) && (event.getAction() == 0)) {
            Intent mIntent = new Intent(MyOfflineActivity.this,
                    CommonMainActivity.class);
            mIntent.putExtra("viewFlag", 3);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            this.finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}

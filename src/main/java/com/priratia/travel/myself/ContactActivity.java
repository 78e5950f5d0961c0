/*
 * Shows the contact page and lets the user copy any of four contact values to the clipboard by
 * tapping its row. initView resolves every view by name through MResource, builds one full-width
 * toast and wires the rows to this activity as click listener. onClick maps the tapped row to its
 * TextView, hands that text to Util.copy and shows the shared toast.
 */
package com.priratia.travel.myself;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.MResource;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.util.Util;

/**
 * 联系我们界面
 */
public class ContactActivity extends MxActivity implements View.OnClickListener {

	private ImageView back;
	private TextView title;
	private LinearLayout lin_wb_name;
	private LinearLayout lin_wx_name;
	private LinearLayout lin_qq_service;
	private LinearLayout lin_wx_service;
	private TextView tv_wx_name;
	private TextView tv_wb_name;
	private TextView tv_wx_kf;
	private TextView tv_qq_num;
    /**
     * Built once in initView and reused by every copy branch in onClick, so each tap only calls
     * show() on it.
     */
    private Toast toast;
    private TextView tv;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_contact"));
		initView();
	}

	private void initView() {
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		title = (TextView) findViewById(MResource.getId(app, "title"));
		title.setText(MResource.getStringId(app,
				"myself_linkme_title"));
		back.setOnClickListener(this);
		lin_wx_name = (LinearLayout) findViewById(MResource.getId(app,
				"lin_wx_name"));
		lin_wb_name = (LinearLayout) findViewById(MResource.getId(app,
				"lin_wb_name"));
		lin_qq_service = (LinearLayout) findViewById(MResource.getId(app,
				"lin_qq_service"));
		lin_wx_service = (LinearLayout) findViewById(MResource.getId(app,
				"lin_wx_service"));
		tv_wx_name = (TextView) findViewById(MResource.getId(app,
				"tv_wx_name"));
		tv_wb_name = (TextView) findViewById(MResource.getId(app,
				"tv_wb_name"));
		// Runs once at start-up on whatever text the layout gave the view, so the weibo name shown
		// and later copied carries a leading "@"; running it again would add a second one.
		tv_wb_name.setText("@" + tv_wb_name.getText());
		tv_wx_kf = (TextView) findViewById(MResource.getId(app,
				"tv_wx_kf"));
		tv_qq_num = (TextView) findViewById(MResource.getId(app,
				"tv_qq_num"));
		
		// The screen width read here is applied to the toast's inner layout below, so the message
		// spans the full display instead of wrapping its text.
		WindowManager wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
        View toastRoot = getLayoutInflater().inflate(MResource.getLayoutId(app,
                "my_toast"), null);
        // A Toast made with the constructor has no view until setView is called on the next lines;
        // show() on it before that would fail.
        toast = new Toast(getApplicationContext());
        LinearLayout layout = (LinearLayout) toastRoot.findViewById(MResource.getId(app,
                "lin_toast"));
        LayoutParams lp2 = layout.getLayoutParams();
        lp2.width = width;
        toast.setView(toastRoot);
        tv = (TextView) toastRoot.findViewById(MResource.getId(app,
                "TextViewInfo"));
        // Fixed text: "the content has been copied to the clipboard". It is set once here and
        // shared by all four rows.
        tv.setText("内容已经复制到剪切板");
        toast.setGravity(Gravity.BOTTOM, 0, 0);

		lin_qq_service.setOnClickListener(this);
		lin_wx_name.setOnClickListener(this);
		lin_wx_service.setOnClickListener(this);
		lin_wb_name.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		// This check is a separate if rather than part of the chain below, so a back tap also runs
		// through the copy checks; none of them match the back id, so nothing is copied.
		if(v.getId() == MResource.getId(app,
				"back")) {
			this.onBackPressed();
		}
		
		String str ;
		Util util;
		if(v.getId() == MResource.getId(app,
				"lin_wx_name")) {
			// Text is read at click time, so the clipboard gets whatever the view shows now,
			// including the "@" prefix added in initView for the weibo row.
			str = tv_wx_name.getText().toString();
			util = new Util();
			util.copy(str,getApplicationContext());
			toast.show();
		} else if(v.getId() == MResource.getId(app,
				"lin_wb_name")) {
			
			str = tv_wb_name.getText().toString();
			util = new Util();
			util.copy(str,getApplicationContext());
			toast.show();
		} else if(v.getId() == MResource.getId(app,
				"lin_qq_service")) {
			str = tv_qq_num.getText().toString();
			util = new Util();
			util.copy(str,getApplicationContext());
			toast.show();
		} else if(v.getId() == MResource.getId(app,
				"lin_wx_service")) {
			str = tv_wx_kf.getText().toString();
			util = new Util();
			util.copy(str,getApplicationContext());
			toast.show();
		}
	}

}

/*
 * Shows a payment-choice dialog from the "paydialog" layout with two tappable rows, rl_wx and
 * rl_zfb, found by name through MResource. Constructors store the row listeners and context;
 * onCreate attaches them to the rows, so they must be set before the first show. A row whose
 * listener was never given gets null and does nothing when tapped. Neither row is wired to this
 * dialog's own onClick, so closing after a choice is left to the caller's listener or to an
 * outside tap.
 */
package com.priratia.travel.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.priratia.travel.MResource;

public class MyPayDialog extends Dialog implements android.view.View.OnClickListener {

	private String message;
	private Context mcontext;
	private String title;
	private View.OnClickListener rl_wxclickListener;
	private View.OnClickListener confimbuttonListener;
	private View.OnClickListener wxPayListener;
	private RelativeLayout rl_wx;
	private RelativeLayout rl_zfb;
	private View.OnClickListener rl_zfbclickListener;
	private int mtag;

	public MyPayDialog(Context context, int theme, String title, String message) {
		super(context, theme);

		this.title = title;
		this.message = message;
		this.mcontext = context;
	}

	public MyPayDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		this.mcontext = context;
	}

	public MyPayDialog(Context context, View.OnClickListener rl_wxclickListener) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.mcontext = context;
		this.rl_wxclickListener = rl_wxclickListener;
	}
	/**
	 * The only constructor that sets both row listeners; the one-listener version leaves rl_zfb
	 * inert.
	 */
	public MyPayDialog(Context context, View.OnClickListener rl_wxclickListener,View.OnClickListener rl_zfbclickListener) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.mcontext = context;
		this.rl_wxclickListener = rl_wxclickListener;
		this.rl_zfbclickListener = rl_zfbclickListener;
	}

	public MyPayDialog(Context context, int theme, String title, String message, View.OnClickListener cancelbutton) {
		super(context, theme);

		this.title = title;
		this.message = message;
		this.mcontext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(mcontext,"paydialog" ));
		// Tapping outside the dialog closes it, which is the only built-in way to dismiss without
		// a choice.
		setCanceledOnTouchOutside(true);
		rl_wx = (RelativeLayout) findViewById(MResource.getId(mcontext, "rl_wx"));
		// The rows are wired right after lookup, so these ids must exist in "paydialog".
		rl_wx.setOnClickListener(rl_wxclickListener);
		rl_zfb = (RelativeLayout) findViewById(MResource.getId(mcontext, "rl_zfb"));
		rl_zfb.setOnClickListener(rl_zfbclickListener);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

}

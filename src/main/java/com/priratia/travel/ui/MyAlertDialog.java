/*
 * Shows a modal message with a cancel and a confirm button, using a layout, style and view ids
 * looked up by name through MResource. The constructors only store the message, optional button
 * labels, listeners and the context. All view lookup and wiring happens in onCreate, so these
 * fields must be set before the dialog is first shown. Either button falls back to this dialog's
 * own onClick, which only dismisses, when no listener was passed in.
 */
package com.priratia.travel.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priratia.travel.MResource;

public class MyAlertDialog extends Dialog implements android.view.View.OnClickListener {

	private String message;
	private Context mcontext;
	private String title;
	private String calcelmsg;
	private String confirmmsg;
	private int cancelid;
	private Button cancelbutton;
	private Button confirmButton;
	private int layout;
	private View.OnClickListener cancelbuttonListener;
	private View.OnClickListener confimbuttonListener;

	public MyAlertDialog(Context context, int theme, String title, String message) {
		super(context, theme);

		this.title = title;
		this.message = message;
		this.mcontext = context;
	}

	public MyAlertDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		this.mcontext = context;
	}

	public MyAlertDialog(Context context, String message) {
		// The theme is the style named "MyDialog", resolved at run time from the context.
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.message = message;
		this.mcontext = context;
		this.calcelmsg = calcelmsg;
		this.confirmmsg = confirmmsg;
	}
	public MyAlertDialog(Context context, String message,String calcelmsg,String confirmmsg) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.message = message;
		this.mcontext = context;
		this.calcelmsg = calcelmsg;
		this.confirmmsg = confirmmsg;
	}
	public MyAlertDialog(Context context, String message, View.OnClickListener cancelbuttonListener,
			View.OnClickListener confimbuttonListener) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.message = message;
		this.mcontext = context;
		this.cancelbuttonListener = cancelbuttonListener;
		this.confimbuttonListener = confimbuttonListener;

	}

	public MyAlertDialog(Context context, int theme, String title, String message, View.OnClickListener cancelbuttonListener) {
		super(context, theme);

		this.title = title;
		this.message = message;
		this.cancelbuttonListener = cancelbuttonListener;
		this.mcontext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view ids below must exist in the "alertdialog" layout, or the casts and setText
		// calls fail at creation.
		setContentView(MResource.getLayoutId(mcontext, "alertdialog"));
		// Tapping outside cancels this dialog, unlike the buy and exit dialogs, which turn this
		// off.
		setCanceledOnTouchOutside(true);
		cancelbutton = (Button) findViewById(MResource.getId(mcontext, "cancelButton"));
		confirmButton = (Button) findViewById(MResource.getId(mcontext, "confirmButton"));

		TextView messageView = (TextView) findViewById(MResource.getId(mcontext, "message"));
		// Labels are replaced only if at least one custom label was given. If only one was given,
		// the other button gets null text and shows as empty instead of keeping its layout
		// default.
		if(calcelmsg!=null||confirmmsg!=null){
			cancelbutton.setText(calcelmsg);
			confirmButton.setText(confirmmsg);
		}
		messageView.setText(message);
		// A caller-supplied listener replaces the default dismiss, so that listener must dismiss
		// the dialog itself if the dialog should close.
		if (cancelbuttonListener == null) {
			cancelbutton.setOnClickListener(this);
		} else {
			cancelbutton.setOnClickListener(cancelbuttonListener);
		}

		if (confimbuttonListener == null) {
			confirmButton.setOnClickListener(this);
		} else {
			confirmButton.setOnClickListener(confimbuttonListener);
		}
	}

	/**
	 * The default handler for whichever buttons got no caller listener; it closes the dialog
	 * without any other action.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}

}

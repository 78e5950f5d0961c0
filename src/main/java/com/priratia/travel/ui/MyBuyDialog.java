/*
 * Shows a three-button purchase dialog (cancel, confirm and login) from the
 * "myself_offline_buy_dialog" layout, with views found by name through MResource. Constructors
 * record listeners and text; onCreate inflates the layout and attaches the listeners, so
 * everything must be set before the first show. Only the cancel button has a fallback: without a
 * listener it calls this dialog's onClick and dismisses. Confirm and login take whatever listener
 * was stored, and a null one leaves that button with no action. The dialog cannot be cancelled by
 * touching outside it.
 */
package com.priratia.travel.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.priratia.travel.MResource;

public class MyBuyDialog extends Dialog implements android.view.View.OnClickListener {

	private String message;
	private Context mcontext;
	private String title;
	private int cancelid;
	private Button cancelbutton;
	private Button confirmButton;
	private int layout;
	private View.OnClickListener cancelbuttonListener;
	private View.OnClickListener confimbuttonListener;
	private View.OnClickListener loginListener;
	private Button btn_login; 
	private int mtag;

	public MyBuyDialog(Context context, int theme, String title, String message) {
		super(context, theme);

		this.title = title;
		this.message = message;
		this.mcontext = context;
	}

	public MyBuyDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		this.mcontext = context;
	}

	/**
	 * Sets only the confirm listener, so the login button gets no click action.
	 */
	public MyBuyDialog(Context context, String message, View.OnClickListener confirmbutton) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.message = message;
		this.confimbuttonListener = confirmbutton;
		this.mcontext = context;
	}

	/**
	 * The only constructor that supplies the login listener; it sets no message.
	 */
	public MyBuyDialog(Context context, View.OnClickListener btnloginListener, View.OnClickListener confimbutton) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.mcontext = context;
		this.loginListener = btnloginListener;
		this.confimbuttonListener = confimbutton;
	}
	public MyBuyDialog(Context context, int theme, String title, String message, View.OnClickListener cancelbutton) {
		super(context, theme);

		this.title = title;
		this.message = message;
		this.cancelbuttonListener = cancelbutton;
		this.mcontext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(mcontext,"myself_offline_buy_dialog" ));
		
		// Outside taps are ignored, so the dialog closes only through a button or back.
		setCanceledOnTouchOutside(false);
		cancelbutton = (Button) findViewById(MResource.getId(mcontext, "cancelButton"));
		confirmButton = (Button) findViewById(MResource.getId(mcontext, "confirmButton"));
		btn_login	 = (Button) findViewById(MResource.getId(mcontext, "btn_login"));
		// A custom cancel listener replaces the default dismiss and must close the dialog itself
		// if needed.
		if (cancelbuttonListener == null) {
			cancelbutton.setOnClickListener(this);
		} else {
			cancelbutton.setOnClickListener(cancelbuttonListener);
		}

		// Confirm and login are wired directly with no dismiss fallback, so their listeners decide
		// whether the dialog closes.
		confirmButton.setOnClickListener(confimbuttonListener);
		btn_login.setOnClickListener(loginListener);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

}

/*
 * Shows a confirm/cancel prompt from the "exit_dialog" layout, with the message and optionally
 * replaced button labels. The constructors only fill fields; onCreate looks up the views by name
 * through MResource and attaches the listeners, so the fields must be final before the first show.
 * Cancel falls back to this dialog's onClick, which dismisses; confirm has no fallback. Outside
 * taps do not close the dialog.
 */
package com.priratia.travel.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priratia.travel.MResource;

public class MyExitDialog extends Dialog implements android.view.View.OnClickListener {

	String message;
	private Context mcontext;
	private String title;
	private int cancelid;
	private Button cancelbutton;
	private Button confirmButton;
	private int layout;
	private View.OnClickListener cancelbuttonListener;
	private View.OnClickListener confimbuttonListener;
	private int mtag;
	/**
	 * Null means keep the labels defined in the layout; only the six-argument constructor sets
	 * these.
	 */
	private String confirmMessage = null;
	private String cancelMessage = null;

	public MyExitDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		this.mcontext = context;
	}

	public MyExitDialog(Context context, int theme, String title, String message) {
		super(context, theme);

		this.title = title;
		this.message = message;
		this.mcontext = context;
	}

	public MyExitDialog(Context context, int theme, String title, String message, View.OnClickListener cancelbutton) {
		super(context, theme);
		this.title = title;
		this.message = message;
		this.cancelbuttonListener = cancelbutton;
		this.mcontext = context;
	}

	/**
	 * This constructor supplies only the confirm listener, so cancel keeps the default dismiss
	 * behaviour.
	 */
	public MyExitDialog(Context context, String message, int tag, View.OnClickListener confirmbutton) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.message = message;
		this.confimbuttonListener = confirmbutton;
		this.mcontext = context;
		this.mtag = tag;
	}

	public MyExitDialog(Context context, String message, String confirmMessage, String cancelMessage,
			View.OnClickListener confimbutton, View.OnClickListener cancelbutton) {
		super(context, MResource.getStyleId(context, "MyDialog"));
		this.message = message;
		this.confirmMessage = confirmMessage;
		this.cancelMessage = cancelMessage;
		this.mcontext = context;
		this.confimbuttonListener = confimbutton;
		this.cancelbuttonListener = cancelbutton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(mcontext, "exit_dialog"));
		setCanceledOnTouchOutside(false);
		cancelbutton = (Button) findViewById(MResource.getId(mcontext, "cancelButton"));
		confirmButton = (Button) findViewById(MResource.getId(mcontext, "confirmButton"));

		TextView messageView = (TextView) findViewById(MResource.getId(mcontext, "message"));

		messageView.setText(message);
		// The cancel label decides whether labels are replaced at all. If cancelMessage is set but
		// confirmMessage is null, the confirm button shows empty text.
		if (!(cancelMessage == null)) {
			cancelbutton.setText(cancelMessage);
			confirmButton.setText(confirmMessage);
		}

		// A caller's cancel listener replaces the dismiss fallback and must dismiss the dialog
		// itself if it should close.
		if (cancelbuttonListener == null) {
			cancelbutton.setOnClickListener(this);
		} else {
			cancelbutton.setOnClickListener(cancelbuttonListener);
		}

		// Constructors that pass no confirm listener leave this button with no click action.
		confirmButton.setOnClickListener(confimbuttonListener);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

}

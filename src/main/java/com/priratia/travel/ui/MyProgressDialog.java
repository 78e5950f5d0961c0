/*
 * Progress dialog that, when built with the single-argument constructor, cannot be cancelled and
 * consumes back presses. The themed constructor installs neither setting.
 */
package com.priratia.travel.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class MyProgressDialog extends ProgressDialog {

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public MyProgressDialog(Context context) {
		super(context);
		this.setOnKeyListener(keylistener);
		this.setCancelable(false);
	}
	
	// Swallows the first back key press so the dialog cannot be dismissed
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Both down and up events of a fresh press have repeat count 0 and are consumed;
			// repeats of a held key fall through.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				return true;
			} else {
				return false;
			}
		}
	};

}

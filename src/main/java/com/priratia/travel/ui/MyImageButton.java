/*
 * Compound view: a horizontal LinearLayout that inflates the "map_search_class_button" layout into
 * itself and exposes its image and text. Both constructors perform the same inflation and lookup;
 * the AttributeSet one is the constructor used when the view is declared in XML. ClassCode is a
 * plain long carried with the button and never shown.
 */
package com.priratia.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priratia.travel.MResource;

public class MyImageButton extends LinearLayout {

	private ImageView imageView;
	private TextView textView;
	/**
	 * Defaults to 0 until setClassCode is called.
	 */
	private long ClassCode;

	public MyImageButton(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated views as children, which is why the
		// findViewById calls below, run on this view, can find them.
		inflater.inflate(MResource.getLayoutId(context, "map_search_class_button"), this);
		imageView = (ImageView) findViewById(MResource.getId(context, "search_image"));
		textView  = (TextView) findViewById(MResource.getId(context, "search_text"));
	}
	
	public MyImageButton(Context context, AttributeSet attrs){
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(MResource.getLayoutId(context, "map_search_class_button"), this);
		imageView = (ImageView) findViewById(MResource.getId(context, "search_image"));
		textView  = (TextView) findViewById(MResource.getId(context, "search_text"));
	}
	
	public void setImageResource(int res) {
		imageView.setImageResource(res);
	}
	
	public void setViewText(String text) {
		textView.setText(text);
	}
	
	public String getViewText() {
		// Returns the current label as a String copy of the TextView content.
		return textView.getText().toString();
	}

	public long getClassCode() {
		return ClassCode;
	}

	public void setClassCode(long classCode) {
		ClassCode = classCode;
	}
	
}

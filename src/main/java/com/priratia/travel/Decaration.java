/*
 * Shows the usage agreement: a back button finishes the activity, the title is set in code, and a
 * WebView loads the useragreement.html page bundled in the app's assets.
 */
package com.priratia.travel;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.base.MxActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Decaration extends MxActivity{
	
	private static final String TAG = "Decaration";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "decaration"));
		ImageView back = (ImageView) findViewById(MResource.getId(app, "back"));		
		TextView title = (TextView) findViewById(MResource.getId(app, "title"));		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Decaration.this.finish();
			}
		});
		title.setText("使用协议");
		WebView webView = (WebView) findViewById(MResource.getId(app, "webView"));
		webView.loadUrl("file:///android_asset/useragreement.html");
	}
	/**
	 * Copies the stream into a byte array one byte at a time until read returns -1; the input
	 * stream is left open for the caller to close.
	 */
	private byte[] InputStreamToByte(InputStream is) throws IOException {
		 ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		 int ch;
		 while ((ch = is.read()) != -1) {
		  bytestream.write(ch);
		 }
		 byte imgdata[] = bytestream.toByteArray();
		 bytestream.close();
		 return imgdata;
		}
}

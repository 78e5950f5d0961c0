/*
 * Shows a web page inside a WebView, with back, forward, reload and close buttons; the page
 * address comes from the launching intent's "URL" extra. A loading view with a running frame
 * animation covers the page for a fixed three-second timer, after which the WebView is shown
 * whatever the load progress. The inner WebViewClient keeps link navigation inside the view and
 * cancels loads on SSL errors. On each finished page it also updates the button images and turns
 * image loading back on.
 */
package com.priratia.travel.baike;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priratia.travel.MResource;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

public class BaikeWebViewActivity extends MxActivity implements
		View.OnClickListener {
	private WebView webView;
	private String url;
	private ImageView img_bird, img_close, img_in, img_out, img_refrash;
	private LinearLayout lin_load;
	private AnimationDrawable anim;
	private boolean flag = true;
	private TimeCount timeCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "service_webview"));
		// initData must run first, because initView passes url straight to loadUrl; swapping the
		// two calls would load a null url.
		initData();
		initView();
	}

	private void initView() {
		webView = (WebView) findViewById(MResource.getId(app, "webView"));
		img_bird = (ImageView) findViewById(MResource.getId(app, "img_bird"));
		lin_load= (LinearLayout) findViewById(MResource.getId(app, "lin_load"));
		// The bird image's background must be an AnimationDrawable for this cast to work; the
		// animation then runs until a back or close click stops it.
		anim = (AnimationDrawable) img_bird.getBackground();
		anim.start();
		img_in = (ImageView) findViewById(MResource.getId(app, "img_in"));
		img_in.setOnClickListener(this);
		img_out = (ImageView) findViewById(MResource.getId(app, "img_out"));
		img_out.setOnClickListener(this);
		img_refrash = (ImageView) findViewById(MResource
				.getId(app, "img_refrash"));
		img_refrash.setOnClickListener(this);
		img_close = (ImageView) findViewById(MResource.getId(app, "img_close"));
		img_close.setOnClickListener(this);
		webView.setWebViewClient(new webViewClient());
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); 
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		// Image loading stays off until the first onPageFinished turns it on, so the first page's
		// images are fetched only after that page finishes.
		webView.getSettings().setLoadsImagesAutomatically(false);  
		// 允许javascript自动打开窗口
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadDataWithBaseURL("", "", "text/html", "utf-8", "");
		webView.loadUrl(url);
		lin_load.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
		// Counts down 3000 ms in 1000 ms ticks; only onFinish acts, so the page is revealed after
		// three seconds even if it is still loading.
		timeCount=new TimeCount(3000, 1000);
		timeCount.start();
		
	}

	private void initData() {
		url = getIntent().getStringExtra("URL");
		Log.e("baike---",url );
	}

	@Override
	public void onClick(View v) {
		// Each branch compares the clicked id with an id looked up by name at click time; goBack
		// and goForward do nothing when there is no history in that direction.
		if (v.getId() == MResource.getId(app, "img_in")) {
			if (anim.isRunning()) {
				anim.stop();
			}
			webView.goBack();

		} else if (v.getId() == MResource.getId(app, "img_out")) {
			webView.goForward();
		} else if (v.getId() == MResource.getId(app, "img_refrash")) {
			webView.reload();
		} else if (v.getId() == MResource.getId(app, "img_close")) {
			if (anim.isRunning()) {
				anim.stop();
			}
			onBackPressed();
		}
	}

	class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in this same view and returning true keeps every link inside the
			// WebView rather than handing it to another app.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// Cancelling the handler stops the load on any certificate error instead of
			// proceeding.
			handler.cancel();
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Log.e("BaikeWebViewActivity---", "onPageStarted");	
		
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The back and forward images are set only when history exists in that direction; the
			// refresh image is set after every page.
			if (webView.canGoBack()) {
				img_in.setImageResource(MResource.getDrawableId(app,
						"service_selector_in"));
			}
			if (webView.canGoForward()) {
				img_out.setImageResource(MResource.getDrawableId(app,
						"service_selector_out"));
			}
			img_refrash.setImageResource(MResource.getDrawableId(app,
					"service_selector_refrash"));
			// After the first finished page the setting is already true, so this branch runs only
			// once.
			if (!webView.getSettings().getLoadsImagesAutomatically()) {
				webView.getSettings().setLoadsImagesAutomatically(true);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key walks WebView history first; only when there is none does the key
		// fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			// Going back means forward history now exists, so the forward image is set here
			// without waiting for the page to finish.
			img_out.setImageResource(MResource.getDrawableId(app,
					"service_selector_out"));
			return true;
		} 
		return super.onKeyDown(keyCode, event);
		
	}
	
	class TimeCount extends CountDownTimer{
		
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
		}
		
		@Override
		public void onFinish() {
			// Runs once, 3000 ms after initView starts the timer.
			lin_load.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
		
	}
	
	

}

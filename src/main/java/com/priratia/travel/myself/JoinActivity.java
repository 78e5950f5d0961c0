/*
 * Shows a web page inside a WebView and lets that page put text on the clipboard. The URL joins
 * the host from IF_TSConfig with a path from string resources. When a page finishes loading, the
 * client calls the page's window.copy(). The page can then call the "mxlvniao" bridge's pasteText,
 * which copies the text through Util.copy and can call a named window function back on the UI
 * thread.
 */
package com.priratia.travel.myself;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.IF_TSConfig;
import com.priratia.travel.MResource;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.util.Util;

public class JoinActivity extends MxActivity implements View.OnClickListener{

    private ImageView back;
    private WebView webView;
    private Button btn;
    private TextView title;
    private boolean flag = true;
    /**
     * Created while the activity is built on the main thread, so posts to it run on the main
     * thread where the WebView must be used.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "myself_activity"));
        initView();

    }

    private void initView() {
        title = (TextView) findViewById(MResource.getId(app,
                "title"));
        title.setText(getString(MResource.getStringId(app,
                "myself_activity_title")));
        back = (ImageView) this.findViewById(MResource.getId(app,
                "back"));
        webView = (WebView) findViewById(MResource.getId(app,
                "webView"));
        btn = (Button) this.findViewById(MResource.getId(app,
                "btn"));
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // A WebChromeClient is set so dialogs and progress events from the page's scripts are
        // handled inside the WebView.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        // JavaScript must be on for both the window.copy() call after loading and the bridge added
        // below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.loadDataWithBaseURL("", "", "text/html", "utf-8", "");
        // Pages loaded here see this object as window.mxlvniao; only methods marked
        // @JavascriptInterface are exposed to them.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "mxlvniao");
        String url = IF_TSConfig.INSTANCE.TS_getOfficialWebsitesHost() + getString(MResource.getStringId(app,
                "activity_url"));
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {

        }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page's window.copy() is called once the page has loaded.
            view.loadUrl("javascript:window.copy()");
            // Image loading is switched on after the page finishes if it was off, so the images
            // load once the page is done.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    final class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page script on a WebView background thread rather than the main thread. The
         * text is copied whether or not the callback name is accepted.
         */
        @JavascriptInterface
        public void pasteText(String msg,String method) {
            if (isFunctionName(method)) {
                // Only a plain identifier gets through, so the string can only name one window
                // function: "done" becomes "javascript:window.done()", while "a();b" fails the
                // pattern and no callback runs.
                final String str = String.format("javascript:window.%s()", method);
                // The WebView may only be touched on the main thread, so the callback is posted to
                // mHandler rather than run on the bridge thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(str);
                    }
                });
            }
            Util util = new Util();
            util.copy(msg,JoinActivity.this);
            Log.e("joinActivity--",msg);

        }

        private boolean isFunctionName(String name) {
            // The name must start with a letter, underscore or dollar sign and go on with letters,
            // digits, underscores or dollar signs; null returns false.
            return name != null && name.matches("[A-Za-z_$][A-Za-z0-9_$]*");
        }
    }


}

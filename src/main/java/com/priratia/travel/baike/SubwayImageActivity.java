/*
 * Shows a subway map image, without a title bar, in a draggable image view titled with the city
 * name from the "Title" extra. The image's mipmap name comes from the "IMAGE" extra and is decoded
 * through BitmapUtil along with the display width and height. The status bar height is only known
 * after layout, so a global layout listener measures it and then passes DragImageView the usable
 * screen size. ReadBitmapById decodes a raw resource with no target size.
 */
package com.priratia.travel.baike;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.baike.baikebean.BitmapUtil;
import com.priratia.travel.base.MxActivity;

import java.io.IOException;
import java.io.InputStream;

public class SubwayImageActivity extends MxActivity implements View.OnClickListener {
	Application app;
	private TextView title;
	private ImageView back;
	private DragImageView dragImageView;
	private int window_width, window_height;
	private ViewTreeObserver viewTreeObserver;
	private int state_height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		app = getApplication();
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call sits
		// between super.onCreate and the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getLayoutId(app, "bk_sw_city_imagelist"));
		Intent intent = getIntent();
		String subway = intent.getStringExtra("Title");
		title = (TextView) findViewById(MResource.getId(app, "title"));
		title.setText(subway + "地铁路线图");
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		back.setOnClickListener(this);
		WindowManager manager = getWindowManager();
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();
		String image = intent.getStringExtra("IMAGE");
		dragImageView = (DragImageView) findViewById(MResource.getId(app,
				"image"));
		Bitmap bmp = BitmapUtil.ReadBitmapById(this,
				MResource.getMipmapId(app, image), window_width, window_height);
		dragImageView.setImageBitmap(bmp);
		dragImageView.setmActivity(this);
		viewTreeObserver = dragImageView.getViewTreeObserver();
		viewTreeObserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// state_height starts at 0, so the first layout pass measures the status
						// bar and later passes skip it. The listener stays registered, and if
						// frame.top comes back 0 the measurement repeats on the next pass.
						if (state_height == 0) {
							// 获取状况栏高度
							Rect frame = new Rect();
							getWindow().getDecorView()
									.getWindowVisibleDisplayFrame(frame);
							state_height = frame.top;
							// A 1920 px tall display with a 72 px status bar gives the image view
							// 1848 px of height.
							dragImageView.setScreen_H(window_height
									- state_height);
							dragImageView.setScreen_W(window_width);
						}
					}
				});

	}

	/**
	 * 读本地图片资源
	 * 
	 */
	public static Bitmap ReadBitmapById(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel with no alpha. The purgeable and shareable flags let
		// older platforms reclaim and share the decoded pixel memory.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		// The finally block closes the stream whether decoding returns or throws; decodeStream
		// returns null when the data can't be decoded.
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// nothing more to do once the bitmap is decoded
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == MResource.getId(app, "back")) {
			onBackPressed();
		}
	}
}

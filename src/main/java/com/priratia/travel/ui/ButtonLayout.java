package com.priratia.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Download state button of an offline-map row. It holds a CircleProgressView (cusView) that shows
 * the percent; stop() shows the paused state and animation() the downloading one. The downloading
 * animation runs on this layout, so clearAnimation() on it ends the animation.
 */
public class ButtonLayout extends FrameLayout {

	public CircleProgressView cusView;

	public ButtonLayout(Context context) {
		super(context);
		init(context);
	}

	public ButtonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ButtonLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		cusView = new CircleProgressView(context);
		addView(cusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 暂停状态: ends the downloading animation and shows the down arrow.
	 */
	public void stop() {
		clearAnimation();
		cusView.setDownloading(false);
	}

	/**
	 * 下载中: shows the pause mark and lets the button pulse. A pulse that is already running goes
	 * on, so repeated row refreshes do not restart it.
	 */
	public void animation() {
		cusView.setDownloading(true);
		if (getAnimation() == null) {
			AlphaAnimation pulse = new AlphaAnimation(1.0f, 0.4f);
			pulse.setDuration(800);
			pulse.setRepeatMode(Animation.REVERSE);
			pulse.setRepeatCount(Animation.INFINITE);
			startAnimation(pulse);
		}
	}
}

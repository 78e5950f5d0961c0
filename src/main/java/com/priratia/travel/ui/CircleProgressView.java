package com.priratia.travel.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Round download progress drawn on a Canvas: a grey ring with a green arc for the percent, and in
 * the middle a pause mark while downloading or a down arrow while paused. ButtonLayout creates it.
 */
public class CircleProgressView extends View {

	private static final int RING_COLOR = 0xFFDDDDDD;
	private static final int PROGRESS_COLOR = 0xFF2DB46C;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final Path path = new Path();
	private int progress = 0;
	private boolean downloading = false;

	public CircleProgressView(Context context) {
		super(context);
	}

	/**
	 * @param percent 0-100; values outside are clamped
	 */
	public void setupprogress(int percent) {
		if (percent < 0) {
			percent = 0;
		} else if (percent > 100) {
			percent = 100;
		}
		progress = percent;
		invalidate();
	}

	/**
	 * true: 下载中 (pause mark); false: 暂停 (down arrow).
	 */
	void setDownloading(boolean downloading) {
		this.downloading = downloading;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 32dp when the layout does not fix the size.
		int size = (int) (32 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth() - getPaddingLeft() - getPaddingRight();
		float h = getHeight() - getPaddingTop() - getPaddingBottom();
		float cx = getPaddingLeft() + w / 2;
		float cy = getPaddingTop() + h / 2;
		float stroke = Math.max(2, Math.min(w, h) / 12);
		float radius = Math.min(w, h) / 2 - stroke;
		if (radius <= 0) {
			return;
		}
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(RING_COLOR);
		canvas.drawCircle(cx, cy, radius, paint);

		// The arc starts at 12 o'clock and runs clockwise.
		paint.setColor(PROGRESS_COLOR);
		canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);

		float mark = radius / 2;
		if (downloading) {
			// 暂停图标: two bars
			paint.setStyle(Paint.Style.FILL);
			float bar = mark / 3;
			canvas.drawRect(cx - bar * 1.5f, cy - mark / 2, cx - bar / 2, cy + mark / 2, paint);
			canvas.drawRect(cx + bar / 2, cy - mark / 2, cx + bar * 1.5f, cy + mark / 2, paint);
		} else {
			// 下载图标: an arrow pointing down
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(cx, cy - mark, cx, cy + mark / 2, paint);
			paint.setStyle(Paint.Style.FILL);
			path.reset();
			path.moveTo(cx - mark / 1.5f, cy);
			path.lineTo(cx + mark / 1.5f, cy);
			path.lineTo(cx, cy + mark);
			path.close();
			canvas.drawPath(path, paint);
		}
	}
}

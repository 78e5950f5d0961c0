package com.priratia.travel.baike;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Subway map view: one finger drags the image, two fingers pinch-zoom it. The image starts fitted
 * to the visible area and can be zoomed from that size up to MAX_ZOOM times it. It is kept on the
 * screen: an image larger than the area cannot be dragged so that a gap shows at an edge, and a
 * smaller one stays centred.
 */
public class DragImageView extends ImageView {

	private static final float MAX_ZOOM = 4f;

	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;

	private Activity mActivity;
	/** 可见区域, set by the activity: window width, and window height minus the status bar. */
	private int screen_W, screen_H;

	private final Matrix matrix = new Matrix();
	private final PointF lastPoint = new PointF();
	private final PointF midPoint = new PointF();
	private float lastDistance;
	private float minScale = 1f;
	private int mode = MODE_NONE;

	public DragImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public DragImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.MATRIX);
	}

	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
		fitImage();
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
		fitImage();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	/**
	 * Width of the area the image is kept in: the view, but no wider than the screen. Before the
	 * first layout, the activity's display width.
	 */
	private int getBoundWidth() {
		int w = getWidth();
		if (screen_W > 0 && (w == 0 || screen_W < w)) {
			w = screen_W;
		}
		if (w == 0 && mActivity != null) {
			w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		}
		return w;
	}

	private int getBoundHeight() {
		int h = getHeight();
		if (screen_H > 0 && (h == 0 || screen_H < h)) {
			h = screen_H;
		}
		if (h == 0 && mActivity != null) {
			h = mActivity.getWindowManager().getDefaultDisplay().getHeight();
		}
		return h;
	}

	/**
	 * Scales the whole image into the area and centres it.
	 */
	private void fitImage() {
		Drawable d = getDrawable();
		int w = getBoundWidth();
		int h = getBoundHeight();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || w == 0 || h == 0) {
			return;
		}
		minScale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
		matrix.setScale(minScale, minScale);
		matrix.postTranslate((w - d.getIntrinsicWidth() * minScale) / 2,
				(h - d.getIntrinsicHeight() * minScale) / 2);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mode = MODE_DRAG;
				lastPoint.set(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				if (event.getPointerCount() >= 2) {
					mode = MODE_ZOOM;
					lastDistance = distance(event);
					midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == MODE_DRAG) {
					matrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
					lastPoint.set(event.getX(), event.getY());
					checkBounds();
				} else if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
					float newDistance = distance(event);
					if (lastDistance > 0 && newDistance > 0) {
						float factor = newDistance / lastDistance;
						float scale = getScale();
						// 缩放范围: from the fitted size to MAX_ZOOM times it
						if (scale * factor < minScale) {
							factor = minScale / scale;
						} else if (scale * factor > minScale * MAX_ZOOM) {
							factor = minScale * MAX_ZOOM / scale;
						}
						matrix.postScale(factor, factor, midPoint.x, midPoint.y);
						checkBounds();
					}
					lastDistance = newDistance;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The finger left on screen goes on dragging from where it is.
				mode = MODE_DRAG;
				int remaining = event.getActionIndex() == 0 ? 1 : 0;
				lastPoint.set(event.getX(remaining), event.getY(remaining));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mode = MODE_NONE;
				break;
			default:
				break;
		}
		setImageMatrix(matrix);
		return true;
	}

	private float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private float getScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Moves the image back so it covers the area edge to edge, or centres it on an axis where it is
	 * smaller than the area.
	 */
	private void checkBounds() {
		Drawable d = getDrawable();
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(rect);
		int w = getBoundWidth();
		int h = getBoundHeight();
		float dx = 0, dy = 0;
		if (rect.width() <= w) {
			dx = (w - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < w) {
			dx = w - rect.right;
		}
		if (rect.height() <= h) {
			dy = (h - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < h) {
			dy = h - rect.bottom;
		}
		matrix.postTranslate(dx, dy);
	}
}

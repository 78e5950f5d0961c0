/*
 * Shows the native engine's rendered map and turns touches into map gestures. Once its surface
 * exists the view registers as the engine's Displayer, and UpdateImage draws each bitmap it
 * receives onto the surface. Touches, unless disabled via setToucable, go to a GestureDetector
 * driven by MyGestureListener, which reports to a GestureRecognizeInterface; finger-up and
 * second-finger-down also call that interface here when the detector leaves them unhandled.
 */
package com.priratia.travel.api.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.priratia.travel.Engine.NativeInteraction.Displayer;
import com.priratia.travel.Engine.NativeInteraction.EngineNative;
import com.priratia.travel.log.Log;

import java.nio.ByteBuffer;

public class MapView extends SurfaceView implements SurfaceHolder.Callback,
		Displayer {
	public static final String TAG = "MapView";

	Bitmap bitMap;
	/**
	 * When false, onTouchEvent drops every event before the detector sees it.
	 */
	private Boolean canTouch = true;
	private SurfaceHolder mSurfaceHolder = null;
	private GestureDetector mDetector;
	MyGestureListener myGestureListener;
	Rect rect;
	private ByteBuffer mPixels;
	public static long mDoubleClickTime = 0;
	public static Point mTouchDownPoint = new Point();
	private int mGestureState; // 用以区别是双指缩放/双击/地图拖动， 取值为:
								// GESTURE_STATUS_NONE, GESTURE_STATUS_TOUCH_DOWN,
								// GESTURE_STATUS_TOUCH_MOVE
	private static boolean mFirstDown = false;
	private static float mBeginDis = 0;
	private static double mCurrentAngle = 0;
	private static float mScrollDis = 0;
	private static float mLastScrollDis = 0;
	private static double mLastAngle = 0;
	private static boolean mFirstOnAngle = false;

	public static final int GESTURE_STATUS_NONE = 0;
	public static final int GESTURE_STATUS_TOUCH_DOWN = GESTURE_STATUS_NONE + 1;
	public static final int GESTURE_STATUS_TOUCH_MOVE = GESTURE_STATUS_NONE + 2;

	GestureRecognizeInterface mGestureRecognizeInterface;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		myGestureListener = new MyGestureListener(getContext());
		
		this.setVisibility(0);
	}

	public void setToucable(Boolean able) {
		canTouch = able;
	}

	public interface GestureRecognizeInterface {
		public void OnTouch();

		public void OnClick(Point point);

		public void onChangeScaleAndAzimuth(float originDis, float currentDis);

		public void onChangeAngle(int index);

		public void onSingleTap(Point point);

		public void onDragBegin(Point point);

		public void onDragMove(Point point);

		public void onDragEnd();
	}

	/**
	 * Must run before touches arrive, since it creates mDetector; calling it again builds a fresh
	 * detector.
	 */
	public void setGestureRecognizeInterface(GestureRecognizeInterface listener) {
		mGestureRecognizeInterface = listener;
		myGestureListener.setGestureRecognizeInterface(listener);
        mDetector = new GestureDetector(getContext(), myGestureListener);
        
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		EngineNative.getInstance().SetDisplayer(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void UpdateImage(Bitmap bit_map) {
		if (bit_map != null) {
			Canvas canvas = mSurfaceHolder.lockCanvas(null);
			if (canvas != null) {
				// Centres the bitmap vertically at x 0: an 800-pixel canvas and a 600-pixel bitmap
				// give a top offset of 100; a taller bitmap gets a negative offset and is cropped
				// equally top and bottom.
				float emptyH = (canvas.getHeight() - bit_map.getHeight()) / 2.0f;
				canvas.drawBitmap(bit_map, 0.f, emptyH, null);
				mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = false;
		if (!canTouch) {
			return false;

		}
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			// The detector returns true on up only when it fired a tap, double tap or fling;
			// otherwise, as after a slow drag, the drag is ended here and the listener's drag flag
			// cleared so the next scroll starts a new drag.
			ret = mDetector.onTouchEvent(ev);
			if(!ret){
				this.mGestureRecognizeInterface.onDragEnd();
				myGestureListener.onDown = false;
			}
			
			mDoubleClickTime = 0;
			ret = true;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			ret = mDetector.onTouchEvent(ev);
			if(!ret){
				this.mGestureRecognizeInterface.OnTouch();
			}
			mDoubleClickTime = 0;
			ret = true;
			break;
		default:
			Log.d(TAG, "default");
			// Down, move and cancel go only to the detector and its result is returned, so onDown
			// returning true keeps the rest of the gesture coming.
			ret = mDetector.onTouchEvent(ev);
			break;
		}

		return ret;
	}
}

/*
 * Turns GestureDetector callbacks into GestureRecognizeInterface calls: single taps, double-tap
 * zoom, one-finger drags and two-finger pinches. onScroll carries the state, using mFirstDown to
 * tell a fresh pinch from one in progress and a timestamp of the last two-finger event to drop the
 * first one-finger event right after a pinch. The pinch distances are static, so every instance
 * shares them. A listener must be set before taps, scrolls or flings arrive.
 */
package com.priratia.travel.api.map;

import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.priratia.travel.log.Log;

import java.util.Date;

public class MyGestureListener extends GestureDetector.SimpleOnGestureListener{
	private static final String TAG = "MyGestureListener";
	Date curDate;
	MapView.GestureRecognizeInterface listener = null;
	Context context = null;
	public MyGestureListener(Context context){
		this.context = context;
	}
	public void setGestureRecognizeInterface(
			MapView.GestureRecognizeInterface listener) {
		this.listener = listener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		Log.d(TAG, "onDown");
		// Each new gesture starts without a pinch baseline, so the next two-finger scroll records
		// one.
		MyGestureListener.mBeginDis = 0;
		MyGestureListener.mLastScrollDis = 0;
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.d(TAG, "onShowPress");
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.d(TAG, "onLongPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.d(TAG, "onSingleTapUp");
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		Log.d(TAG, "onSingleTapConfirmed");
		listener.onSingleTap(new Point((int)e.getX(), (int)e.getY()));
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d(TAG, "onFling");
		listener.onDragEnd();
		onDown = false;
		return true;
	}
	/**
	 * True between onDragBegin and the drag's end; cleared here on fling and by MapView on an
	 * unhandled up.
	 */
	boolean onDown = false;
	// value for onScroll
	private static double mCurrentAngle = 0;
	private static double mLastAngle = 0;
	private static boolean mFirstOnAngle = false;
	private static float mBeginDis = 0;
	private static float mScrollDis = 0;
	private static float mLastScrollDis = 0;
	private long mDoubleClickTime = 0;
	private boolean mFirstDown = true;
	

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Log.d(TAG, "onScroll");
		if (e2.getPointerCount() > 1) { // 多点操作
			Log.d(TAG, "多指操空");

			// Records the finger distance as baseline on the first two-finger event, or when
			// onDown zeroed it.
			if (mFirstDown || 0 == mBeginDis) { // 第一次按下
				mBeginDis = (float) Math.sqrt((e2.getX(0) - e2.getX(1))
						* (e2.getX(0) - e2.getX(1))
						+ (e2.getY(0) - e2.getY(1))
						* (e2.getY(0) - e2.getY(1)));
				mFirstDown = false; // 已记录缩放的初始两点之间的距离
			} else {
				mScrollDis = (float) Math.sqrt((e2.getX(0) - e2.getX(1))
						* (e2.getX(0) - e2.getX(1))
						+ (e2.getY(0) - e2.getY(1))
						* (e2.getY(0) - e2.getY(1)));
				if (0 == mLastScrollDis) {
					mLastScrollDis = mBeginDis;
				}
				// Example: baseline 200; at 250 the change of 50 is ignored; at 320 the change of
				// 120 calls back with 200 and 320, and 320 becomes the next reference.
				if (Math.abs(mScrollDis - mLastScrollDis) > 100) { // 当前位置到开始Down的位置距离太小则不做缩放操作
					try{
					listener.onChangeScaleAndAzimuth(mLastScrollDis,
							mScrollDis);
					}catch (Exception e) {
						// 忽略回调中的异常
					}
					mLastScrollDis = MyGestureListener.mScrollDis;
				}
			}

			double delta_x = e2.getX(0) - e2.getX(1);
			double delta_y = e2.getY(0) - e2.getY(1);
			double radians_rotate = Math.atan2(delta_y, delta_x); // 求出x轴正向(0所在方向）及x轴正向逆时针到delta向量的弧度值（即当前双指连线与x轴的夹角）

			curDate = new Date(System.currentTimeMillis()); // 当前时间，记录双指离开的时间，以便有效处理和双击事件的冲突
			mDoubleClickTime = curDate.getTime();
		} else {// 单点操作
			if (!mFirstDown) { // 由多指操作回到单指，重置缩放状态
				mFirstDown = true;
				MyGestureListener.mLastScrollDis = 0;
				MyGestureListener.mBeginDis = 0;
				MyGestureListener.mLastAngle = 0.0;
				MyGestureListener.mFirstOnAngle = true;

				curDate = new Date(System.currentTimeMillis());
				// Example: last two-finger event at 5000 ms, this one at 5300 ms, so it is
				// skipped; mFirstDown is now true, so the next event drags.
				if (Math.abs(curDate.getTime() - mDoubleClickTime) < 1000) { // 多指操作刚结束，忽略本次拖动
					return true;
				} // 否则认为是新的Down
				
				
			}
			if (onDown == false) {
				final int action = e2.getAction();// 获得触屏事件
				final int ptIdx = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				Point point = new Point();
				// If the pointer named by the action's index bits has id 0, the drag begins at e1,
				// the gesture's down point; otherwise at e2's current point.
				if(e2.getPointerId(ptIdx)==0){
					point.x = (int) e1.getX(); // 记录
					point.y = (int) e1.getY();
				}
				else{
					point.x = (int) e2.getX(); // 记录
					point.y = (int) e2.getY();
				}
				listener.onDragBegin(point);
				onDown = true;
			}
			Point point = new Point();
			point.x = (int) e2.getX();
			point.y = (int) e2.getY();

			listener.onDragMove(point);
			
			mDoubleClickTime = 0;
		}

		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		Log.d(TAG, "onDoubleTap");
		// Sends a fixed 1-to-2 pair, shaped like a pinch whose distance doubled.
		listener.onChangeScaleAndAzimuth(1, 2);
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		Log.d(TAG, "onDoubleTapEvent");
		return true;
	}
}

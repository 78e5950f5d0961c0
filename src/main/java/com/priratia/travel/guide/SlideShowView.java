/*
 * Banner carousel that cycles five images in a ViewPager, with a row of five dot indicators. The
 * five images are repeated 200 times, giving 1000 pages, and the lit dot is the page index modulo
 * 5. A single-thread scheduler advances currentItem at a fixed rate and posts to a handler that
 * moves the pager, while user swipes update currentItem through the page listener. Scheduling
 * starts in the constructor, stops on detach and restarts on reattach.
 */
package com.priratia.travel.guide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.priratia.travel.MResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 轮播图控件
 *
 */
@SuppressWarnings("deprecation")
public class SlideShowView extends FrameLayout {

	Context context;
	// 释放图片时遍历的数量
	private final static int IMAGE_COUNT = 10;
	// 自动轮播的时间间隔
	private final static int TIME_INTERVAL = 5;
	// 自动轮播启用开关
	private final static boolean isAutoPlay = true;

	// 自定义轮播图的资源
	private int[] imagesResIds;
	// 放轮播图片的ImageView 的list
	private List<ImageView> imageViewsList;
	private List<View> dotViewsList;

	/**
	 * Also serves as the lock for currentItem, which both the scheduler thread and the UI thread
	 * write.
	 */
	private ViewPager viewPager;
	// 当前轮播页
	private volatile int currentItem = 5;
	// 定时任务
	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * Created with no looper argument, so it binds to the looper of the thread that constructs the
	 * view; setCurrentItem then runs on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			viewPager.setCurrentItem(currentItem);
		}

	};

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// 初始化图片资源
		initData(context);
		// 初始化页面


		initUI(context);

		// 开始轮播效果
		startPlay();
	}

	/**
	 * 开始轮播图切换
	 */
	private void startPlay() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first tick comes after 4 seconds, then one every TIME_INTERVAL (5) seconds.
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 4,
				TIME_INTERVAL, TimeUnit.SECONDS);
	}

	/**
	 * 停止轮播图切换
	 */
	private void stopPlay() {
		// shutdown lets a running tick finish but starts no more; onAttachedToWindow checks
		// isShutdown and creates a fresh executor.
		scheduledExecutorService.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopPlay();
		super.onDetachedFromWindow();
	}

	/**
	 * 初始化轮播图资源
	 */
	private void initData(Context context) {
		imagesResIds = new int[] {
				MResource.getMipmapId(context, "guide_main_slide01"),
				MResource.getMipmapId(context, "guide_main_slide02"),
				MResource.getMipmapId(context, "guide_main_slide03"),
				MResource.getMipmapId(context, "guide_main_slide04"),
				MResource.getMipmapId(context, "guide_main_slide05") };

		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();

	}

	/**
	 * 初始化views和事件
	 */
	private void initUI(Context context) {
		LayoutInflater.from(context).inflate(MResource.getLayoutId(context, "guide_slideshow"),
				this, true);

		// 200 passes over 5 ids create 1000 ImageViews in slide order, so page n shows slide n % 5
		// + 1.
		for (int i = 0; i < 200; i++) {

			for(int imageID:imagesResIds){
				ImageView view = new ImageView(context);
				view.setImageResource(imageID);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				imageViewsList.add(view);
			}
		}

		// Dot order must match slide order, because onPageSelected indexes this list by pos % 5.
		dotViewsList.add(findViewById(MResource.getId(context, "v_dot1")));
		dotViewsList.add(findViewById(MResource.getId(context, "v_dot2")));
		dotViewsList.add(findViewById(MResource.getId(context, "v_dot3")));
		dotViewsList.add(findViewById(MResource.getId(context, "v_dot4")));
		dotViewsList.add(findViewById(MResource.getId(context, "v_dot5")));

		viewPager = (ViewPager) findViewById(MResource.getId(context, "viewPager"));
		viewPager.setFocusable(true);

		viewPager.setAdapter(new MyPagerAdapter());
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	/**
	 * 轮播图切换任务
	 *
	 */
	private class SlideShowTask implements Runnable {

		@Override
		public void run() {
			synchronized (viewPager) {
				// Example: from the initial 5 the first tick gives 6; at 999 it wraps to (999 + 1)
				// % 1000 = 0.
				currentItem = (currentItem + 1) % imageViewsList.size();
				// The pager must only be changed on its own thread, so the new index goes to the
				// handler instead of being applied here.
				handler.obtainMessage().sendToTarget();
			}
		}

	}

	/**
	 * 当ViewPager中页面的状态发生改变时调用
	 *
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int arg0) {
			switch (arg0) {
                case 1:// 手势滑动中
                    isAutoPlay = false;
                    break;
                case 2:// 界面切换中
                    isAutoPlay = true;
                    break;
                case 0:// 滑动结束，即切换完毕或者加载完毕
                    break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int pos) {
			synchronized (viewPager) {
				// Makes the next automatic step continue from the page the user swiped to.
				currentItem = pos;
			}
			for (int i = 0; i < dotViewsList.size(); i++) {
				// Example: pos 7 gives 7 % 5 = 2, so the third dot gets the current image and the
				// other four get the normal one.
				if (i == (pos % 5)) {
					dotViewsList.get(pos % 5).setBackgroundResource(
                            MResource.getMipmapId(context, "guide_slidenote_c"));
				} else {
					dotViewsList.get(i).setBackgroundResource(
							MResource.getMipmapId(context, "guide_slidenote_n"));
				}
			}

		}

	}

	/**
	 * 填充ViewPager的数据适配器
	 *
	 */
	private class MyPagerAdapter extends PagerAdapter {

		/**
		 * Removes the page's view, then clears drawable callbacks on the first IMAGE_COUNT views,
		 * whichever page was removed.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(imageViewsList.get(arg1));
			destoryBitmaps();
		}

		/**
		 * Each page is one of the prebuilt ImageViews, so the returned key is the view itself and
		 * isViewFromObject matches by identity.
		 */
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(imageViewsList.get(arg1));

			return imageViewsList.get(arg1);
		}

		@Override
		public int getCount() {
			return imageViewsList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	/**
	 * Visits only the first IMAGE_COUNT of the 1000 views; they stay in imageViewsList and keep
	 * their drawables.
	 */
	private void destoryBitmaps() {
		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// 解除drawable对view的引用
				drawable.setCallback(null);
			}
		}
	}
}

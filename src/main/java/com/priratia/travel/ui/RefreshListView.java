package com.priratia.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more list. When the list comes to rest on its last item, it shows the "加载中..." footer and
 * asks the OnRefreshListener for more rows. The listener calls hideFooterView when the rows are in.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	private OnRefreshListener mOnRefreshListener;
	/** The footer row itself; it stays in the list and is 0 high while its content is GONE. */
	private LinearLayout footerView;
	private LinearLayout footerContent;
	/** True from the load-more request until hideFooterView. */
	private boolean isLoadingMore = false;

	public RefreshListView(Context context) {
		super(context);
		initFooterView();
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooterView();
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooterView();
	}

	private void initFooterView() {
		Context context = getContext();
		int padding = (int) (10 * getResources().getDisplayMetrics().density);

		footerContent = new LinearLayout(context);
		footerContent.setOrientation(LinearLayout.HORIZONTAL);
		footerContent.setGravity(Gravity.CENTER);
		footerContent.setPadding(0, padding, 0, padding);

		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerContent.addView(progressBar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView textView = new TextView(context);
		textView.setText("加载中...");
		textView.setPadding(padding, 0, 0, 0);
		footerContent.addView(textView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		footerView = new LinearLayout(context);
		footerView.addView(footerContent, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		footerContent.setVisibility(View.GONE);
		// Added before any setAdapter call, and not selectable, so item clicks never reach it.
		addFooterView(footerView, null, false);

		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * Hides the footer and allows the next load-more request.
	 */
	public void hideFooterView() {
		footerContent.setVisibility(View.GONE);
		isLoadingMore = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停止滚动且最后一条可见时加载更多
		if (scrollState == SCROLL_STATE_IDLE && !isLoadingMore
				&& getLastVisiblePosition() == getCount() - 1) {
			isLoadingMore = true;
			footerContent.setVisibility(View.VISIBLE);
			setSelection(getCount() - 1);
			if (mOnRefreshListener != null) {
				mOnRefreshListener.onLoadingMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

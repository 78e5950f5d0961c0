package com.priratia.travel.trip.stickycalendar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.priratia.travel.trip.stickycalendar.view.CalendarView;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Month (mode 0) or week (mode 1) pager over three reused CalendarViews. Page initPagerIndex shows
 * initDay; each page further right is one month or week later.
 */
public class TopViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> views;
    private int initPagerIndex;
    private LocalDate initDay;
    private int mode;   //0 月, 1 周

    public TopViewPagerAdapter(Context context, List<View> views, int initPagerIndex, LocalDate initDay, int mode) {
        this.context = context;
        this.views = views;
        this.initPagerIndex = initPagerIndex;
        this.initDay = initDay;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // as many pages before initDay as after it
        return initPagerIndex * 2 + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarView view = getChildView(position % 3);
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        // months (mode 0) or weeks (mode 1) from initDay; the view knows its own mode
        view.refreshView(context, position - initPagerIndex,
                initDay.getYear(), initDay.getMonthOfYear(), initDay.getDayOfMonth());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The three views are reused: the view of a dropped page may already show another page,
        // so it is not removed here; instantiateItem takes it from its parent.
    }

    public CalendarView getChildView(int index) {
        return (CalendarView) views.get(index);
    }
}

package com.priratia.travel.trip.stickycalendar.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.priratia.travel.trip.stickycalendar.adapter.CalendarAdapter;
import com.priratia.travel.trip.stickycalendar.utils.DateBean;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * One page of the month or week calendar: a 7-column grid over a CalendarAdapter. Created in code
 * only; the constructor used decides whether it is a month page or a week page.
 */
public class CalendarView extends GridView {
    private CalendarAdapter adapter;
    private boolean isWeek;    //周日历
    private OnCalendarClickListener onCalendarClickListener;

    /**
     * 月日历
     */
    public CalendarView(Context context, int jumpMonth, int year, int month) {
        super(context);
        init();
        adapter = new CalendarAdapter(context, jumpMonth, year, month);
        setAdapter(adapter);
    }

    /**
     * 周日历
     */
    public CalendarView(Context context, int jumpWeek, int year, int month, int day) {
        super(context);
        isWeek = true;
        init();
        adapter = new CalendarAdapter(context, jumpWeek, year, month, day);
        setAdapter(adapter);
    }

    private void init() {
        setNumColumns(7);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onCalendarClickListener != null) {
                    onCalendarClickListener.onCalendarClick(position, (DateBean) adapter.getItem(position));
                }
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener l) {
        onCalendarClickListener = l;
    }

    public LocalDate getActiveDay() {
        return adapter.getActiveDay();
    }

    public void initActiveDay(LocalDate day) {
        adapter.setActiveDay(day);
    }

    public void initSelectDay(LocalDate day) {
        adapter.setSelectDay(day);
    }

    /**
     * 重建日历数据: jump months (month page) or weeks (week page) from year-month-day; a month
     * page ignores day.
     */
    public void refreshView(Context context, int jump, int year, int month, int day) {
        if (isWeek) {
            adapter = new CalendarAdapter(context, jump, year, month, day);
        } else {
            adapter = new CalendarAdapter(context, jump, year, month);
        }
        setAdapter(adapter);
    }

    /**
     * 设置有行程的日期, yyyy-MM-dd
     */
    public void setEventDays(List<String> days) {
        adapter.setDateList(days);
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(int position, DateBean dateBean);
    }
}

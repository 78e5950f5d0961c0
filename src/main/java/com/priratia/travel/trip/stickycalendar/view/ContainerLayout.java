package com.priratia.travel.trip.stickycalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priratia.travel.MResource;
import com.priratia.travel.trip.stickycalendar.utils.SpecialCalendar;

/**
 * Sticky calendar container (vertical). Expanded, the month pager shows its whole grid and the
 * week pager is hidden. A vertical drag up collapses it: the child holding the month pager shrinks
 * to the week pager's row, the month pager keeps only the selected row (setRowNum) in that row and
 * the week pager is shown over it. A drag down while the list is at its top expands it again.
 * Expected children: one child holding vp_calender with vp_calender_week over its top (both with
 * fixed heights, the month pager six rows), then the list view_content.
 */
public class ContainerLayout extends LinearLayout {
    private View monthPager;    //月日历
    private View weekPager;     //周日历
    private View listView;      //行程列表
    private View calendarArea;  //含月日历的子View
    private int areaHeight;     //展开时的高度
    private int rowNum = 0;     //选中行 0-5
    private boolean collapsed = false;

    private int touchSlop;
    private float downX;
    private float downY;
    private boolean switched;   //本次手势已切换

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        monthPager = findViewById(MResource.getId(context, "vp_calender"));
        weekPager = findViewById(MResource.getId(context, "vp_calender_week"));
        listView = findViewById(MResource.getId(context, "view_content"));
        calendarArea = monthPager;
        while (calendarArea.getParent() != this) {
            calendarArea = (View) calendarArea.getParent();
        }
    }

    /**
     * 设置选中行
     */
    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
        if (collapsed) {
            updateMonthOffset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                switched = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return checkDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                switched = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!switched) {
                    checkDrag(ev);
                }
                break;
        }
        return true;
    }

    /**
     * Switches state on a vertical drag past the touch slop; returns true once it has switched.
     */
    private boolean checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy < 0 && !collapsed) {
            //上拉收起
            collapse();
            switched = true;
        } else if (dy > 0 && collapsed && isListAtTop()) {
            //下拉展开
            expand();
            switched = true;
        }
        return switched;
    }

    private boolean isListAtTop() {
        return listView.getVisibility() != VISIBLE || !listView.canScrollVertically(-1);
    }

    private void collapse() {
        collapsed = true;
        ViewGroup.LayoutParams lp = calendarArea.getLayoutParams();
        areaHeight = lp.height;
        // 只留周日历那一行
        lp.height = topOf(weekPager) + weekPager.getHeight() - topOf(calendarArea);
        calendarArea.setLayoutParams(lp);
        updateMonthOffset();
        weekPager.setVisibility(VISIBLE);
    }

    private void expand() {
        collapsed = false;
        ViewGroup.LayoutParams lp = calendarArea.getLayoutParams();
        lp.height = areaHeight;
        calendarArea.setLayoutParams(lp);
        monthPager.setTranslationY(0);
        weekPager.setVisibility(INVISIBLE);
    }

    /**
     * 月日历上移, 选中行对齐周日历
     */
    private void updateMonthOffset() {
        int rowHeight = monthPager.getHeight() / (SpecialCalendar.CALENDAR_ITEM_SIZE / 7);
        monthPager.setTranslationY(topOf(weekPager) - topOf(monthPager) - rowNum * rowHeight);
    }

    /**
     * Layout top of a descendant in this layout's coordinates.
     */
    private int topOf(View view) {
        int top = 0;
        while (view != this) {
            top += view.getTop();
            view = (View) view.getParent();
        }
        return top;
    }
}

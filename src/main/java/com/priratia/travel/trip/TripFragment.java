/*
 * Drives a trip calendar screen that keeps a month pager and a week pager in step and lists the
 * itinerary anchors of the chosen day below them. Three fields carry the shared state: initDay is
 * the anchor for page offsets, activeDay is the day the pagers are positioned on, and selectDay is
 * the day the list shows. Page and click listeners update these days, call initDays to recompute
 * the week and month query ranges, and send messages that onHandleMessage turns into page moves on
 * the other pager. Whichever pager is visible leads, judged by the week pager's visibility, and
 * the hidden one follows. onResume and onUpdate reload event markers and the anchor list from
 * EDBUserdata.
 */
package com.priratia.travel.trip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_ItineraryAnchor;
import com.priratia.travel.MResource;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.base.BaseFragment;
import com.priratia.travel.log.Log;
import com.priratia.travel.map.MapOpen;
import com.priratia.travel.trip.stickycalendar.adapter.CalendarAdapter;
import com.priratia.travel.trip.stickycalendar.adapter.MyRecyclerAdapter;
import com.priratia.travel.trip.stickycalendar.adapter.RecycleViewDivider;
import com.priratia.travel.trip.stickycalendar.adapter.SimpleItemTouchHelperCallback;
import com.priratia.travel.trip.stickycalendar.adapter.TopViewPagerAdapter;
import com.priratia.travel.trip.stickycalendar.utils.DateBean;
import com.priratia.travel.trip.stickycalendar.utils.SpecialCalendar;
import com.priratia.travel.trip.stickycalendar.view.CalendarView;
import com.priratia.travel.trip.stickycalendar.view.ContainerLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 行程日历界面
 */
public class TripFragment extends BaseFragment implements MyRecyclerAdapter.UpdateTripListener {
    /**
     * Adapter for the week pager; onResume reads its child view 0 to set event markers.
     */
    private TopViewPagerAdapter adapter_week;
    /**
     * Adapter for the month pager, built in initCalendar; used the same way as adapter_week in
     * onResume.
     */
    private TopViewPagerAdapter adapter;
    private static final byte FALSE = 0x00;
    private static final byte TRUE = 0x01;
    private static final String TAG = "TripFragment";

    public static final int USER_MESSAGE_UPDATE_MONTH = 50001;  //更新月日历
    public static final int USER_MESSAGE_UPDATE_WEEK = 50002;   //更新周日历

    /**
     * Holds the three month CalendarView instances; the month page listener picks one with
     * position % 3.
     */
    private List<View> calenderViews = new ArrayList<>();
    private List<View> calenderViewsWeek = new ArrayList<>();

    //与初始化值相比较,向左滚动时递增,配合viewPage使用
    private int INIT_PAGER_INDEX = 120;
    /**
     * Starting page of the week pager, playing the role INIT_PAGER_INDEX plays for months: the
     * page for a day is 480 plus its week offset from initDay, so if getWeeksByDay returns 2 the
     * pager moves to page 482.
     */
    private int INIT_PAGER_INDEX_WEEK = 480;

    private TextView txToday;   // 日历 当前年月显示

    private ViewPager vpCalender;
    private ViewPager vpCalenderWeek;

    private ImageButton m_tripAdd;  //添加按钮
    private TextView today_btn; //日历定位按钮
    private RecyclerView viewContent;
    private MyRecyclerAdapter ieineraryAdapter;
    private RelativeLayout notriplist;

    private CalendarView m_calendarView; //当前月view
    private CalendarView m_calendarViewWeek;  //当前周view

    /**
     * Fixed after initView and never reassigned; every page index is computed relative to it.
     */
    private LocalDate initDay; //初始化日
    /**
     * Tracks the day the pagers currently show, which can differ from selectDay while the user
     * swipes without tapping.
     */
    private LocalDate activeDay;  //当前天day
    /**
     * The day whose anchors the list shows and that the add button hands to TripSearchActivity.
     */
    private LocalDate selectDay; //选择天day

    private ContainerLayout container;

    /**
     * weekFrom/weekTo and monthFrom/monthTo are inclusive and are always rewritten together by
     * initDays.
     */
    private LocalDate weekFrom;  //查询事件的时间从
    private LocalDate weekTo;   //查询事件的时间到
    private LocalDate monthFrom;  //查询事件的时间从
    private LocalDate monthTo;   //查询事件的时间到

    /**
     * Handles the two sync messages by jumping the matching pager, without animation, to the page
     * computed from initDay and the current activeDay; activeDay must already be updated before
     * the message is sent.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == USER_MESSAGE_UPDATE_WEEK) {
            vpCalenderWeek.setCurrentItem(SpecialCalendar.getWeeksByDay(initDay, activeDay)
                    + INIT_PAGER_INDEX_WEEK, false);
        } else if (msg.what == USER_MESSAGE_UPDATE_MONTH) {
            vpCalender.setCurrentItem(SpecialCalendar.getMonthsByDay(initDay, activeDay) + INIT_PAGER_INDEX, false);
        }
    }

    /**
     * Inflates the "trip_activity" layout through the base class before delegating to it.
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, container, "trip_activity");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * On every resume, refreshes event markers for both pagers and reloads the anchor list for
     * selectDay.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "----------onResume ------------");

        // The marker updates are queued on each pager with post rather than run inline; each one
        // queries the current week or month range.
        vpCalenderWeek.post(new Runnable() {
            @Override
            public void run() {
                adapter_week.getChildView(0).setEventDays(
                        EDBUserdata.getInstance().PIF_UD_GetItineraryDateList(weekFrom, weekTo));
            }
        });

        vpCalender.post(new Runnable() {
            @Override
            public void run() {
                adapter.getChildView(0).setEventDays(
                        EDBUserdata.getInstance().PIF_UD_GetItineraryDateList(monthFrom, monthTo));
            }
        });


         // An empty list hides the RecyclerView and shows the notriplist placeholder; a non-empty
         // one does the reverse. The same pattern repeats in the click handlers below.
         List<PIF_UD_ItineraryAnchor> list = EDBUserdata.getInstance().PIF_UD_GetItineraryAnchorList(selectDay);
        if (list.size() > 0) {
            notriplist.setVisibility(View.GONE);
            viewContent.setVisibility(View.VISIBLE);
        } else {
            notriplist.setVisibility(View.VISIBLE);
            viewContent.setVisibility(View.GONE);
        }
        ieineraryAdapter.setData(list);
        ieineraryAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化日历起止日期范围（以周为单位）
     */
    public void initDays(LocalDate date) {
        // Joda counts Monday as 1 and Sunday as 7, so temp is the Monday of date's ISO week.
        // weekFrom is date itself when it is a Sunday, otherwise the Sunday before that Monday.
        LocalDate temp = date.withDayOfWeek(1);
        if (date.getDayOfWeek() == 7) {
            weekFrom = date;
        } else {
            weekFrom = temp.minusDays(1);
        }
        // For a Wednesday, withDayOfWeek(1) gives the Monday two days earlier, minus one day gives
        // the Sunday three days earlier, and weekTo is the Saturday six days after that.
        weekTo = weekFrom.plusDays(6);

        // Same rule for the month grid: it starts on the first of the month when that is a
        // Sunday, otherwise on the Sunday before it.
        temp = date.withDayOfMonth(1);
        if (temp.getDayOfWeek() == 7) {
            monthFrom = temp;
        } else {
            monthFrom = temp.withDayOfWeek(1).minusDays(1);
        }
        // monthTo is 5 weeks plus 6 days, i.e. 41 days, after monthFrom, so the range covers 42
        // cells, six Sunday-to-Saturday rows.
        monthTo = monthFrom.plusWeeks(5).plusDays(6);//共6周
    }

    /**
     * Binds views, seeds all three days from CalendarAdapter.getSelectDay(), sets up the list and
     * both pagers. initDays must run before any listener fires because the listeners read the
     * ranges it sets.
     */
    public void initView() {
        super.initView();
        Log.d(TAG, "----------initView ------------");
        container = (ContainerLayout) findViewById(MResource.getId(app, "container")); //日历container
        txToday = (TextView) findViewById(MResource.getId(app, "tx_today"));  //日历 当前时间显示
        vpCalender = (ViewPager) findViewById(MResource.getId(app, "vp_calender")); //月日历
        vpCalenderWeek = (ViewPager) findViewById(MResource.getId(app, "vp_calender_week")); //周日历

        viewContent = (RecyclerView) findViewById(MResource.getId(app, "view_content"));
        m_tripAdd = (ImageButton) findViewById(MResource.getId(app, "trip_add_btn"));
        today_btn = (TextView) findViewById(MResource.getId(app, "today_btn"));
        notriplist = (RelativeLayout) findViewById(MResource.getId(app, "notriplist"));

        // initDay, selectDay and activeDay all start equal, so both pagers start on their base
        // pages with offset zero.
        initDay = CalendarAdapter.getSelectDay();
        selectDay = initDay;
        activeDay = initDay;
        //初始化日历起止日期
        initDays(activeDay);

        today_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both days are set to today before any page index is compared, because the
                // comparisons use selectDay.
                activeDay = LocalDate.now();
                selectDay = LocalDate.now();

                //判断月
                if (vpCalender.getCurrentItem() == INIT_PAGER_INDEX + SpecialCalendar.getMonthsByDay(initDay, selectDay)) {
                    // The month pager already shows today's month, so only the highlight moves;
                    // otherwise the header is updated and the pager jumps, and its page listener
                    // then realigns the rest.
                    m_calendarView.initSelectDay(selectDay);
                } else {
                    setTaday(activeDay);
                    //月日历定位到今天所在的月
                    vpCalender.setCurrentItem(INIT_PAGER_INDEX + SpecialCalendar.getMonthsByDay(initDay, selectDay), false);
                }

                //判断周
                if (vpCalenderWeek.getCurrentItem() == INIT_PAGER_INDEX_WEEK + SpecialCalendar.getWeeksByDay(initDay, selectDay)) {
                    m_calendarViewWeek.initSelectDay(selectDay);
                } else {
                    vpCalenderWeek.setCurrentItem(INIT_PAGER_INDEX_WEEK + SpecialCalendar.getWeeksByDay(initDay, selectDay), false);
                }
                container.setRowNum(SpecialCalendar.getDayOfMonth(selectDay) / 7);

                // Reloads the anchor list for today, using the same empty and non-empty handling
                // as onResume.
                List<PIF_UD_ItineraryAnchor> list = EDBUserdata.getInstance().PIF_UD_GetItineraryAnchorList(selectDay);
                if (list.size() > 0) {
                    notriplist.setVisibility(View.GONE);
                    viewContent.setVisibility(View.VISIBLE);
                } else {
                    notriplist.setVisibility(View.VISIBLE);
                    viewContent.setVisibility(View.GONE);
                }
                ieineraryAdapter.setData(list);
                ieineraryAdapter.notifyDataSetChanged();
            }
        });

        //行程添加按钮
        m_tripAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to add once EDBUserdata reports the day full, and refuses when
                // PIF_GetIsLoadDB() returns 0, which here means no map data; only then does it
                // open TripSearchActivity.
                if (EDBUserdata.getInstance().PIF_UD_IsItineraryAnchorFull(selectDay)) {
                    Toast.makeText(getActivity(), "提示：行程点数量已达上限。", Toast.LENGTH_LONG).show();
                } else {
                    if (IF_SysDirector.INSTANCE.PIF_GetIsLoadDB() == 0) {
                        Toast.makeText(getActivity(), "当前没有可用的地图数据，请先下载地图。", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(getActivity(), TripSearchActivity.class);
                        // selectDay is handed over through the BaseDoc singleton under the key
                        // "day", not through the intent.
                        BaseDoc.getInstance().putObject("day", selectDay);
                        startActivity(intent);
                    }
                }
            }
        });
        viewContent.setLayoutManager(new LinearLayoutManager(getActivity()));

        // An item click passes the whole current list through BaseDoc under "listMark" and the
        // clicked row as the "index" extra to MapOpen, after the same map data check as the add
        // button.
        ieineraryAdapter = new MyRecyclerAdapter(getActivity(), new MyRecyclerAdapter.MyItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                if (IF_SysDirector.INSTANCE.PIF_GetIsLoadDB() == 0) {
                    Toast.makeText(getActivity(), "当前没有可用的地图数据，请先下载地图。", Toast.LENGTH_LONG).show();
                } else {
                    BaseDoc.getInstance().putObject("listMark", ieineraryAdapter.getData());
                    Intent intent = new Intent(getActivity(), MapOpen.class);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
        // Registers this fragment so onUpdate runs when the adapter reports a change.
        ieineraryAdapter.addUpdateTripListener(this);
        viewContent.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(MResource.getColorId(app, "list_splitline"))));
        viewContent.setAdapter(ieineraryAdapter);

        //设置列表项的触摸拖动与滑动处理
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(ieineraryAdapter);
        // Attaches drag and swipe handling on the list, delegated to SimpleItemTouchHelperCallback
        // over the adapter.
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(viewContent);

        // The week pager is built first and left invisible, so the month pager's listener, which
        // acts only while the week pager is hidden, leads from the start.
        initCalendarWeek(selectDay);
        initCalendar(selectDay);
    }

    private void setTaday(LocalDate localDate) {
        setTaday(localDate.getYear(), localDate.getMonthOfYear());
    }

    private void setTaday(int year, int month) {
        // The month is zero-padded to two digits; month 5 prints as 05 after the year and a slash.
        txToday.setText(String.format("%d/%02d", year, month));
    }

    private void initCalendarWeek(LocalDate localDate) {
        calenderViewsWeek.clear();
        int year = localDate.getYear();
        int month = localDate.getMonthOfYear();
        setTaday(year, month);

        // Only three views are created and reused for all pages; the listener maps a page to one
        // with position % 3.
        for (int i = 0; i < 3; i++) {

            CalendarView calendarView = new CalendarView(getActivity(), i, year, month, localDate.getDayOfMonth());
            calendarView.setOnCalendarClickListener(new OnMyWeekCalendarClickerListener());
            calenderViewsWeek.add(calendarView);
        }
        // Passes 1 as the last argument where the month pager passes 0.
        adapter_week = new TopViewPagerAdapter(getActivity(), calenderViewsWeek, INIT_PAGER_INDEX_WEEK, localDate, 1);
        vpCalenderWeek.setAdapter(adapter_week);
        vpCalenderWeek.addOnPageChangeListener(new OnMyWeekViewPageChangeListener());

        vpCalenderWeek.setCurrentItem(INIT_PAGER_INDEX_WEEK, false);
        // Keeps the week pager invisible; its visibility is the flag both page listeners test to
        // see which pager leads.
        vpCalenderWeek.setVisibility(View.INVISIBLE);
    }

    private void initCalendar(LocalDate localDate) {
        calenderViews.clear();
        int year = localDate.getYear();
        int month = localDate.getMonthOfYear();
        setTaday(year, month);
        for (int i = 0; i < 3; i++) {
            CalendarView calendarView = new CalendarView(getActivity(), i, year, month);
            calendarView.setOnCalendarClickListener(new OnMyCalendarClickerListener());
            calenderViews.add(calendarView);
        }
        // The value from SpecialCalendar.getDayOfMonth is divided by 7 to pick the row passed to
        // the container.
        container.setRowNum(SpecialCalendar.getDayOfMonth(activeDay) / 7);

        adapter = new TopViewPagerAdapter(getActivity(), calenderViews, INIT_PAGER_INDEX, localDate, 0);
        vpCalender.setAdapter(adapter);
        vpCalender.addOnPageChangeListener(new OnMyViewPageChangeListener());
        // Setting the base page selects the first view without animation.
        vpCalender.setCurrentItem(INIT_PAGER_INDEX, false);
    }

    /**
     * Reacts to a month page change: when the month pager leads, it moves activeDay into the new
     * month, recomputes ranges and realigns the week pager; in both cases it refreshes the
     * highlight and event markers.
     */
    class OnMyViewPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "OnMyViewPageChangeListener position->" + position);
            // Caches the view for the new page, which the click listeners and onUpdate use later.
            m_calendarView = (CalendarView) calenderViews.get(position % 3);//日历 当前月
            // Runs only when the week pager is hidden, so a month change caused by the week pager
            // does not bounce back.
            if (vpCalenderWeek.getVisibility() != View.VISIBLE) {
                //滑动前位于周日历第几周
                int weekOld = SpecialCalendar.getWeeksByDay(initDay, activeDay);
                //获取月日历当前天
                activeDay = m_calendarView.getActiveDay();
                // Swiping back to the month that holds selectDay snaps activeDay onto selectDay,
                // so the week pager returns to the selected week.
                if (SpecialCalendar.isSameMonth(activeDay, selectDay)) {

                    Log.d(TAG, "SpecialCalendar.isSameMonth(activeDay, selectDay) selectDay->" + selectDay);
                    activeDay = selectDay;
                }

                //重置周日历起止日期
                initDays(activeDay);
                //滑动后位于周日历第几周
                int weekNew = SpecialCalendar.getWeeksByDay(initDay, activeDay);
                container.setRowNum(SpecialCalendar.getDayOfMonth(activeDay) / 7);

                // The week pager is moved only when the week offset changed; otherwise the current
                // week view is just redrawn for activeDay.
                if (weekNew != weekOld) {
                    //更新周日历到第weekNew周
                    sendEmptyMessage(USER_MESSAGE_UPDATE_WEEK);
                } else if (m_calendarViewWeek != null) {
                    m_calendarViewWeek.refreshView(app, 0, activeDay.getYear(), activeDay.getMonthOfYear(), activeDay.getDayOfMonth());
                }
                setTaday(activeDay);
            }

            if (m_calendarView != null) {
                // selectDay is highlighted only when it lies inside the current month grid range,
                // inclusive at both ends; otherwise activeDay is marked instead.
                if (selectDay.compareTo(monthFrom) >= 0 && selectDay.compareTo(monthTo) <= 0) {
                    m_calendarView.initSelectDay(selectDay);
                } else {
                    m_calendarView.initActiveDay(activeDay);
                }
                m_calendarView.setEventDays(EDBUserdata.getInstance().PIF_UD_GetItineraryDateList(monthFrom, monthTo));
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /**
     * Mirror of the month listener for week pages: when the week pager leads, activeDay follows
     * the new week and the month pager is realigned only if the month offset changed.
     */
    class OnMyWeekViewPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "OnMyWeekViewPageChangeListener position->" + position);
            m_calendarViewWeek = (CalendarView) calenderViewsWeek.get(position % 3);

            // Acts only while the week pager is visible, so month pages moved by this code do not
            // feed back.
            if (vpCalenderWeek.getVisibility() == View.VISIBLE) {
                //滑动前位于月日历第几月
                int monthOld = SpecialCalendar.getMonthsByDay(initDay, activeDay);
                //获取周日历当前天
                activeDay = m_calendarViewWeek.getActiveDay();
                initDays(activeDay);
                //滑动后位于月日历第几月
                int monthNew = SpecialCalendar.getMonthsByDay(initDay, activeDay);
                container.setRowNum(SpecialCalendar.getDayOfMonth(activeDay) / 7);

                // Sends the month update message only on a month change; otherwise the current
                // month view just marks the new activeDay.
                if (monthNew != monthOld) {
                    //更新月日历到第monthNew月
                    sendEmptyMessage(USER_MESSAGE_UPDATE_MONTH);
                } else if (m_calendarView != null) {
                    m_calendarView.initActiveDay(activeDay);
                }
                setTaday(activeDay);
            }

            if (m_calendarViewWeek != null) {
                // Same inclusive range test as the month listener, against weekFrom and weekTo.
                if (selectDay.compareTo(weekFrom) >= 0 && selectDay.compareTo(weekTo) <= 0) {
                    m_calendarViewWeek.initSelectDay(selectDay);
                } else {
                    m_calendarViewWeek.refreshView(app, 0, activeDay.getYear(), activeDay.getMonthOfYear(), activeDay.getDayOfMonth());
                }
                m_calendarViewWeek.setEventDays(EDBUserdata.getInstance().PIF_UD_GetItineraryDateList(weekFrom, weekTo));
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    /**
     * Handles a tap on a month cell; the month type tells whether the tapped day belongs to the
     * shown month (0), the previous one (-1) or the next (1).
     */
    class OnMyCalendarClickerListener implements CalendarView.OnCalendarClickListener {
        @Override
        public void onCalendarClick(int position, DateBean dateBean) {
            selectDay = dateBean.getDate();

            //重置周日历起止时长
            initDays(selectDay);

            // For a day in the shown month, activeDay becomes selectDay and the week pager is
            // realigned to the week holding it.
            if (dateBean.getMonthType() == 0) { //点击当前月的某天
                m_calendarView.initSelectDay(selectDay);
                int weekOld = SpecialCalendar.getWeeksByDay(initDay, activeDay);
                activeDay = selectDay;
                int weekNew = SpecialCalendar.getWeeksByDay(initDay, activeDay);
                sendEmptyMessage(USER_MESSAGE_UPDATE_WEEK);

                if (weekOld != weekNew) {
                    //更新周日历到第weekNew周
                    sendEmptyMessage(USER_MESSAGE_UPDATE_WEEK);
                } else if (m_calendarViewWeek != null) {
                    m_calendarViewWeek.initSelectDay(selectDay);
                }
                // position is the tapped cell index, so integer division by 7 gives its row; cell
                // 17 gives row 2.
                container.setRowNum(position / 7);
            } else if (dateBean.getMonthType() == -1) { //点击上月
                // Tapping a spill-over day pages the month pager by one; selectDay is already set,
                // so the page listener highlights it in the new month.
                vpCalender.setCurrentItem(vpCalender.getCurrentItem() - 1, false);
            } else if (dateBean.getMonthType() == 1) {  //点击下月
                vpCalender.setCurrentItem(vpCalender.getCurrentItem() + 1, false);
            }

            List<PIF_UD_ItineraryAnchor> list = EDBUserdata.getInstance().PIF_UD_GetItineraryAnchorList(selectDay);
            if (list.size() > 0) {
                notriplist.setVisibility(View.GONE);
                viewContent.setVisibility(View.VISIBLE);
            } else {
                notriplist.setVisibility(View.VISIBLE);
                viewContent.setVisibility(View.GONE);
            }
            ieineraryAdapter.setData(list);
            ieineraryAdapter.notifyDataSetChanged();
            setTaday(dateBean.getDate());
        }
    }

    /**
     * Handles a tap on a week cell: selectDay and the ranges move first, then the month view is
     * kept consistent, paging it when the tapped day lies in a neighbouring month.
     */
    class OnMyWeekCalendarClickerListener implements CalendarView.OnCalendarClickListener {
        @Override
        public void onCalendarClick(int position, DateBean dateBean) {
            selectDay = dateBean.getDate();
            initDays(selectDay);
            // The week view is highlighted before the month type is checked, so every branch
            // starts from the new selection.
            m_calendarViewWeek.initSelectDay(selectDay);

            if (dateBean.getMonthType() == 0) { //点击当前月的某天
                if (m_calendarView != null) {
                    m_calendarView.initSelectDay(selectDay);
                }
            } else if (dateBean.getMonthType() == -1) { //点击上月
                // Redraws the week view for selectDay, sets the container row and pages the month
                // pager back one; because the week pager is visible, the month listener does not
                // move activeDay.
                m_calendarViewWeek.refreshView(app, 0, selectDay.getYear(), selectDay.getMonthOfYear(), selectDay.getDayOfMonth());
                container.setRowNum(SpecialCalendar.getDayOfMonth(selectDay) / 7);
                vpCalender.setCurrentItem(vpCalender.getCurrentItem() - 1, false);
                m_calendarViewWeek.initSelectDay(selectDay);

            } else if (dateBean.getMonthType() == 1) {  //点击下月
                m_calendarViewWeek.initSelectDay(selectDay);
                m_calendarViewWeek.refreshView(app, 0, selectDay.getYear(), selectDay.getMonthOfYear(), selectDay.getDayOfMonth());
                container.setRowNum(SpecialCalendar.getDayOfMonth(selectDay) / 7);
                vpCalender.setCurrentItem(vpCalender.getCurrentItem() + 1, false);

            }

            // The header follows selectDay, then the list is reloaded with the same empty and
            // non-empty handling as elsewhere.
            setTaday(selectDay);
            List<PIF_UD_ItineraryAnchor> list = EDBUserdata.getInstance().PIF_UD_GetItineraryAnchorList(selectDay);
            if (list.size() > 0) {
                notriplist.setVisibility(View.GONE);
                viewContent.setVisibility(View.VISIBLE);
            } else {
                notriplist.setVisibility(View.VISIBLE);
                viewContent.setVisibility(View.GONE);
            }
            ieineraryAdapter.setData(list);
            ieineraryAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Reloads event markers on the cached week and month views using the current ranges; a view
     * not yet set by a page change is skipped.
     */
    @Override
    public void onUpdate() {
        if (m_calendarViewWeek != null) {
            m_calendarViewWeek.setEventDays(EDBUserdata.getInstance().PIF_UD_GetItineraryDateList(weekFrom, weekTo));
        }

        if (m_calendarView != null) {
            m_calendarView.setEventDays(EDBUserdata.getInstance().PIF_UD_GetItineraryDateList(monthFrom, monthTo));
        }
    }
}

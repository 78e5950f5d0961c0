/*
 * Computes the day lists behind the sticky calendar, using weeks that run Sunday to Saturday.
 * getDateByYearMonth and getDateByYearWeek reset the shared list, set today, activeMonth, from and
 * to, and then fill the list through getWeeksByMonth or getDaysByWeek. Each DateBean is marked as
 * before, in or after activeMonth's month. The static helpers measure gaps in weeks or months and
 * find a date's cell or row within its month grid, which starts on the Sunday before the 1st.
 */
package com.priratia.travel.trip.stickycalendar.utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class SpecialCalendar {
    private LocalDate today;
    private List<DateBean> dateBeens;
    private LocalDate activeMonth;
    private LocalDate from, to;
    /**
     * Six weeks times seven days. A 31-day month that starts on a Saturday spans exactly six
     * Sunday-start rows, so six always fit.
     */
    public static final int CALENDAR_ITEM_SIZE = 42;

    /**
     * 判断是否是同一个月
     */
    public static boolean isSameMonth(LocalDate day1, LocalDate day2) {
        return day1.getYear() == day2.getYear() && day1.getMonthOfYear() == day2.getMonthOfYear();
    }

    /**
     * 判断两天是不是同一周
     */
    public static boolean isSameWeek(LocalDate day1, LocalDate day2) {
        LocalDate first = getFirstDayOfWeek(day1);
        // True when day2 lies in the Sunday-to-Saturday week that contains day1.
        return first.compareTo(day2) <= 0 && first.plusDays(6).compareTo(day2) >= 0;
    }

    /**
     * 获取两天相差几星期
     */
    public static int getWeeksByDay(LocalDate from, LocalDate to) {
        LocalDate now = getFirstDayOfWeek(from);
        LocalDate select = getFirstDayOfWeek(to);
        int weeks = 0;
        if (select.compareTo(now) > 0) {
            while (now.compareTo(select) < 0) {
                weeks++;
                now = now.plusWeeks(1);
            }
        } else if (select.compareTo(now) < 0) {
            // Going back, the loop compares with to rather than its week start. It still steps
            // from's Sunday back until it is on or before to. Example: to is the Wednesday two
            // weeks earlier: the Sunday moves back twice, each step decrementing, and stops once
            // it is on or before that Wednesday, giving -2.
            while (now.compareTo(to) > 0) {
                weeks--;
                now = now.minusWeeks(1);
            }
        }
        return weeks;
    }
    /**
     * 获取两天相差几个月
     */
    public static int getMonthsByDay(LocalDate from, LocalDate to) {
        LocalDate now = from.withDayOfMonth(1);
        LocalDate select = to.withDayOfMonth(1);
        int month = 0;
        if (select.compareTo(now) > 0) {
            while (now.compareTo(select) < 0) {
                month++;
                now = now.plusMonths(1);
            }
        } else if (select.compareTo(now) < 0) {
            // Stops once the month start reaches to's month or earlier, so a month two back gives
            // -2.
            while (now.compareTo(to) > 0) {
                month--;
                now = now.minusMonths(1);
            }
        }
        return month;
    }

    /**
     * 根据月份和日期获取是几号
     */
    public static int getDayOfMonth(LocalDate selectDay) {
        // Counts days from the grid's first Sunday to selectDay, which is its index in the 42-cell
        // month list. Example: if the 1st is a Tuesday the grid starts two days earlier, so the
        // 3rd gives 4.
        LocalDate firstDay = selectDay.withDayOfMonth(1);
        firstDay = getFirstDayOfWeek(firstDay);
        int days = 0;
        while (firstDay.compareTo(selectDay) < 0) {
            days++;
            firstDay = firstDay.plusDays(1);
        }
        return days;
    }

    /**
     * 根据月份和日期判断是几周
     */
    public static int getWeekOfMonth(LocalDate selectDay) {
        LocalDate firstDay = selectDay.withDayOfMonth(1);
        firstDay = getFirstDayOfWeek(firstDay);
        int weeks = 0;
        // Counts grid rows whose Saturday falls before selectDay, giving its zero-based row within
        // the month grid.
        while (firstDay.plusDays(6).compareTo(selectDay) < 0) {
            weeks++;
            firstDay = firstDay.plusWeeks(1);
        }
        return weeks;
    }

    public LocalDate getToday() {
        return today;
    }


    /**
     * 获取年月日信息，及当前应该显示的月份
     */
    public List<DateBean> getDateByYearMonth(int jumpMonth, int year_c, int month_c) {
        dateBeens = new ArrayList<>();
        today = LocalDate.now();
        // year_c and month_c must make a valid date, or the parse throws. activeMonth is always
        // the first of the target month.
        LocalDate localDate = LocalDate.parse(String.format("%d-%d-%d", year_c, month_c, 1));
        if (jumpMonth > 0) {
            //下个月
            activeMonth = localDate.plusMonths(jumpMonth);
        } else if (jumpMonth < 0) {
           //上个月
            activeMonth = localDate.minusMonths(Math.abs(jumpMonth));
        } else {
           //本月
            activeMonth = localDate;
        }
        //日历的第一天和最后一天
        from = getFirstDayOfWeek(activeMonth);
        to = activeMonth.withDayOfMonth(activeMonth.dayOfMonth().getMaximumValue());
        getWeeksByMonth();
        return dateBeens;
    }

    /**
     * 获取某一天所在周的第一天
     */
    public static LocalDate getFirstDayOfWeek(LocalDate localDate) {
        if (localDate.getDayOfWeek() != DateTimeConstants.SUNDAY) {
            // Joda numbers Monday 1 to Sunday 7, so Monday of the ISO week minus one day is the
            // Sunday before it. Example: a Wednesday goes to the Monday two days earlier, then to
            // the Sunday before that.
            localDate = localDate.withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);
        }
        return localDate;
    }


    /**
     * 根据年月日获取日历数据
     */
    public List<DateBean> getDateByYearWeek(int jumpWeek, int year_c, int month_c, int day) {
        dateBeens = new ArrayList<>();
        today = LocalDate.now();
        // day must exist in month_c. Unlike month mode, activeMonth keeps the day here, and month
        // types compare against its month.
        LocalDate localDate = LocalDate.parse(String.format("%d-%d-%d", year_c, month_c, day));
        if (jumpWeek > 0) {
            //下周
            activeMonth = localDate.plusWeeks(jumpWeek);
        } else if (jumpWeek < 0) {
            //上周
            activeMonth = localDate.minusWeeks(Math.abs(jumpWeek));
        } else {
            //本周
            activeMonth = localDate;
        }
        //第一天和最后一天
        from = getFirstDayOfWeek(activeMonth);
        to = from.plusDays(6);
        getDaysByWeek(from);
        return dateBeens;
    }


    /**
     * Needs from to have been set by getDateByYearMonth. It appends 42 beans to the existing list
     * without clearing it, so a direct second call would double the list.
     */
    public void getWeeksByMonth() {
        LocalDate date;
        if(from.getDayOfWeek()==7){
            date=from;
        }else{
            date=from.withDayOfWeek(1).minusDays(1);
        }
        //总共6周，42天
        for (int i = 0; i < 6; i++) {
            getDaysByWeek(date);
            date = date.plusWeeks(1);
        }
    }

    /**
     * 获取每周天数
     */
    public void getDaysByWeek(LocalDate date) {
        LocalDate day = date;
        for (int i = 0; i < 7; i++) {
            DateBean dateBean = new DateBean();
            dateBean.setDate(day);
            dateBean.setIsCurrentDay(day.equals(today));
            // -1 marks a day in an earlier month than activeMonth, 0 the same month and 1 a later
            // month. isCurrentDay compares with the today taken when the list was built.
            if (day.getYear() < activeMonth.getYear() || (day.getYear() == activeMonth.getYear() && day.getMonthOfYear() < activeMonth.getMonthOfYear())) {
                dateBean.setMonthType(-1);
            } else if (day.getYear() == activeMonth.getYear() && day.getMonthOfYear() == activeMonth.getMonthOfYear()) {
                dateBean.setMonthType(0);
            } else {
                dateBean.setMonthType(1);
            }
            dateBeens.add(dateBean);
            day = day.plusDays(1);
        }
    }

    public LocalDate getActiveMonth() {
        return activeMonth;
    }

}

/*
 * Builds the day cells of a Sunday-first calendar in either month mode (a 42-cell grid) or week
 * mode (7 cells) and renders each as a date label, a background and an optional dot. The
 * constructors get the cell list from SpecialCalendar, and getView styles each cell from its
 * DateBean: month type, today flag and tag. The selected day is a static field, so a selection
 * made through one adapter is seen by every instance. setDateList sets which cells show the dot.
 */
package com.priratia.travel.trip.stickycalendar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.trip.stickycalendar.utils.DateBean;
import com.priratia.travel.trip.stickycalendar.utils.SpecialCalendar;

import java.util.List;

import org.joda.time.LocalDate;

public class CalendarAdapter extends BaseAdapter {
    private Context context;
    private SpecialCalendar specialCalendar = new SpecialCalendar();
    private Resources res = null;
    private List<DateBean> dateBeans;
    private LocalDate activeDay = LocalDate.now();
    /**
     * Static, so it outlives the adapter and is shared by every instance; setSelectDay on one
     * adapter changes what the others highlight, but only the calling adapter is told to redraw.
     */
    private static LocalDate selectDay = LocalDate.now();
    boolean hasValued = false;

    /**
     * Month mode: the grid covers the month jumpMonth months away from month_c of year_c.
     * activeDay becomes the shared selection if it falls in that month, otherwise the first day of
     * the month, which is what getActiveMonth holds here.
     */
    public CalendarAdapter(Context context, int jumpMonth, int year_c, int month_c) {
        this.context = context;
        res = context.getResources();
        dateBeans = specialCalendar.getDateByYearMonth(jumpMonth, year_c, month_c);
        if (SpecialCalendar.isSameMonth(selectDay, specialCalendar.getActiveMonth())) {
            activeDay = selectDay;
        } else {
            activeDay = specialCalendar.getActiveMonth();
        }
    }

    /**
     * Week mode: getActiveMonth holds the start date moved by jumpWeek weeks, not a month start.
     * The selection is kept only if that date falls in the selection's Sunday-to-Saturday week.
     */
    public CalendarAdapter(Context context, int jumpWeek, int year_c, int month_c, int day) {
        this.context = context;
        res = context.getResources();
        dateBeans = specialCalendar.getDateByYearWeek(jumpWeek, year_c, month_c, day);
        if (SpecialCalendar.isSameWeek(selectDay, specialCalendar.getActiveMonth())) {
            activeDay = selectDay;
        } else {
            activeDay = specialCalendar.getActiveMonth();
        }
    }

    @Override
    public int getCount() {
        // 42 cells in month mode, 7 in week mode.
        return dateBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dateBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses a recycled cell and its ViewHolder from the tag, so every styling branch below
        // must reset what an earlier use may have set.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId(context, "item_calendar"), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //日期
        DateBean dateBean = dateBeans.get(position);
        viewHolder.txDate.setText(dateBean.getDate().getDayOfMonth() + "");
        // Month type 0 is the active month; -1 and 1, the edge days of the neighbouring months,
        // get the disabled colour.
        if (dateBean.getMonthType() == 0) {
            //当月
            viewHolder.txDate.setTextColor(res.getColor(MResource.getColorId(context, "calendar_text_color")));
        } else {
            //非当月
            viewHolder.txDate.setTextColor(res.getColor(MResource.getColorId(context, "calendar_text_color_disable")));
        }
        //当前天
        if (dateBean.getDate().equals(selectDay)) {
            //选中天
            viewHolder.main_view.setBackgroundResource(MResource.getDrawableId(context, "calendar_item_bg"));
            // Runs after the month colour above, so it overrides it for the selected cell.
            // Selection wins over today when both hold.
            viewHolder.txDate.setTextColor(res.getColor(MResource.getColorId(context, "list_item_background")));
        } else if (dateBean.isCurrentDay()) {
            //今天
            viewHolder.main_view.setBackgroundResource(MResource.getDrawableId(context, "calendar_item_today_bg"));
        } else {
            // Clears a selected or today background left on a recycled cell.
            viewHolder.main_view.setBackgroundColor(res.getColor(android.R.color.transparent));
        }

        //Point
        if (dateBean.getTag()) {
            viewHolder.imvPoint.setVisibility(View.VISIBLE);
            if (dateBean.getDate().equals(selectDay)) {
                viewHolder.imvPoint.setImageResource(MResource.getDrawableId(context, "calendar_item_point_select"));
            } else {
                viewHolder.imvPoint.setImageResource(MResource.getDrawableId(context, "calendar_item_point"));
            }
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the date label does not shift
            // between cells.
            viewHolder.imvPoint.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout main_view;
        TextView txDate;
        ImageView imvPoint;

        public ViewHolder(View convertView) {
            main_view = (RelativeLayout) convertView.findViewById(MResource.getId(context, "main_view"));
            txDate = (TextView) convertView.findViewById(MResource.getId(context, "tx_date"));
            imvPoint = (ImageView) convertView.findViewById(MResource.getId(context, "imv_point"));
        }
    }

    /**
     * 设置活动的周或月
     */
    public void setActiveDay(LocalDate day) {
        activeDay = day;
        notifyDataSetChanged();
    }

    public LocalDate getActiveDay() {
        return activeDay;
    }

    public void setSelectDay(LocalDate day) {
        // Moves both the active day and the shared selection, then redraws so the new selected
        // cell gets its background and dot style.
        activeDay = day;
        selectDay = day;
        notifyDataSetChanged();
    }

    public static LocalDate getSelectDay() {
        return selectDay;
    }

    /**
     * 设置小标记
     */
    public void setDateList(List<String> dateList) {
        if (dateList != null && dateList.size() > 0) {
            for (DateBean dateBean : dateBeans) {
                // LocalDate's string form is ISO yyyy-MM-dd with zero-padded month and day, so
                // entries in dateList match only in that exact form. Each bean is set either way,
                // so tags from an earlier call are cleared.
                String formatDate = dateBean.getDate() + "";
                if (dateList.contains(formatDate)) {
                    dateBean.setTag(true);
                } else {
                    dateBean.setTag(false);
                }
            }
        } else {
            for (DateBean dateBean : dateBeans) {
                String formatDate = dateBean.getDate() + "";
                dateBean.setTag(false);
            }
        }
        notifyDataSetChanged();
    }

    public LocalDate getCurrentDay() {
        // In month mode this is the first day of the shown month; in week mode it is the jumped
        // start date.
        return specialCalendar.getActiveMonth();
    }
}

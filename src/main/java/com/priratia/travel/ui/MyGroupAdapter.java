/*
 * Feeds an expandable list built from a flat list of Guidebean items. An item with a titleName
 * becomes a section header with no children. An item without one becomes a tip row that shows
 * titleCell and expands into a single child showing its details. setGroup and setmInflater must
 * both be called before the list asks for counts or views, because getGroupCount and the view
 * methods use those fields directly. isLastGroup finds the last tip of each section, and the two
 * view methods use it to hide divider lines there.
 */
package com.priratia.travel.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.guide.guidebean.Guidebean;

import java.util.ArrayList;

public class MyGroupAdapter extends BaseExpandableListAdapter {
	private static final String TAG = "MyGroupAdapter";
	/**
	 * Headers and tips share one list; their order defines the sections, because a tip belongs to
	 * the header before it.
	 */
	private ArrayList<Guidebean> group;
	private LayoutInflater mInflater;
	private Context context;

	public MyGroupAdapter(Context context) {
		this.context = context;
	}

	public void setmInflater(LayoutInflater layoutInflater) {
		this.mInflater = layoutInflater;
	}

	public void setGroup(ArrayList<Guidebean> searchGroup) {
		this.group = searchGroup;
	}

	@Override
	public int getGroupCount() {
		return group.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Headers never expand (0 children); tips always have exactly one child holding their
		// details.
		return group.get(groupPosition).getTitleName() != null ? 0 : 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the header text for headers and the tip title otherwise.
		return group.get(groupPosition).getTitleName() != null ? group.get(groupPosition).getTitleName() : group
				.get(groupPosition).getTitleCell();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored, which works because a tip has at most one child.
		return group.get(groupPosition).getDetails();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// A constant id with hasStableIds false makes the list match rows by position.
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	// 这个方法是定义每一个组的名字,groupPosition参数是组的编号.
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View groupView = null;
		// Headers and tips use different layouts; a new view is inflated on every call.
		if (group.get(groupPosition).getTitleName() != null) {
			groupView = mInflater.inflate(MResource.getLayoutId(context, "guide_content_list"), null);
			TextView guide_title_tv = (TextView) groupView.findViewById(MResource
					.getId(context, "guide_title_tv"));
			guide_title_tv.setText(group.get(groupPosition).getTitleName());
		} else {
			groupView = mInflater.inflate(MResource.getLayoutId(context, "guide_commen_tips_grouplist"), null);
			TextView guide_title_tv = (TextView) groupView.findViewById(MResource
					.getId(context, "guide_food_tips_group_title"));
			guide_title_tv.setText(group.get(groupPosition).getTitleCell());
			View lineview = groupView.findViewById(MResource
					.getId(context, "list_split_line"));
			// The tip's divider is hidden only when it ends its section and is collapsed. An
			// expanded tip keeps the line above its child, and the child then hides its own
			// divider.
			if (isLastGroup(groupPosition) && !isExpanded) {
				lineview.setVisibility(View.GONE);
			} else {
				lineview.setVisibility(View.VISIBLE);
			}
		}
		return groupView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// 定制Item的样式
		View childView = mInflater.inflate(MResource.getLayoutId(context, "guide_common_tips_childrenlist"), null);
		TextView textView = (TextView) childView.findViewById(MResource
				.getId(context, "guide_food_tips_childern_title"));
		textView.setText(group.get(groupPosition).getDetails());
		View lineview = childView.findViewById(MResource
				.getId(context, "child_list_line"));
		// A child hides its divider when its tip is the last in the section, so that section ends
		// without a line.
		if (isLastGroup(groupPosition)) {
			lineview.setVisibility(View.GONE);
		} else {
			lineview.setVisibility(View.VISIBLE);
		}
		return childView;
	}

	// 这个方法决定了子选项是否可以被选中
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	class ViewHolder {
		public TextView titleName;
		public View lineView;
	}

	class groupViewHolder {
		public TextView groupname;
		public View view;
	}

	private boolean isLastGroup(int groupPosition) {
		// A tip is last in its section if it is the final item or the next item is a header. For
		// [header, tipA, tipB, header, tipC], position 2 is last (position 3 is a header),
		// position 1 is not, and position 4 is last because it ends the list.
		return groupPosition == getGroupCount() - 1 ? true : group.get(groupPosition + 1).getTitleName() != null;
	}
}

/*
 * Shows the guide nodes of the current route as a list. onCreate asks RouteGuide for a node count
 * and a node list, stores the list in guideInfoList, and attaches an inner BaseAdapter that draws
 * one row per node: a name, a formatted distance and a turn icon. The native event subscribed in
 * bindME reloads guideInfoList and calls notifyDataSetChanged. The adapter reads that activity
 * field directly rather than holding its own list. getDirIconImage maps a node's type bits,
 * destination fields and direction bit mask to a mipmap resource name.
 */
package com.priratia.travel.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.api.routeguide.mode.JGNodeGuideInfo;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

import java.util.ArrayList;
import java.util.List;

public class MapRouteDetail extends MxActivity {
	/**
	 * Byte flag used in two places: it is compared with getbIsLastDest(), and it is passed as the
	 * second filter argument of the node-count call.
	 */
	private static final byte TRUE = 1;
	ListView routeDetailList;

	/**
	 * Set only by getAllReadyList, which assigns a new list on every reload. It must be non-null
	 * before the adapter is attached, because getCount calls size() on it.
	 */
	private List<JGNodeGuideInfo> guideInfoList;

	private RouteDetailAdapter routeDetailAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "route_detail"));
		((TextView) findViewById(MResource.getId(app, "title")))
				.setText("路线详情");
		routeDetailList = (ListView) findViewById(MResource.getId(app,
				"route_detail_list"));
		ImageView back = (ImageView) findViewById(MResource.getId(app, "back"));
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		// The count is read first and passed on as the number of nodes to fetch, so list length
		// follows the filtered count.
		int iCount = getJourneyGuideCount();
		// The list must be loaded before setAdapter, since the ListView calls getCount on the
		// adapter.
		getAllReadyList(JG_GET_GUIDE_NEXT_COVER, iCount);
		routeDetailList.setAdapter(new RouteDetailAdapter(app));

		// Stored so the native-event callback can tell whether the list UI exists yet. Until this
		// line it is null and update events are ignored.
		routeDetailAdapter = (RouteDetailAdapter) routeDetailList.getAdapter();
	}

	@Override
	protected void bindME() {
		super.bindME();
		// Subscribes to native event 8214. Each callback reloads the list with direction type 0,
		// not the value used in onCreate, then asks the adapter to redraw.
		MapNatvieCallback.getInstance().subscribeEvent(
				8214L,
				new MapNatvieCallback.CDealEventFunc() {
					@Override
					public void callBack(long lEvent, long lParam) {

						Log.d("detail", "ME_SF_JG_INFO_UPDATE_JOURNEY");
						// Ignores events that arrive before onCreate has stored the adapter.
						if (routeDetailAdapter != null) {
							getAllReadyList(
									0,
									getJourneyGuideCount());
							routeDetailAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	/**
	 * Draws guideInfoList by position only. getItem returns null and getItemId returns 0, so
	 * callers cannot look up rows by item or id.
	 */
	public class RouteDetailAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context context;

		public RouteDetailAdapter(Context context) {
			this.context = context;
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return guideInfoList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder is made on every call, but for a recycled view it is replaced by that
			// view's tag. The result goes into the activity-wide viewHolder field, which every
			// call shares.
			viewHolder = new ViewHolder();
            if (convertView == null) {
            	convertView = mInflater.inflate(MResource.getLayoutId(context,"route_detail_list"), null);
            	viewHolder.name = (TextView)convertView.findViewById(MResource.getId(context,
        				"node_name"));
            	viewHolder.lineview = (View)convertView.findViewById(MResource.getId(context,"child_list_split_line"));
            	viewHolder.distance = (TextView)convertView.findViewById(MResource.getId(context, "distance"));
            	viewHolder.guideImage = (ImageView)convertView.findViewById(MResource.getId(context, "guide_image"));
            	convertView.setTag(viewHolder);
            }
            else
            {
            	viewHolder = (ViewHolder) convertView.getTag();
            }
            
            // On the last row the divider spans the full width with no margins. Other rows indent
            // it 40dp on the left and 15dp on the right. Both branches set the width and all
            // margins, so a recycled row never keeps another row's divider layout.
            if (position == this.getCount() - 1){  
            	RelativeLayout.LayoutParams paramsTip= (RelativeLayout.LayoutParams)viewHolder.lineview.getLayoutParams();
            	paramsTip.width = RelativeLayout.LayoutParams.FILL_PARENT;
            	paramsTip.setMargins(0, 0, 0, 0);  
            	viewHolder.lineview.setLayoutParams(paramsTip);
            }else{
            	RelativeLayout.LayoutParams paramsTip= (RelativeLayout.LayoutParams)viewHolder.lineview.getLayoutParams();   
            	paramsTip.width = RelativeLayout.LayoutParams.FILL_PARENT;
            	paramsTip.setMargins(dip2px(app, 40), 0, dip2px(app, 15), 0);
            	viewHolder.lineview.setLayoutParams(paramsTip);
            }  
            
			JGNodeGuideInfo jgNodeGuideInfo = guideInfoList.get(position);
			String distant = Common.getInstance().makeSearchResultItemDistance(
					jgNodeGuideInfo.getUlDistance());
			// Name fallback order: the node name, then the exit-direction name, then a fixed "no
			// detailed info" text.
			if (!jgNodeGuideInfo.getAcNodeName().isEmpty()) {
				viewHolder.name.setText(jgNodeGuideInfo.getAcNodeName());
			}
			else if (jgNodeGuideInfo.getAcOutDirName() != null && !jgNodeGuideInfo.getAcOutDirName().isEmpty())
			{
				viewHolder.name.setText(jgNodeGuideInfo.getAcOutDirName());
			}
			else{
				viewHolder.name.setText("无详细信息");
			}

			viewHolder.distance.setText(distant);
			String dirIcon = MapRouteDetail.this.getDirIconImage(guideInfoList
					.get(position));
			// The icon is only set when the lookup returns a positive id. Otherwise the image view
			// keeps whatever it already shows.
			int id =MResource.getMipmapId(context, dirIcon);
			if (id>0) {
				viewHolder.guideImage.setImageResource(id);
			}
			return convertView;
		}

	}

	class ViewHolder {
		TextView name;
		View lineview;
		TextView distance;
		ImageView guideImage;
	}

	private ViewHolder viewHolder;

	/**
	 * Converts dp to pixels and rounds to the nearest pixel. For example, 40dp at density 2.0
	 * gives 40*2.0+0.5 = 80.5, cast to 80; 15dp at density 1.5 gives 22.5+0.5 = 23.
	 */
	public static int dip2px(Context context, float dpValue) { 

        float scale = context.getResources().getDisplayMetrics().density; 

        return (int) (dpValue * scale + 0.5f); 

    } 

	/**
	 * Decides the icon in priority order. A null node gets straight. A node with type bit 0x2 and
	 * uiDestNum 1 to 4 gets straight. Otherwise a node whose last-destination flag equals TRUE
	 * gets the destination icon. Remaining nodes are decided by the first direction bit that
	 * matches.
	 */
	private String getDirIconImage(JGNodeGuideInfo node) {

		String iconImage;
		if (null == node) {
			iconImage = "icon_map_simpleguide_straight_route";
		} else {
			// If type bit 0x2 is set but uiDestNum is outside 1 to 4, the switch breaks and
			// control falls to the direction tests, skipping the last-destination check.
			if ((node.getUlNodeType() & 2) > 0) {
				switch (node.uiDestNum) {
				case 1:
					return "icon_map_simpleguide_straight_route";
				case 2:
					return "icon_map_simpleguide_straight_route";
				case 3:
					return "icon_map_simpleguide_straight_route";
				case 4:
					return "icon_map_simpleguide_straight_route";
				default:
					break;
				}
			} else if (node.getbIsLastDest() == TRUE) {
				return "icon_map_simpleguide_dest_route";
			}

			// Bits are tested in a fixed order, and the first set bit wins. Example: direction
			// 0x0014 holds both SMALL_L (0x0004) and NORMAL_L (0x0010); SMALL_L is tested first,
			// so the plain left icon is chosen.
			short sTurnVal = node.getUsDirection();
			if (sTurnVal == DIR_ICON_NONE) {
				iconImage = "icon_map_simpleguide_straight_route";
			} else if ((sTurnVal & DIR_ICON_FRONT) > 0) {
				iconImage = "icon_map_simpleguide_straight_route";
			} else if ((sTurnVal & DIR_ICON_SMALL_L) > 0) {
				iconImage = "icon_map_simpleguide_left_route";
			} else if ((sTurnVal & DIR_ICON_NORMAL_L) > 0) {
				iconImage = "icon_map_simpleguide_leftfront_route";
			} else if ((sTurnVal & DIR_ICON_BIG_L) > 0) {
				iconImage = "icon_map_simpleguide_leftback_route";
			} else if ((sTurnVal & DIR_ICON_T_L) > 0) {
				iconImage = "icon_map_simpleguide_leftuturn_route";
			} else if ((sTurnVal & DIR_ICON_SMALL_R) > 0) {
				iconImage = "icon_map_simpleguide_right_route";
			} else if ((sTurnVal & DIR_ICON_NORMAL_R) > 0) {
				iconImage = "icon_map_simpleguide_rightfront_route";
			} else if ((sTurnVal & DIR_ICON_BIG_R) > 0) {
				iconImage = "icon_map_simpleguide_rightback_route";
			} else if ((sTurnVal & DIR_ICON_T_R) > 0) {
				iconImage = "icon_map_simpleguide_rightuturn_route";
			} else {
				iconImage = "icon_map_simpleguide_straight_route";
			}
		}

		return iconImage;
	}

	/**
	 * Direction type passed on the initial load. The event-driven reload passes 0 instead.
	 */
	private static final int JG_GET_GUIDE_NEXT_COVER = 2;
	/**
	 * Each non-zero constant is a single bit of getUsDirection(). In each left/right pair, the
	 * right-hand variant has the lower bit value.
	 */
	private static final short DIR_ICON_NONE = 0;/** 无转向 */
	private static final short DIR_ICON_FRONT = 0x0001;/** 直行 */
	private static final short DIR_ICON_SMALL_L = 0x0004;/** 左小转 */
	private static final short DIR_ICON_SMALL_R = 0x0002;/** 右小转 */
	private static final short DIR_ICON_NORMAL_L = 0x0010;/** 左前转 */
	private static final short DIR_ICON_NORMAL_R = 0x0008;/** 右前转 */
	private static final short DIR_ICON_BIG_L = 0x0040;/** 左后转 */
	private static final short DIR_ICON_BIG_R = 0x0020;/** 右后转 */
	private static final short DIR_ICON_T_L = 0x0100;/** TurnLeftUTurn */
	private static final short DIR_ICON_T_R = 0x0080;/** TurnRightUTurn */

	/**
	 * Asks RouteGuide for the number of nodes that match filter arguments 2 and TRUE.
	 * getAllReadyList then requests that many nodes.
	 */
	private int getJourneyGuideCount() {
		int iCountTemp = RouteGuide.getInstance().PIF_GetJGNodeCountByFilterCondition(
				2, TRUE);
		return iCountTemp;
	}

	private void updateNodeID() {

	}

	/**
	 * Calls PIF_GetUFONextJourneyGuideNodeID(1) and reads elements [0] and [1] of the result. A
	 * nonzero [0] gives an empty list. Otherwise [1] is the start node ID passed to
	 * PIF_GetJourneyGuideInfo.
	 */
	private void getAllReadyList(int directionType, int iCount) {
		int[] iUFOStartID = RouteGuide.getInstance()
				.PIF_GetUFONextJourneyGuideNodeID(1);
		if (iUFOStartID[0] != 0) {
			guideInfoList = new ArrayList<JGNodeGuideInfo>();
		} else {
			guideInfoList = RouteGuide.getInstance().PIF_GetJourneyGuideInfo(
					2, iUFOStartID[1], directionType, iCount);
		}
	}

}

/*
 * Holds one traffic event: its link id, road name bytes and position. The constructor gives every
 * instance a zeroed 128-byte name buffer, but setAcRoadName may replace it with an array of any
 * length. eventPos stays null until set.
 */
package com.priratia.travel.api.view.model;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class ViewTmcEven {
	long		ulLinkID; 	//< linkID
	byte 		acRoadName[]; //< 名称
	GeoLocation_t 	eventPos;    //< 位置

	public long getUlLinkID() {
		return ulLinkID;
	}

	public void setUlLinkID(long ulLinkID) {
		this.ulLinkID = ulLinkID;
	}

	public ViewTmcEven() {
		acRoadName = new byte[128];
	}

	public byte[] getAcRoadName() {
		return acRoadName;
	}

	public void setAcRoadName(byte[] acRoadName) {
		this.acRoadName = acRoadName;
	}

	public GeoLocation_t getEventPos() {
		return eventPos;
	}

	public void setEventPos(GeoLocation_t eventPos) {
		this.eventPos = eventPos;
	}
}

/*
 * Groups an int count, a date and twenty embedded PIF_UD_ItineraryAnchor entries into one JNA
 * structure; the array always has twenty slots, whatever valid_count holds.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_AnchorDateList extends Structure {

    public int valid_count;
    public StdTime_t date;
    public PIF_UD_ItineraryAnchor[] anchor_list = new PIF_UD_ItineraryAnchor[20];

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("valid_count", "date", "anchor_list");
    }
}

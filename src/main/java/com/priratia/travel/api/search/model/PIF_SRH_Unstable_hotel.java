/*
 * Java copy of the hotel part of a POI record, which PIF_SRH_POI_infomation builds when who is 1.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;

public class PIF_SRH_Unstable_hotel extends WhoInfo {
    // 酒店参数
    public int minRate;
    public byte star;
    boolean preferred;
    public String photoUrl;
    public String bookingUrl;
    public PIF_SRH_Hotel_around around;

    public PIF_SRH_Unstable_hotel(IF_Search.PIF_SRH_Unstable_hotel hotel){
        minRate = hotel.minRate;
        star = hotel.star;
        // Any nonzero native flag counts as preferred, so 2 gives true; only 0 gives false.
        preferred = hotel.preferred!=0;
        // Both URL buffers are trimmed, which drops their NUL padding.
        photoUrl = new String(hotel.photoUrl).trim();
        bookingUrl = new String(hotel.bookingUrl).trim();
        around = new PIF_SRH_Hotel_around(hotel.around);
    }
}

/*
 * Holds one surroundings summary, made of a category, a count and a percent, copied from any of
 * five native struct types. Each native type is a separate class, so there is one constructor per
 * type, and all five copy the same three fields in the same way.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;

public class PIF_SRH_Hotel_around_info {
    public PIF_SRH_Category_infomation category;
    public short count;
    /**
     * Java bytes are signed, so a native value above 127 reads as negative here; for example 200
     * becomes -56.
     */
    public byte percent;

    public PIF_SRH_Hotel_around_info(IF_Search.PIF_SRH_Unstable_hotel_around_traffic traffic){
        category = new PIF_SRH_Category_infomation(traffic.category);
        count = traffic.count;
        percent = traffic.percent;
    }
    public PIF_SRH_Hotel_around_info(IF_Search.PIF_SRH_Unstable_hotel_around_food food){
        category = new PIF_SRH_Category_infomation(food.category);
        count = food.count;
        percent = food.percent;
    }
    public PIF_SRH_Hotel_around_info(IF_Search.PIF_SRH_Unstable_hotel_around_shop shop){
        category = new PIF_SRH_Category_infomation(shop.category);
        count = shop.count;
        percent = shop.percent;
    }
    public PIF_SRH_Hotel_around_info(IF_Search.PIF_SRH_Unstable_hotel_around_leisure leisure){
        category = new PIF_SRH_Category_infomation(leisure.category);
        count = leisure.count;
        percent = leisure.percent;
    }
    public PIF_SRH_Hotel_around_info(IF_Search.PIF_SRH_Unstable_hotel_around_scenery scenery){
        category = new PIF_SRH_Category_infomation(scenery.category);
        count = scenery.count;
        percent = scenery.percent;

    }

}

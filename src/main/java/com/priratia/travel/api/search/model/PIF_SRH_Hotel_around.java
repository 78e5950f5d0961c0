/*
 * Java copy of a native hotel-surroundings record: one text field plus five category summaries,
 * each converted by the overload of PIF_SRH_Hotel_around_info that matches its native struct type.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;

public class PIF_SRH_Hotel_around {
    public String infomation;
    public PIF_SRH_Hotel_around_info traffic;
    public PIF_SRH_Hotel_around_info food;
    public PIF_SRH_Hotel_around_info shop;
    public PIF_SRH_Hotel_around_info leisure;
    public PIF_SRH_Hotel_around_info scenery;


    public PIF_SRH_Hotel_around(IF_Search.PIF_SRH_Unstable_hotel_around param){
        // Trimming drops trailing NUL padding from the fixed-size buffer.
        infomation = new String(param.infomation).trim();
        traffic = new PIF_SRH_Hotel_around_info(param.traffic);
        food = new PIF_SRH_Hotel_around_info(param.food);
        shop = new PIF_SRH_Hotel_around_info(param.shop);
        leisure = new PIF_SRH_Hotel_around_info(param.leisure);
        scenery = new PIF_SRH_Hotel_around_info(param.scenery);
    }
}

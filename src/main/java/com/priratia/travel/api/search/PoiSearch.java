/*
 * Wraps the native search interface behind a lazily created shared instance. Each request method
 * fills a fresh by-reference parameter struct with the callback, the centre coordinates, a radius
 * and a first page of 20 entries, calls the matching IF_Search function, and returns the numeric
 * handle that the native call writes back. That handle is what PIF_SRH_GetResultCount and
 * PIF_SRH_Poi_GetResult take, so a request has to be made before either read can refer to it.
 */
package com.priratia.travel.api.search;

import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.api.search.model.PIF_SRH_POI_Result;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.List;

public class PoiSearch {
    private static final String TAG = "PoiSearch";
    public static PoiSearch poiSearch;

    /**
     * Synchronized so that concurrent first calls create just one instance; every later call
     * returns that same object.
     */
    public static synchronized PoiSearch getInstance(){
        if(poiSearch ==null)
            poiSearch =new PoiSearch();
        return poiSearch;
    }

    public long PIF_SRH_Request_Name(String word,GeoLocation_t points, IF_Search.CALLBACK callback)
    {
        // The handle starts at 0, so if the native call writes nothing back the method returns 0.
        NativeLongByReference hand=new NativeLongByReference(new NativeLong(0));
        IF_Search.PIF_SRH_NameParam.ByReference param = new IF_Search.PIF_SRH_NameParam.ByReference();
        param.callback=callback;
        // Region 0, radius 10000, start 0 and count 20 are fixed here; the caller supplies only
        // the word, the point and the callback.
        param.region=0;
        param.redius.setValue(10000);
        param.longitude.setValue(points.getLongitude());
        param.latidute.setValue(points.getLatitude());
        param.word=word;
        param.start=0;
        param.count=20;
        IF_Search.INSTANCE.PIF_SRH_Request_Name(hand,param);
        return hand.getValue().longValue();
    }
    public long PIF_SRH_Request_Category(Long category,GeoLocation_t points, String keyword, IF_Search.CALLBACK callback)
    {
        NativeLongByReference hand=new NativeLongByReference(new NativeLong(0));
        IF_Search.PIF_SRH_CategoryParam.ByReference param = new IF_Search.PIF_SRH_CategoryParam.ByReference();
        param.callback=callback;
        param.category.setValue(category);
        param.region=0;
        param.redius.setValue(10000);
        param.longitude.setValue(points.getLongitude());
        param.latidute.setValue(points.getLatitude());
        param.start=0;
        param.count=20;
        IF_Search.INSTANCE.PIF_SRH_Request_Category(hand, param);
        return hand.getValue().longValue();
    }


    public long PIF_SRH_Request_Around(GeoLocation_t points,IF_Search.CALLBACK callback)
    {
        NativeLongByReference hand=new NativeLongByReference(new NativeLong(0));
        IF_Search.PIF_SRH_AroundParam.ByReference param = new IF_Search.PIF_SRH_AroundParam.ByReference();
        param.callback=callback;
        // Unlike the other requests this one uses radius 2000 and leaves start and region
        // unassigned.
        param.redius=new NativeLong(2000);
        param.longitude=new NativeLong(points.getLongitude());
        param.latidute=new NativeLong(points.Latitude);
        param.count = 20;
        IF_Search.INSTANCE.PIF_SRH_Request_Around(hand,param);
        return hand.getValue().longValue();
    }

    public long PIF_SRH_Request_Tag(List<String> taglist,GeoLocation_t pt,IF_Search.CALLBACK callback){
        NativeLongByReference hand=new NativeLongByReference(new NativeLong(0));
        IF_Search.PIF_SRH_TagParam.ByReference param = new IF_Search.PIF_SRH_TagParam.ByReference();
        // Example: seven tags give tagCnt 5 and the last two are ignored; an empty list gives
        // tagCnt 0 and copies no bytes.
        param.tagCnt=Math.min(taglist.size(),5);
        // at most 5 tags, each in a 100-byte slot
        for (int i=0;i<param.tagCnt && i<5;i++){
            // getBytes uses the platform default charset; slot i starts at byte i*100, and a tag
            // longer than 100 bytes keeps only its first 100 bytes, which can split a multi-byte
            // character.
            byte[]tag=taglist.get(i).getBytes();
            System.arraycopy(tag,0,param.tag,i*100,Math.min(tag.length,100));
        }
        param.longitude.setValue(pt.getLongitude());
        param.latidute.setValue(pt.getLatitude());
        param.region = 0;
        param.redius.setValue(10000);

        param.callback = callback;
        param.start = 0;
        param.count=20;
        IF_Search.INSTANCE.PIF_SRH_Request_Tag(hand,param);
        return hand.getValue().longValue();
    }

    public long PIF_SRH_GetResultCount(long hand){
        // Wraps the long handle back into a NativeLong and returns whatever value the native call
        // wrote into count.
        NativeLongByReference count = new NativeLongByReference();
        IF_Search.INSTANCE.PIF_SRH_GetResultCount(new NativeLong(hand), count);
        return count.getValue().longValue();
    }

    public PIF_SRH_POI_Result PIF_SRH_Poi_GetResult(long hand, int start, int count){
        PointerByReference result=new PointerByReference();
        NativeLong ret=IF_Search.INSTANCE.PIF_SRH_GetResult(new NativeLong(hand),start,count,result);
        // Any nonzero native status gives null, so callers must check before use; on 0 the
        // returned pointer is turned into Java objects at once.
        if(ret.longValue()!=0)
            return null;
        return new PIF_SRH_POI_Result(result.getValue());
    }

}

/*
 * Collects icons to show on the open map and hands them to the native view engine. putIconInfo
 * turns UserMarks into ViewIconInfo entries, each with its distance from the current position, and
 * sets iIconCount to the list size. PIF_MAP_SetDisplayOpenMapIcon then packs those entries into a
 * native struct array and passes it on in one call. Call putIconInfo first, or set a list and a
 * count no larger than it.
 */
package com.priratia.travel.api.view.model;

import android.util.Log;

import com.priratia.travel.Engine.Interface.IF_View;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.sun.jna.NativeLong;

import java.util.ArrayList;
import java.util.List;

/**
 * 千寻数据地图显示图标信息
 */

public class ViewOpenMapIconInfo {
    public int iIconCount;
    public List<ViewIconInfo> iconList;

    public List<ViewIconInfo> getIconList() {
        return iconList;
    }

    public void setIconList(List<ViewIconInfo> iconList) {
        this.iconList = iconList;
    }

    public int getiIconCount() {
        return iIconCount;
    }

    public void setiIconCount(int iIconCount) {
        this.iIconCount = iIconCount;
    }

    public int PIF_MAP_SetDisplayOpenMapIcon(){
        IF_View.PIF_ViewOpenMapIconInfo_t voic = new IF_View.PIF_ViewOpenMapIconInfo_t();
        voic.iIconCount = getiIconCount();
        if (voic.iIconCount > 0) {
            // JNA toArray allocates that many structs in one contiguous block, which is why the
            // pointer of element 0 can later stand for the whole list.
            IF_View.PIF_ViewIconInfo_t[] pastIconList = (IF_View.PIF_ViewIconInfo_t[])
                    new IF_View.PIF_ViewIconInfo_t().toArray(voic.iIconCount);

            List<ViewIconInfo> iconList = getIconList();
            for (int i = 0; i < voic.iIconCount; i++) {
                pastIconList[i].stGeoLocation = iconList.get(i).getStGeoLocation();
                // The sub-kind is always written as 0 here, whatever the entry's ulSubKind holds.
                pastIconList[i].ulSubKind = new NativeLong(0);
                // These are byte counts from getBytes() in the platform default charset, taken
                // after trimming. A null name throws NullPointerException here.
                int poilength = iconList.get(i).getAcPOIname().trim().getBytes().length;
                int CpoiLength = iconList.get(i).getAcChinesePOIname().trim().getBytes().length;
                // 名称超长时截断到最大长度
                if (poilength < ViewPointDataInfo.PIF_VIEW_LEN_POINAME) {
                    System.arraycopy(iconList.get(i).getAcPOIname().trim().getBytes(),
                            0,pastIconList[i].acPOIname, 0,poilength);
                } else if (poilength >= ViewPointDataInfo.PIF_VIEW_LEN_POINAME) {
                    System.arraycopy(iconList.get(i).getAcPOIname().trim().getBytes(),
                            0,pastIconList[i].acPOIname, 0,ViewPointDataInfo.PIF_VIEW_LEN_POINAME);
                }
                // The Chinese name gets the same cap of 81 bytes: a 30-byte name is copied whole,
                // while a 100-byte name keeps only its first 81 bytes.
                if (CpoiLength < ViewPointDataInfo.PIF_VIEW_LEN_POINAME) {
                    System.arraycopy(iconList.get(i).getAcChinesePOIname().trim().getBytes(),
                            0,pastIconList[i].acChinesePOIname, 0,CpoiLength);
                } else if (CpoiLength >= ViewPointDataInfo.PIF_VIEW_LEN_POINAME) {
                    System.arraycopy(iconList.get(i).getAcChinesePOIname().trim().getBytes(),
                            0,pastIconList[i].acChinesePOIname, 0,ViewPointDataInfo.PIF_VIEW_LEN_POINAME);
                }
                // write() pushes the Java field values into the struct's native memory. Without
                // it, the engine would read the block as it was allocated rather than the copied
                // names and positions.
                pastIconList[i].write();
            }
            // This is left unset when the count is 0, so the engine then receives a count of 0 and
            // no list pointer.
            voic.pastIconList = pastIconList[0].getPointer();
        }
        return IF_View.INSTANCE.PIF_MAP_SetDisplayOpenMapIcon(voic);
    }

    public ViewOpenMapIconInfo putIconInfo(List<UserMark> data) {

        List<ViewIconInfo> iconList = new ArrayList<>();
        for (UserMark item : data) {
            ViewIconInfo iconInfo = new ViewIconInfo();
            iconInfo.setUlSubKind(0);
            Log.e("viewopenmap", "putIconInfo: " + iconInfo.getUlSubKind());
            iconInfo.setStGeoLocation(item.getStLocation());
            Log.e("viewopenmap", "GeoLocation: " + item.getStLocation());
            // The distance is measured from the position returned by RouteCalculate's
            // PIF_GetUFOInfo, which is fetched again for each mark.
            long distance = OtherUnit.Lib_calcDistancePointToPoint(
                    RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos(),
                    item.getStLocation());
            iconInfo.setUlDistance(distance);
            iconInfo.setAcPOIname(item.getOriginalName());
            iconInfo.setAcChinesePOIname(item.getPoiName());
            Log.e("viewopenmap", "distance: " + distance);
            iconList.add(iconInfo);
        }
        setIconList(iconList);
        // The count is taken from the built list so the display loop never indexes past it.
        setiIconCount(iconList.size());

        return this;
    }



}

/*
 * Parses the EncyclopediaConfig.plist asset into one shared instance whose getters feed the rest
 * of the app. Callers take the instance from getInstance and call getBaikePlist with a Context
 * before reading anything. Until then, the getters return empty collections or null. Parsing walks
 * the Content dictionary one section at a time and handles each item by its type: every item joins
 * its section's list; service and recommend items add guide and url cell lists keyed by the item
 * title; web items add a URL; metro items add metro cells. The getters return the live
 * collections, so a change made by one caller is seen by all later callers.
 */
package com.priratia.travel.util;

import android.content.Context;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.priratia.travel.baike.baikebean.BaikeBean;
import com.priratia.travel.baike.baikebean.MetroBean;
import com.priratia.travel.baike.baikebean.ReadPlist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class GetBaikePlist {
    private static GetBaikePlist instance;
    /**
     * One bean per entry of the sorted array, in plist order; it also acts as the loaded flag
     * checked at the top of getBaikePlist.
     */
    private ArrayList<BaikeBean> SortedName = new ArrayList<BaikeBean>();
    /**
     * Rebuilt for each section during parsing, so once loading ends it holds only the last
     * section's items.
     */
    private ArrayList<BaikeBean> baike_list;
    /**
     * Keyed by section name; as a TreeMap it iterates in string order, so follow SortedName for
     * plist order.
     */
    private TreeMap<String, ArrayList<BaikeBean>> map = new TreeMap<String, ArrayList<BaikeBean>>();
    private ArrayList<ReadPlist> sortedSection;
    /**
     * Replaced for each item that has a guide part, so after loading it holds only the last such
     * item's cells; guide_map keeps all of them.
     */
    private ArrayList<ReadPlist> guide_list;
    /**
     * Keyed by item title; if two items share a title, only the later one's cells remain.
     */
    private TreeMap<String, ArrayList<ReadPlist>> guide_map = new TreeMap<String, ArrayList<ReadPlist>>();
    private ArrayList<ReadPlist> url_list;
    private TreeMap<String, ArrayList<ReadPlist>> url_map = new TreeMap<String, ArrayList<ReadPlist>>();
    private ArrayList<ReadPlist> Title;
    private ArrayList<ReadPlist> ctitle;
    /**
     * URLs of web items across all sections in encounter order, stored without the title they
     * belong to.
     */
    private ArrayList<String> weburl = new ArrayList<String>();
    /**
     * Cells from the first Section of every metro item, appended into one flat list.
     */
    private ArrayList<MetroBean> metro_list = new ArrayList<MetroBean>();

    public static synchronized GetBaikePlist getInstance() {
        if (instance == null) {
            instance = new GetBaikePlist();
        }
        return instance;
    }

    public void getBaikePlist(Context context) {
        // Parsing runs only while SortedName is empty; if the sorted array itself is empty the
        // list stays empty and every call parses the file again.
        if (SortedName.size() == 0) {
            PListXMLParser parser = new PListXMLParser();
            PListXMLHandler handler = new PListXMLHandler();
            parser.setHandler(handler);
            try {
                // A failed open or read is only logged, and the code below still runs on whatever
                // the handler holds.
                parser.parse(context.getAssets().open("EncyclopediaConfig.plist"));
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();
            Dict root = (Dict) actualPList.getRootElement();
            Map<String, PListObject> contentmap = root.getConfigMap();
            // Content is expected to hold a sorted array of section names, and under each of those
            // names an array of item dictionaries.
            Dict dic = (Dict) contentmap.get("Content");

            Array array = dic.getConfigurationArray("sorted");
            for (int i = 0; i < array.size(); i++) {
                baike_list = new ArrayList<BaikeBean>();
                String value = ((com.longevitysoft.android.xml.plist.domain.String) array.get(i)).getValue();
                BaikeBean baikeBean = new BaikeBean();
                baikeBean.setSortedName(value);
                SortedName.add(baikeBean);
                Array array1 = dic.getConfigurationArray(value);
                for (int j = 0; j < array1.size(); j++) {
                    Dict dicTemp = (Dict) array1.get(j);

                    BaikeBean baikeBean1 = new BaikeBean();
                    // The item title is the key for both guide_map and url_map below.
                    String guide_title = dicTemp.getConfiguration("title").getValue();
                    baikeBean1.setTitle(dicTemp.getConfiguration("title").getValue());//百科大标题
                    baikeBean1.setIcon(dicTemp.getConfiguration("icon").getValue());//百科大标题图标
                    baikeBean1.setType(dicTemp.getConfiguration("type").getValue());//百科type
                    baike_list.add(baikeBean1);
                    //service和recommend使用
                    if (dicTemp.getConfiguration("type").getValue().equals("service") || dicTemp.getConfiguration("type").getValue().equals("recommend")) {
                        // Only service and recommend items read sortedSection and an info
                        // dictionary with optional guide and url parts.
                        Array array2 = dicTemp.getConfigurationArray("sortedSection");
                        sortedSection = new ArrayList<ReadPlist>();
                        for (int m = 0; m < array2.size(); m++) {
                            String sortedsec = ((com.longevitysoft.android.xml.plist.domain.String) array2.get(m)).getValue();
                            ReadPlist readPlist = new ReadPlist();
                            readPlist.setTitle(sortedsec);
                            sortedSection.add(readPlist);
                        }
                        Dict info = (Dict) dicTemp.getConfigurationObject("info");
                        //获取guide信息
                        Dict mm = (Dict) info.getConfigurationObject("guide");
                        // When there is no guide part, nothing is stored in guide_map for this
                        // title.
                        if (mm != null) {
                            Title = new ArrayList<ReadPlist>();
                            ReadPlist readPlist1 = new ReadPlist();
                            readPlist1.setTitle(mm.getConfiguration("Title").getValue());//标题
                            Title.add(readPlist1);
                            Array cell = mm.getConfigurationArray("Cell"); //一个Cell属于一个数组
                            guide_list = new ArrayList<ReadPlist>();
                            for (int k = 0; k < cell.size(); k++) {
                                Dict dic1 = (Dict) cell.get(k);
                                ReadPlist readPlist2 = new ReadPlist();
                                readPlist2.setTitleCell(dic1.getConfiguration("titleCell").getValue());//Cell标题
                                readPlist2.setDetail(dic1.getConfiguration("detail").getValue());//Cell内容
                                guide_list.add(readPlist2);  //每一个title对应的list集合
                            }
                            guide_map.put(guide_title, guide_list);
                        }

                        //获取url信息
                        Dict url = (Dict) info.getConfigurationObject("url");
                        // Same optional layout as the guide part, except that each url cell
                        // carries Title, Profile, Url and Icon.
                        if (url != null) {
                            ctitle = new ArrayList<ReadPlist>();
                            ReadPlist readPlist3 = new ReadPlist();
                            readPlist3.setCtitle(url.getConfiguration("Title").getValue());//标题
                            ctitle.add(readPlist3);
                            Array ucell = url.getConfigurationArray("Cell");
                            url_list = new ArrayList<ReadPlist>();
                            for (int l = 0; l < ucell.size(); l++) {
                                Dict dic2 = (Dict) ucell.get(l);
                                ReadPlist readPlist4 = new ReadPlist();
                                readPlist4.setCsubtitle(dic2.getConfiguration("Title").getValue());//Cell标题
                                readPlist4.setProfile(dic2.getConfiguration("Profile").getValue());//Cell内容
                                readPlist4.setUrl(dic2.getConfiguration("Url").getValue());//Cell Url网址
                                readPlist4.setIcon(dic2.getConfiguration("Icon").getValue());//Cell图标
                                url_list.add(readPlist4);
                            }
                            url_map.put(guide_title, url_list);
                        }

                    }
                    //web type
                    if (dicTemp.getConfiguration("type").getValue().equals("web")) {
                        // The type checks are separate ifs, but a type string can equal only one
                        // of them, so each item takes one branch at most.
                        weburl.add(dicTemp.getConfiguration("url").getValue());
                    }
                    //metro type
                    if (dicTemp.getConfiguration("type").getValue().equals("metro")) {
                        Dict info = (Dict) dicTemp.getConfigurationObject("info");
                        Array array4 = info.getConfigurationArray("Section");
                        // Only the first dictionary in the Section array is read; later sections
                        // of a metro item are skipped.
                        Dict metro = (Dict) array4.get(0);
                        Array array5 = metro.getConfigurationArray("Cell");
                        for (int n = 0; n < array5.size(); n++) {
                            Dict metro1 = (Dict) array5.get(n);
                            MetroBean metroBean = new MetroBean();
                            metroBean.setMetroTitle(metro1.getConfiguration("Title").getValue());//Cell Title
                            metroBean.setMetroIcon(metro1.getConfiguration("Icon").getValue());//Cell icon
                            metroBean.setMetroImage(metro1.getConfiguration("Image").getValue());//Cell Image
                            metro_list.add(metroBean);
                        }
                    }

                }
                // Stored after all the section's items are read; a name listed twice in sorted
                // appears twice in SortedName, but map keeps only the second list.
                map.put(value, baike_list);
            }
        }
    }


    /**
     * Returns the live list, so a caller's changes affect both the shared data and the loaded
     * check.
     */
    public ArrayList<BaikeBean> getSortedName() {
        return SortedName;
    }

    /**
     * Passing an empty list makes the next getBaikePlist parse again, which appends a second copy
     * of every web URL and metro cell, since those lists are not reset.
     */
    public void setSortedName(ArrayList<BaikeBean> sortedName) {
        SortedName = sortedName;
    }

    public ArrayList<BaikeBean> getBaike_list() {
        return baike_list;
    }

    public void setBaike_list(ArrayList<BaikeBean> baike_list) {
        this.baike_list = baike_list;
    }

    public TreeMap<String, ArrayList<BaikeBean>> getMap() {
        return map;
    }

    /**
     * Replacing the map leaves SortedName untouched, so it does not trigger a reload.
     */
    public void setMap(TreeMap<String, ArrayList<BaikeBean>> map) {
        this.map = map;
    }

    public ArrayList<String> getWeburl() {
        return weburl;
    }


    public ArrayList<MetroBean> getMetro_list() {
        return metro_list;
    }

    /**
     * Only the last guide cell list parsed; look up a given item through guide_map.
     */
    public ArrayList<ReadPlist> getGuide_list() {
        return guide_list;
    }

    public TreeMap<String, ArrayList<ReadPlist>> getGuide_map() {
        return guide_map;
    }

    public ArrayList<ReadPlist> getUrl_list() {
        return url_list;
    }

    public TreeMap<String, ArrayList<ReadPlist>> getUrl_map() {
        return url_map;
    }

}

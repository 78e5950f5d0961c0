/*
 * Reads a native array of database records into DownloadInfo objects and bundles runs of records
 * that share a group number into DBGroupInfo groups, each keeping the title of its first record.
 * Grouping only joins neighbours, so group numbers 1,1,2,1 give three groups.
 */
package com.priratia.travel.myself.downloadbean;

import com.priratia.travel.Engine.Interface.IF_Download;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:db group info
 *
 */
public class DBGroupInfo {
	private int group_no;   					//db group number
	private String db_group_tilte;   			//db title
	private List<DownloadInfo> db_list = new ArrayList<DownloadInfo>();

	/**
	 * 获取DB List of db group
	 * @param db_pointer
	 * @param count db count
	 * @return db infos grouped by consecutive group number
	 */
	public static List<DBGroupInfo>  getDBGroupInfoList(Pointer db_pointer , int count){
		List<DBGroupInfo> result_list = new ArrayList<DBGroupInfo>();
		DBGroupInfo db_group_info = null;
		Pointer temp_pointer = db_pointer;
		for(int i = 0 ; i<count  ; i++){
			IF_Download.DBInfo pDBInfo = new IF_Download.DBInfo(temp_pointer);
			pDBInfo.read();
			DownloadInfo info = new DownloadInfo(pDBInfo);
			// The first record opens the first group, so the group-number check below never closes
			// an empty group.
			if(db_group_info == null){
				db_group_info = new DBGroupInfo();
				db_group_info.setGroup_no(info.getGroup_no());
				db_group_info.setDb_group_tilte(info.getDb_group_tilte());
			}
			if(db_group_info.group_no != info.getGroup_no()){
				result_list.add(db_group_info);
				db_group_info = new DBGroupInfo();
				db_group_info.setGroup_no(info.getGroup_no());
				db_group_info.setDb_group_tilte(info.getDb_group_tilte());
			}
			if(db_group_info != null)
				db_group_info.addDBInfo(info);
			// Records are read as a contiguous array: the next one starts size() bytes after the
			// current struct's address.
			temp_pointer = new Pointer(Pointer.nativeValue(pDBInfo.getPointer()) + pDBInfo.size());
		}
		// Adds the last open group; with count zero no group was opened and the list stays empty.
		if(db_group_info != null){
			result_list.add(db_group_info);
		}
		return result_list;
	}

	public int getGroup_no() {
		return group_no;
	}
	public void setGroup_no(int group_no) {
		this.group_no = group_no;
	}
	public String getDb_group_tilte() {
		return db_group_tilte;
	}
	public void setDb_group_tilte(String db_group_tilte) {
		this.db_group_tilte = db_group_tilte;
	}
	public List<DownloadInfo> getDb_list() {
		return db_list;
	}
	public void setDb_list(List<DownloadInfo> db_list) {
		this.db_list = db_list;
	}

	public void addDBInfo(DownloadInfo info){
		db_list.add(info);
	}

}

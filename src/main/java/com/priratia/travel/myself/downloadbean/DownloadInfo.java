/*
 * Holds a plain Java copy of one native database download record so it can be kept and grouped
 * after the native memory has been read.
 */
package com.priratia.travel.myself.downloadbean;

import com.priratia.travel.Engine.Interface.IF_Download;

/**
 * 描述:db info
 */
public class DownloadInfo {
	private int status;
	private long download_speed;
	private long downloading_size;
	private short download_process_percent;		//progress of downloading
	private short in_used;
	private short is_local_downloaded;
	private String key;
	private String name;
	private String context;
	private String release_date;
	private long size;
	private String db_group_tilte;   			//db title
	private short group_no;


	/**
	 * Leaves every string null and every number zero, for building a record by hand through the
	 * setters.
	 */
	public DownloadInfo(){
	}
	/**
	 * Copies each field from the struct as it stands, so the caller reads the struct first, as
	 * getDBGroupInfoList does; later changes to the struct are not seen here.
	 */
	public DownloadInfo(IF_Download.DBInfo inf){
		// String.trim drops every leading and trailing char up to U+0020, which includes NUL, so
		// NUL or space padding left in a fixed-size array is removed.
		this.key = new String(inf.key).trim();
		this.name = new String(inf.name).trim();
		this.context = new String(inf.context).trim();
		this.release_date = new String(inf.release_date).trim();
		this.db_group_tilte = new String(inf.db_group_tilte).trim();
		this.status = inf.status;
		// These native values are widened to long with longValue().
		this.download_speed = inf.download_speed.longValue();
		this.downloading_size = inf.downloading_size.longValue();
		// A value wider than short keeps only its low 16 bits in this cast.
		this.download_process_percent = (short) inf.download_process_percent;
		this.in_used = (short) inf.in_used;
		this.is_local_downloaded = (short) inf.is_local_downloaded;
		this.size = inf.size.longValue();
		// Assigned without a cast, so the native field already fits in a short; DBGroupInfo
		// compares this number to split records into groups.
		this.group_no = inf.group_no;
	}

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public long getDownload_speed() {
		return download_speed;
	}
	public void setDownload_speed(long download_speed) {
		this.download_speed = download_speed;
	}
	public long getDownloading_size() {
		return downloading_size;
	}
	public void setDownloading_size(long downloading_size) {
		this.downloading_size = downloading_size;
	}
	public short getDownload_process_percent() {
		return download_process_percent;
	}
	public void setDownload_process_percent(short download_process_percent) {
		this.download_process_percent = download_process_percent;
	}
	public short getIn_used() {
		return in_used;
	}
	public void setIn_used(short in_used) {
		this.in_used = in_used;
	}
	public short getIs_local_downloaded() {
		return is_local_downloaded;
	}
	public void setIs_local_downloaded(short is_local_downloaded) {
		this.is_local_downloaded = is_local_downloaded;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public String getRelease_date() {
		return release_date;
	}
	public void setRelease_date(String release_date) {
		this.release_date = release_date;
	}
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public String getDb_group_tilte() {
		return db_group_tilte;
	}
	public void setDb_group_tilte(String db_group_tilte) {
		this.db_group_tilte = db_group_tilte;
	}
	public short getGroup_no() {
		return group_no;
	}
	public void setGroup_no(short group_no) {
		this.group_no = group_no;
	}


}

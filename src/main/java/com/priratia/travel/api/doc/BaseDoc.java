/*
 * Keeps one process-wide key/value store in a raw HashMap, created by getInstance on its first
 * call. Typed put methods box the value under a name. The matching typed get must be used for that
 * name, because each getter casts what was stored.
 */
package com.priratia.travel.api.doc;

import java.util.HashMap;

public class BaseDoc {
	private static BaseDoc baseDoc;
	private HashMap docMap;
	public static BaseDoc getInstance(){
		if(baseDoc==null){
			baseDoc=new BaseDoc();
		}
		return baseDoc;
	}
	BaseDoc(){
		docMap=new HashMap();
	}
	public void putInt(String name,int number){
		docMap.put(name,number);
	}
	public void putString(String name,String number){
		docMap.put(name,number);
	}
	public void putLong(String name,long number){
		docMap.put(name,number);
	}
	public void putObject(String name,Object object){
		docMap.put(name, object);
	}
	public Integer getInt(String name){
		Object number=docMap.get(name);
		// A missing key yields 0 rather than null. A value stored by putLong under this name fails
		// the int cast with ClassCastException.
		return number==null?0:(int)number;
	}
	public long getLong(String name){
		// No default here: an absent key unboxes null and throws NullPointerException. A value
		// stored by putInt throws ClassCastException, because an Integer cannot be cast to long.
		return (long) (docMap.get(name));
	}
	public String getString(String name){
		return (String) (docMap.get(name));
	}
	public Object getObject(String key){
		return docMap.get(key);
	}
}

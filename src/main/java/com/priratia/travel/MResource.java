/*
 * Finds Android resource ids at run time by name, through reflection on the application's
 * generated R class, instead of through compile-time R constants. Each typed helper fixes the R
 * inner class name and delegates to getIdByName, which returns 0 when the lookup fails.
 */
package com.priratia.travel;

import android.content.Context;

import java.lang.reflect.Field;

public class MResource {
	
	/**
	 * Builds the nested class name from package and type. For example, "com.priratia.travel" with
	 * "string" and "app_name" loads com.priratia.travel.R$string and reads app_name, 0x7f060017.
	 * getPackageName gives the application id, so this works only when that id equals the package
	 * in which R was generated.
	 */
	public static int getIdByName(Context context, String className, String name) {
	    String packageName = context.getPackageName();
	    Class r = null;
	    int id = 0;
	    try {
	        r = Class.forName(packageName + ".R$" + className);
	        if(r!=null){
	        Field field = r.getField(name);
	            // The field is static, so the object passed to getInt is ignored.
	            id = field.getInt(r);
	        }
	    } catch (ClassNotFoundException e) {
	        e.printStackTrace();
	    } catch (IllegalArgumentException e) {
	        e.printStackTrace();
	    } catch (SecurityException e) {
	        e.printStackTrace();
	    } catch (IllegalAccessException e) {
	        e.printStackTrace();
	    } catch (NoSuchFieldException e) {
	        e.printStackTrace();
	    }
	    // Each failure is only printed, so callers receive 0, which Android never assigns as a
	    // resource id.
	    return id;
	}

	/**
	 * Each helper differs only in the R inner class name it passes on.
	 */
	public static int getLayoutId(Context context, String name) {
	    return getIdByName(context, "layout", name);
	}

	public static int getDrawableId(Context context, String name) {
	    return getIdByName(context, "drawable", name);
	}
	
	public static int getId(Context context, String name) {
	    return getIdByName(context, "id", name);
	}
	public static int getStringId(Context context, String name) {
	    return getIdByName(context, "string", name);
	}
	public static int getAttrsId(Context context, String name) {
	    return getIdByName(context, "attr", name);
	}
	public static int getStyleId(Context context, String name) {
	    return getIdByName(context, "style", name);
	}
	public static int getMipmapId(Context context, String name) {
	    return getIdByName(context, "mipmap", name);
	}
	public static int getColorId(Context context, String name) {
	    return getIdByName(context, "color", name);
	}
	public static int getAnimId(Context context, String name) {
	    return getIdByName(context, "anim", name);
	}
	public static int getDimenId(Context context, String name) {
	    return getIdByName(context, "dimen", name);
	}
}

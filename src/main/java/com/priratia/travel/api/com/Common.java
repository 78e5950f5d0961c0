package com.priratia.travel.api.com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 公共设置与文字格式: the storage path, the version whose data was copied and the test backdoor
 * flag are kept in SharedPreferences; the rest turns engine values into display text.
 */
public class Common {
	private static final String PREFS = "common";
	private static final String KEY_STORAGE_PATH = "storage_path";
	private static final String KEY_VERSION = "version";
	private static final String KEY_TEST_BACKDOOR = "test_backdoor";

	/**
	 * 比例尺: the distance that each engine scale level shows, from level 0 up.
	 */
	private static final int[] SCALE_METERS = {10, 25, 50, 100, 200, 500, 1000, 2000, 5000,
			10000, 20000, 50000, 100000, 200000, 500000, 1000000};

	private static Common common;

	public static Common getInstance() {
		if (common == null) {
			common = new Common();
		}
		return common;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * The stored data root, or "" before the first run has chosen one.
	 */
	public String getStoragePath(Context context) {
		return prefs(context).getString(KEY_STORAGE_PATH, "");
	}

	public void setStoragePath(Context context, String path) {
		prefs(context).edit().putString(KEY_STORAGE_PATH, path).commit();
	}

	/**
	 * The versionCode whose db assets were last copied, 0 if none.
	 */
	public int getVersion(Context context) {
		return prefs(context).getInt(KEY_VERSION, 0);
	}

	public void setVersion(Context context, int version) {
		prefs(context).edit().putInt(KEY_VERSION, version).commit();
	}

	public boolean getTestBackdoorFlag(Context context) {
		return prefs(context).getBoolean(KEY_TEST_BACKDOOR, false);
	}

	public void setTestBackdoorFlag(Context context, boolean flag) {
		prefs(context).edit().putBoolean(KEY_TEST_BACKDOOR, flag).commit();
	}

	public String changeScaleToString(byte level) {
		int index = Math.max(0, Math.min(level, SCALE_METERS.length - 1));
		return changeDistance(SCALE_METERS[index]);
	}

	/**
	 * 距离: metres under 1 km, else kilometres with at most one decimal.
	 */
	public String changeDistance(int meters) {
		if (meters < 1000) {
			return meters + "米";
		}
		if (meters % 1000 == 0 || meters >= 100000) {
			return meters / 1000 + "公里";
		}
		return String.format("%.1f公里", meters / 1000.0);
	}

	public String makeSearchResultItemDistance(int meters) {
		return changeDistance(meters);
	}

	/**
	 * 时间: "h小时m分钟", or only the minutes under one hour.
	 */
	public String ChangeTimeSecondInfoToHourStraing(int seconds) {
		int minutes = (seconds + 59) / 60;
		if (minutes < 60) {
			return minutes + "分钟";
		}
		return minutes / 60 + "小时" + minutes % 60 + "分钟";
	}
}

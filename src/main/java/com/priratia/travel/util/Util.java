/*
 * Static helpers that read a GBK-encoded JSON array from a stream, copy to and paste from the
 * clipboard, and read a device identifier.
 */
package com.priratia.travel.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class Util {
    public static JSONArray inputStream2String(InputStream in) throws Exception, JSONException {
        StringBuilder out = new StringBuilder();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) != -1; ) {
            // Each chunk of up to 8192 bytes is decoded as GBK on its own, and the joined text is
            // parsed as one JSON array; a parse error is thrown to the caller.
            out.append(new String(b, 0, n, "GBK"));
        }
        return new JSONArray(out.toString());
    }


    /*
    * 内容复制到剪切板
    * */
    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    /*
    * 获取剪切板的数据
    * */
    public static String paste(Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = cmb.getText();
        // Returns an empty string rather than null when the clipboard holds no text.
        return text == null ? "" : text.toString().trim();
    }


    /**
     * 获取唯一的UUID标识
     * 优先使用IMEI，没有时使用Mac地址
     * */
    public static String getAndroidUUID(Activity mContext) {
        String uuidString = getAndroidIMEI(mContext);
        // Falls back to the Wi-Fi MAC only when the device ID is null or empty; the result can
        // still be null if neither is available.
        if (uuidString == null || uuidString.isEmpty()) {
            // 获得系统服务 WifiManager
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            // 通过WifiManager获得Wifi连接信息 实际为WifiInfo
            WifiInfo info = wifi.getConnectionInfo();
            // Mac地址
            uuidString = info.getMacAddress();
            if (uuidString != null && !uuidString.isEmpty()) {
                // Colons are stripped so the MAC reads as one run of hex digits.
                uuidString = uuidString.replaceAll(":", "");
            }
        }
        return uuidString;
    }


    /**
     * 获取IMEI
     * */
    public static String getAndroidIMEI(Activity mContext) {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
}

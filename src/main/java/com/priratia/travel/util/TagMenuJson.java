/*
 * Loads a JSON array from an app asset file.
 */
package com.priratia.travel.util;

import android.content.Context;

import java.io.InputStream;

import org.json.JSONArray;

public class TagMenuJson {

    private static final String TAG = "TagMenuJson";

    private static String getJsonStr(Context cx, String jsonName) {
        String json = "";
        try {
            InputStream in = cx.getAssets().open(jsonName);
            // Reads as many bytes as available reports, in a single read, and decodes them with
            // the platform default charset; any failure leaves the empty string.
            int len = in.available();
            byte[] buf = new byte[len];
            in.read(buf);
            json = new String(buf, 0, len);
            in.close();
        } catch (Exception e) {

            e.printStackTrace();

        }

        return json;
    }


    public static JSONArray getJsonArray(Context cx, String jsonName) {
        JSONArray menuJson = null;
        String sb = getJsonStr(cx, jsonName);

        try {
            // An empty or malformed string throws here, so a missing asset or bad JSON yields
            // null.
            menuJson = new JSONArray(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return menuJson;
    }
}

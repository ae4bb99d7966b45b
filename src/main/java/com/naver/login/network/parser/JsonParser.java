package com.naver.login.network.parser;

import android.text.TextUtils;

import com.naver.login.core.util.SafetyStackTracer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 데이터를 추출, 변환하기 위한 Parsing 클래스
 */
public class JsonParser {

    /**
     * json 데이터에서 INT 데이터를 파싱한다. 실패 시 0을 반환한다.
     */
    public static int optInt(JSONObject json, String name, int defaultValue) {
        // A null json or an empty name returns 0 instead of throwing, so callers need no guard of
        // their own.
        if (json == null || TextUtils.isEmpty(name)) return 0;

        try {
            // A missing key or a value that cannot be read as a number throws here, and the catch
            // turns that into 0.
            return json.getInt(name);
        } catch (JSONException e) {
            SafetyStackTracer.print("JsonParser", e);
            return 0;
        }
    }

    /**
     * json 데이터에서 LONG 데이터를 파싱한다. 실패 시 0을 반환한다.
     */
    public static long optLong(JSONObject json, String name, long defaultValue) {
        // As in optInt, a null json or an empty name gives 0L.
        if (json == null || TextUtils.isEmpty(name)) return 0L;

        try {
            return json.getLong(name);
        } catch (JSONException e) {
            SafetyStackTracer.print("JsonParser", e);
            return 0L;
        }
    }

    /**
     * json 데이터에서 Boolean 데이터를 파싱한다. 실패 시 false를 반환한다.
     */
    public static Object optBoolean(JSONObject json, String name, boolean defaultValue) {
        if (json == null || TextUtils.isEmpty(name)) return Boolean.FALSE;

        try {
            return json.getBoolean(name);
        } catch (JSONException e) {
            SafetyStackTracer.print("JsonParser", e);
            return Boolean.FALSE;
        }
    }

    /**
     * json 데이터에서 String 데이터를 파싱한다. 실패 시 null을 반환한다.
     */
    private static String optString(JSONObject json, String name, String defaultValue) {
        if (json == null || TextUtils.isEmpty(name)) return null;

        try {
            // A missing key lands in the catch and returns null, so null means either absent or
            // unreadable.
            return json.getString(name);
        } catch (JSONException e) {
            SafetyStackTracer.print("JsonParser", e);
            return null;
        }
    }

    /**
     * json 데이터에서 JSONObject 데이터를 파싱한다.
     */
    public static JSONObject optJSONObject(JSONObject json, String name) {
        if (json == null || TextUtils.isEmpty(name)) return null;

        try {
            // A key whose value is not an object, such as an array or a string, also ends in the
            // catch and returns null.
            return json.getJSONObject(name);
        } catch (JSONException e) {
            SafetyStackTracer.print("JsonParser", e);
            return null;
        }
    }

    /**
     * json 데이터에서 JSONArray 데이터를 파싱한다.
     */
    public static JSONArray optJSONArray(JSONObject json, String name) {
        if (json == null || TextUtils.isEmpty(name)) return null;

        try {
            return json.getJSONArray(name);
        } catch (JSONException e) {
            SafetyStackTracer.print("JsonParser", e);
            return null;
        }
    }

    /**
     * json 데이터에서 String 데이터를 파싱한다.
     */
    public static String optStringOrNull(JSONObject json, String name) {
        // This is the only way to reach the private optString from outside the class.
        return optString(json, name, null);
    }
}

/*
 * Holds a remote ad configuration as a static JSON array and turns it into integer settings keyed
 * by event id. initCustomEvents fills the array; until it does, or when the config is missing or
 * malformed, getEventSwitch falls back to getDefaultValue. A matching entry is used only when its
 * eventSwitch is true and its eventValue parses as a number, so a bad entry yields the default
 * rather than an error.
 */
package com.game.ad.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvents {
    public static final String AD_0 = "AD_0";
    public static final String AD_1 = "AD_1";
    public static final String AD_2 = "AD_2";
    /**
     * 游戏中有n概率展示插屏3
     */
    public static final String AD_3 = "AD_3";
    /**
     * 游戏中每n秒展示插屏3
     */
    public static final String AD_4 = "AD_4";
    public static final String AD_5 = "AD_5";
    public static final String AD_6 = "AD_6";
    public static final String AD_7 = "AD_7";
    public static final String AD_8 = "AD_8";
    public static final String AD_9 = "AD_9";
    public static final String AD_10 = "AD_10";
    public static final String AD_11 = "AD_11";
    public static final String AD_12 = "AD_12";

    public static final String Game_1 = "Game_1";
    public static final String Game_2 = "Game_2";
    public static final String Game_3 = "Game_3";
    public static final String Game_4 = "Game_4";


    /**
     * Shared by all callers; null until initCustomEvents parses a config with a customEvents
     * array, and set back to null by a later valid config that lacks that key.
     */
    private static JSONArray customEvents;


    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    //解析配置数据
    public static void initCustomEvents(String json){
        // Null or empty input, like unparsable JSON below, keeps whatever array was parsed before.
        if (isEmpty(json)) return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            customEvents = jsonObject.optJSONArray("customEvents");
        } catch (JSONException ignored) {
        }

    }

    private static boolean isJSONArrayEmpty(JSONArray jsonArray){
        return jsonArray == null || jsonArray.length() == 0;
    }

    //获取eventId对应的事件配置 --- 返回值为开关。
    public static int getEventSwitch(String eventId){
        if(isJSONArrayEmpty(customEvents))return getDefaultValue(eventId);
        JSONObject jsonObject = null;
        // Linear scan where the first entry with a matching eventId wins, so later duplicates are
        // ignored.
        for (int i = 0; i < customEvents.length(); i++) {
            try {
                jsonObject = customEvents.getJSONObject(i);
                // eventId must be non-null whenever the array is non-empty, because equals is
                // called on it and only JSONException is caught here.
                if (jsonObject != null && eventId.equals(jsonObject.optString("eventId"))) {
                    break;
                }
                // Clearing on a mismatch lets a null after the loop mean that no entry matched.
                jsonObject = null;
            } catch (JSONException e) {
                return getDefaultValue(eventId);
            }
        }
        if(jsonObject == null)return getDefaultValue(eventId);

        // A disabled entry counts as absent, so the caller gets the built-in default, not 0.
        if(!jsonObject.optBoolean("eventSwitch"))return getDefaultValue(eventId);

        String eventValue=jsonObject.optString("eventValue");

        if(isEmpty(eventValue)) return getDefaultValue(eventId);

        try {
            // Decimal values are scaled by 100 and truncated, e.g. "1.5" gives 150, while whole
            // numbers pass through, e.g. "45" gives 45.
            if(eventValue.contains(".")){
                return (int) (Float.valueOf(eventValue) * 100);
            }else {
                return Integer.valueOf(eventValue);
            }
        } catch (Exception e) {
            return getDefaultValue(eventId);
        }
    }
    /**
     * AD_0, AD_1, AD_2, AD_3 and AD_5 give 10, AD_4 gives 90, AD_6 gives 30, AD_10 gives 5, AD_11
     * gives 1, and every other id, null included, gives 100.
     */
    private static int getDefaultValue(String eventId) {
        if(AD_0.equals(eventId)){
            return 10;
        }else if (AD_3.equals(eventId) || AD_1.equals(eventId) || AD_2.equals(eventId) || AD_5.equals(eventId)){
            return 10;
        }else if(AD_4.equals(eventId)){
            return 90;
        }else if (AD_6.equals(eventId)){
            return 30;
        }else if (AD_10.equals(eventId)){
            return 5;
        }else if (AD_11.equals(eventId)){
            return 1;
        }
        return 100;
    }
}

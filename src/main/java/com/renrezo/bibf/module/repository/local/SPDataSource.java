/*
 * Keeps small app settings in SharedPreferences through SPUtils: notice and privacy flags, a
 * version-update marker, two stored URLs and a splash advertisement list kept as JSON. The boolean
 * flags read false until set. The advertisement list is serialized with Gson on write and parsed
 * into a new list on read.
 */
package com.renrezo.bibf.module.repository.local;

import android.text.TextUtils;

import com.renrezo.bibf.module.bean.Panorama;
import com.google.gson.reflect.TypeToken;
import com.utils.GsonUtils;
import com.utils.SPUtils;
import com.utils.TimeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SPDataSource {

    public static void setAppointedNoticeShown(boolean isShown) {
        SPUtils.getInstance().put("appointedNoticeShown", isShown);
    }

    public static boolean getAppointedNoticeShown() {
        return SPUtils.getInstance().getBoolean("appointedNoticeShown", false);
    }

    public static void setRecommendNoticeShown(boolean isShown) {
        SPUtils.getInstance().put("recommendNoticeShown", isShown);
    }

    public static boolean getRecommendNoticeShown() {
        return SPUtils.getInstance().getBoolean("recommendNoticeShown", false);
    }

    public static void setJoinedNoticeShown(boolean isShown) {
        SPUtils.getInstance().put("joinedNoticeShown", isShown);
    }

    /**
     * Reads the appointMineNoticeShown key, which setMineAppointNoticeShown writes.
     */
    public static boolean getMineAppointNoticeShown() {
        return SPUtils.getInstance().getBoolean("appointMineNoticeShown", false);
    }

    public static void setMineAppointNoticeShown(boolean isShown) {
        SPUtils.getInstance().put("appointMineNoticeShown", isShown);
    }

    public static boolean getJoinedNoticeShown() {
        return SPUtils.getInstance().getBoolean("joinedNoticeShown", false);
    }

    public static boolean getUserPrivacyShown() {
        return SPUtils.getInstance().getBoolean("userPrivacyShown", false);
    }

    public static void setUserPrivacyShown(boolean isShown) {
        SPUtils.getInstance().put("userPrivacyShown", isShown);
    }

    public static void setVerUpdateFlag(String version) {
        // Stores the current time in milliseconds and the version joined by a pipe, replacing any
        // earlier marker.
        SPUtils.getInstance().put("AppVerUpdateFlag", System.currentTimeMillis() + "|" + version);
    }

    /**
     * Gives true only when a marker holds a pipe, its version part equals version, and
     * TimeUtils.isToday is false for its time part. Every other path gives false.
     */
    public static boolean getVerUpdateFlag(String version) {
        String data = SPUtils.getInstance().getString("AppVerUpdateFlag");
        if (TextUtils.isEmpty(data)) {
            return false;
        } else if (data.contains("|")) {
            // Limit -1 keeps trailing empty parts. So "123|" yields time "123" and version "", and
            // "1|a|b" yields version "a" with the later parts ignored.
            String[] txts = data.split("\\|", -1);
            String time = txts[0];
            String ver = txts[1];
            if (TextUtils.equals(version, ver)) {
                return !TimeUtils.isToday(time);
            }
        }
        return false;
    }

    public static String getLiveUrl() {
        return SPUtils.getInstance().getString("mainLiveShown");
    }

    public static void setLiveUrl(String url) {
        SPUtils.getInstance().put("mainLiveShown", url);
    }

    public static String getPicUrl() {
        return SPUtils.getInstance().getString("picUrl");
    }

    public static void setPicUrl(String url) {
        SPUtils.getInstance().put("picUrl", url);
    }

    public static void setAdvertiseConfig(List<Panorama> list) {
        try {
            Type type = new TypeToken<List<Panorama>>() {
            }.getType();
            // The explicit List<Panorama> type matches the one getAdvertiseConfig parses with. If
            // this throws, the error is printed and nothing is stored.
            String json = GsonUtils.toJson(list, type);
            SPUtils.getInstance().put("splashAdvertise", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<Panorama> getAdvertiseConfig() {
        // Starts empty so that any exception gives back an empty list instead of failing the
        // caller. This includes a parse failure, or addAll receiving a null parse result.
        List<Panorama> list = new ArrayList<>(0);
        String json = SPUtils.getInstance().getString("splashAdvertise");
        try {
            Type type = new TypeToken<List<Panorama>>() {
            }.getType();
            list.addAll(GsonUtils.fromJson(json, type));
        } catch (Exception e) {
        }
        return list;
    }

}

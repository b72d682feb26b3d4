package com.miremex.pmlzgj.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.lansosdk.videoedit.application.BaseApplication;
import com.miremex.pmlzgj.bean.SiteNumber;
import com.miremex.pmlzgj.bean.UserIntegralInfo;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's profile kept in preferences, and the address list that the profile's
 * address field searches.
 */
public class SpInfo {
    private static final String KEY_USER_INFO = "user_integral_info";
    /**
     * Asset with the provinces, cities and counties as a JSON array of SiteNumber.
     */
    private static final String SITE_ASSET = "site_number.json";
    private static final Gson sGson = new Gson();
    private static List<SiteNumber> sSites;

    private SpInfo() {
    }

    public static void setUserInfo(UserIntegralInfo info) {
        SpUtils.getInstance().putString(KEY_USER_INFO, info == null ? "" : sGson.toJson(info));
    }

    /**
     * The stored profile, or null when none has been stored.
     */
    public static UserIntegralInfo getUserInfo() {
        String json = SpUtils.getInstance().getString(KEY_USER_INFO);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return sGson.fromJson(json, UserIntegralInfo.class);
        } catch (Exception e) {
            MyLogUtils.e("getUserInfo() bad json", e);
            return null;
        }
    }

    /**
     * Every address whose province, city or county contains the keyword; an empty list when
     * nothing matches.
     */
    public static List<SiteNumber> getSearchList(String keyword) {
        List<SiteNumber> result = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return result;
        }
        String key = keyword.trim();
        for (SiteNumber site : getSites()) {
            if (contains(site.getProvince(), key) || contains(site.getCity(), key) || contains(site.getCounty(), key)) {
                result.add(site);
            }
        }
        return result;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }

    private static synchronized List<SiteNumber> getSites() {
        if (sSites == null) {
            sSites = new ArrayList<>();
            Context context = BaseApplication.getAppContext();
            try (Reader reader = new InputStreamReader(context.getAssets().open(SITE_ASSET), StandardCharsets.UTF_8)) {
                List<SiteNumber> list = sGson.fromJson(reader, new TypeToken<List<SiteNumber>>() {
                }.getType());
                if (list != null) {
                    sSites.addAll(list);
                }
            } catch (Exception e) {
                MyLogUtils.e("getSites() no address list in assets", e);
            }
        }
        return sSites;
    }
}

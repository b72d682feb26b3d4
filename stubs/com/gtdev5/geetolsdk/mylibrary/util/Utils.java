/*
 * Stand-in for the geetol SDK's general helper (com.gtdev5.geetolsdk, not served by any registry):
 * string checks, the network check, the saved login (user id, login key, head image) and the saved
 * storage settings.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.http.LocalBackend;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class Utils {
    static final String SP_USER_ID = "geetol_user_id";
    static final String SP_USER_KEY = "geetol_user_key";
    static final String SP_USER_HEAD = "geetol_user_head";
    public static final String SP_ALI_OSS = "ali_oss_param";

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserId() {
        return SpUtils.getInstance().getString(SP_USER_ID);
    }

    public static String getUserKey() {
        return SpUtils.getInstance().getString(SP_USER_KEY);
    }

    public static String getUserHead() {
        return SpUtils.getInstance().getString(SP_USER_HEAD);
    }

    /**
     * Saves the login the backend answered; empty values log the user out on this device.
     */
    public static void setLoginInfo(String userId, String ukey, String headimg) {
        SpUtils.getInstance().putString(SP_USER_ID, userId == null ? "" : userId);
        SpUtils.getInstance().putString(SP_USER_KEY, ukey == null ? "" : ukey);
        SpUtils.getInstance().putString(SP_USER_HEAD, headimg == null ? "" : headimg);
    }

    /**
     * The storage settings saved when getAliOss answered, or null before that. The storage behind
     * them is started again if this process has not started it yet (on a new port, saved here,
     * only when its kept one is taken).
     */
    public static AliOssBean getAliOssParam() {
        String json = SpUtils.getInstance().getString(SP_ALI_OSS);
        if (isEmpty(json) || "null".equals(json)) {
            return null;
        }
        String current = LocalBackend.get().resumeStorage(GeetolSDK.getContext());
        if (current != null && !current.equals(json)) {
            SpUtils.getInstance().putString(SP_ALI_OSS, current);
            json = current;
        }
        return GsonUtils.getFromClass(json, AliOssBean.class);
    }
}

/*
 * Stand-in for the geetol SDK's saved config (com.gtdev5.geetolsdk, not served by any registry):
 * the last config the backend served (UpdateBean) and what the app reads from it. Without a saved
 * config or VIP record, getVip answers a non-VIP record.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataSaveUtils {
    private static final String SP_APP_DATA = "geetol_app_data";
    private static final DataSaveUtils INSTANCE = new DataSaveUtils();

    // The parsed config is kept per application, so a restart reads the saved one again.
    private Context mLoadedFor;
    private UpdateBean mUpdate;
    private Vip mNoVip;

    public static DataSaveUtils getInstance() {
        return INSTANCE;
    }

    private DataSaveUtils() {
    }

    private synchronized void load() {
        Context context = GeetolSDK.getContext();
        if (mLoadedFor != context) {
            mLoadedFor = context;
            mNoVip = null;
            String json = SpUtils.getInstance().getString(SP_APP_DATA);
            mUpdate = Utils.isEmpty(json) ? null : GsonUtils.getFromClass(json, UpdateBean.class);
        }
    }

    public synchronized void saveAppData(UpdateBean bean) {
        load();
        mUpdate = bean;
        SpUtils.getInstance().putString(SP_APP_DATA, bean == null ? "" : GsonUtils.getGson().toJson(bean));
    }

    public synchronized UpdateBean getUpdate() {
        load();
        return mUpdate;
    }

    public synchronized Vip getVip() {
        load();
        if (mUpdate != null && mUpdate.getVip() != null) {
            return mUpdate.getVip();
        }
        if (mNoVip == null) {
            mNoVip = new Vip("0", "", true);
        }
        return mNoVip;
    }

    /**
     * VIP only while the saved record has not run out: "永久", or an expiry day still ahead (from
     * the first moment of that day it counts as run out, as the app's own checks read it).
     */
    public synchronized boolean isVip() {
        Vip vip = getVip();
        if (vip.isIsout() || Utils.isEmpty(vip.getTime())) {
            return false;
        }
        if ("永久".equals(vip.getTime())) {
            return true;
        }
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(vip.getTime());
            return end != null && end.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    public synchronized List<Gds> getAllGds() {
        load();
        if (mUpdate == null || mUpdate.getGds() == null) {
            return new ArrayList<>();
        }
        return mUpdate.getGds();
    }

    public synchronized List<Swt> getSwt() {
        load();
        if (mUpdate == null || mUpdate.getSwt() == null) {
            return new ArrayList<>();
        }
        return mUpdate.getSwt();
    }

    public synchronized String getContractNum() {
        load();
        if (mUpdate == null || mUpdate.getContract() == null) {
            return "";
        }
        return mUpdate.getContract().getNum();
    }

    public synchronized String getWxId() {
        load();
        if (mUpdate == null || mUpdate.getConfig() == null) {
            return "";
        }
        return mUpdate.getConfig().getWxid();
    }
}

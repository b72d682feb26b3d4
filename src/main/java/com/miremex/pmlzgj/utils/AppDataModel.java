/*
 * Keeps one app-wide copy of a server-supplied UpdateBean, restored from SpUtils as Gson JSON when
 * the singleton is first built and written back as JSON whenever saveUpdate runs. The constructor
 * and saveUpdate both sort the Gds list with VIPSortComparator before keeping it, so getGds and
 * getVipIcon see sorted order. Ad getters filter the Ads list by its pos string, and switch
 * getters scan the Swt list and report whether val1 equals 1. IsVipOutOffTime may flip the Vip
 * isout flag and persist it, and getIsShowAddFun and getIsShowGoodGds call it first, so reading
 * those flags can write storage.
 */
package com.miremex.pmlzgj.utils;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class AppDataModel {
    /**
     * APPDATA stores the whole UpdateBean as JSON; APPDATAPAGE stores a single int page index.
     */
    private static final String APPDATA = "appconfig";
    private static final String APPDATAPAGE = "appconfig_MyPage";
    private static AppDataModel instance;
    private UpdateBean data;
    private Gson gson = new Gson();//创建Gson对象
    private int page;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each building one.
     */
    public static AppDataModel getInstance() {
        if (instance == null) {
            synchronized (AppDataModel.class) {
                if (instance == null)
                    instance = new AppDataModel();
            }
        }
        return instance;
    }

    private AppDataModel() {
        data = gson.fromJson(SpUtils.getInstance().getString(APPDATA), UpdateBean.class);
        // When Gson yields null, for example from null or empty JSON, a blank UpdateBean is used
        // so later getters can call data.getX() without first checking data.
        if (data == null) {
            data = new UpdateBean();
        } else {
            if (data.getGds() != null) {
                VIPSortComparator vipSortComparator = new VIPSortComparator();
                Collections.sort(data.getGds(), vipSortComparator);
            }
        }

        // -1 is the default when nothing is stored, and savePage treats it as "not set yet".
        page = SpUtils.getInstance().getInt(APPDATAPAGE, -1);
    }


    /**
     * 保存内容页序号
     */
    public void savePage(int tempPage) {
        // Write-once: only a call made while page is still -1 stores anything, so savePage(3) then
        // savePage(5) leaves 3 both in memory and in storage.
        if (page == -1) {
            page = tempPage;
            SpUtils.getInstance().putInt(APPDATAPAGE, tempPage);
        }
    }

    public int getPage() {
        return page;
    }

    /**
     * The sort runs in place on info's own list, so the caller's list is reordered too; the stored
     * JSON is then fully overwritten with the new bean.
     */
    public void saveUpdate(UpdateBean info) {
        if (info.getGds() != null) {
            VIPSortComparator vipSortComparator = new VIPSortComparator();
            Collections.sort(info.getGds(), vipSortComparator);
        }
        data = info;
        SpUtils.getInstance().putString(APPDATA, gson.toJson(info));
    }

    public String getWxid() {
        // Null when there is no config, otherwise whatever wxid the config holds, null included.
        if (data.getConfig() == null) {
            return null;
        } else {
            if (data.getConfig().getWxid() == null) {
                return null;
            } else {
                return data.getConfig().getWxid();
            }
        }
    }

    /**
     * Collects every ad whose pos is "426", in list order; the result is an empty list rather than
     * null when data or its ads are missing.
     */
    public List<Ads> GetBannerAds() {
        List<Ads> ads = new ArrayList<>();
        if (data != null) {
            List<Ads> list = data.getAds();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPos().equals("426")) {
                        ads.add(list.get(i));
                    }
                }
            }
        }
        return ads;
    }

    /**
     * Returns the first ad whose pos is "425", or null when none matches; later matches are
     * ignored.
     */
    public Ads GetMainAds() {
        List<Ads> list = data.getAds();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPos().equals("425")) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Image of the first ad whose pos is "427"; an empty string rather than null when none
     * matches.
     */
    public String GetVipCompareImg() {
        if (data != null) {
            List<Ads> list = data.getAds();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPos().equals("427")) {
                        return list.get(i).getImg();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 会员时间 - 过期
     */
    public boolean IsVipOutOffTime() {
        // Only a Vip not yet marked out is checked: its time is parsed as yyyy-MM-dd, which gives
        // midnight at the start of that day, so with time "2024-03-01" any moment after that
        // midnight counts as expired, and the flag is set and saved.
        try {
            if (getVip() != null && !getVip().isIsout()) {
                Date nowDate = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date outOfDate = simpleDateFormat.parse(getVip().getTime());
                if (outOfDate.before(nowDate)) {
                    data.getVip().setIsout(true);
                    saveUpdate(data);
                }
            }
        } catch (ParseException e) {
            // A time that is not a yyyy-MM-dd date also marks the member out and saves, except the
            // exact string 永久, which leaves isout unchanged.
            if (!data.getVip().getTime().equals("永久")) {
                data.getVip().setIsout(true);
                saveUpdate(data);
            }
            e.printStackTrace();
        }
        // True when there is no Vip at all, so a missing membership is treated the same as an
        // expired one.
        return data == null || data.getVip() == null || data.getVip().isIsout();

    }

    /**
     * Returns every ad whose pos is "428", the same filter as GetAppList; empty list when none.
     */
    public List<Ads> GetWSSQAds() {
        List<Ads> list = data.getAds();
        List<Ads> ados = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPos().equals("428")) {
                    ados.add(list.get(i));
                }
            }
        }
        return ados;
    }

    /**
     * Installs an empty list on first use so callers always get a non-null list that lives inside
     * data; changes to it reach storage only through a later saveUpdate.
     */
    public List<Gds> getGds() {
        if (data.getGds() == null) {
            data.setGds(new ArrayList<Gds>());
        }
        return data.getGds();
    }

    /**
     * Returns bg2 of the first Gds whose value equals vipleverl, in the sorted order, or an empty
     * string when nothing matches or there is no list.
     */
    public String getVipIcon(String vipleverl) {
        if (data != null && data.getGds() != null) {
            List<Gds> list = data.getGds();
            for (Gds gds : list) {
                if (vipleverl.equals(gds.getValue())) {
                    return gds.getBg2();
                }
            }
            return "";
        }
        return "";
    }

    public String getHelpUrl() {
        return data.getHpurl();
    }

    public Vip getVip() {
        return data.getVip();
    }

    public List<Ads> GetAppList() {
        List<Ads> list = data.getAds();
        List<Ads> ados = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPos().equals("428")) {
                    ados.add(list.get(i));
                }
            }
        }
        return ados;
    }

    public String getContrctType() {
        if (data != null && data.getContract() != null) {
            return data.getContract().getTxt();
        }
        return null;
    }

    /**
     * The first Swt with a matching code decides; later entries with the same code are never
     * reached, and an unknown code gives false.
     */
    public boolean isOpenBySwt(String code) {
        if (data != null && data.getSwt() != null) {
            List<Swt> list = data.getSwt();
            for (Swt swt : list) {
                if (swt.getCode().equals(code)) {
                    if (swt.getVal1() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same rule as isOpenBySwt, but matched against the switch name instead of its code.
     */
    public boolean isOpenSwtByName(String code) {
        if (data != null && data.getSwt() != null) {
            List<Swt> list = data.getSwt();
            for (Swt swt : list) {
                if (swt.getName().equals(code)) {
                    if (swt.getVal1() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @return 是否出现添加功能
     */
    public boolean getIsShowAddFun() {
        // An unexpired member always gets the feature; otherwise the S1210267 switch decides, and
        // a missing switch means false.
        if (!IsVipOutOffTime()) {
            return true;
        }
        if (data != null && data.getSwt() != null) {
            List<Swt> list = data.getSwt();
            for (Swt swt : list) {
                if (swt.getCode().equals("S1210267")) {
                    if (swt.getVal1() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public String getContrct() {
        if (data != null && data.getContract() != null) {
            return data.getContract().getNum();
        }
        return null;
    }

    /**
     * Decided by the S1210270 switch alone; false when it is absent.
     */
    public boolean isShowfloatBottom() {
        if (data != null && data.getSwt() != null) {
            List<Swt> list = data.getSwt();
            for (Swt swt : list) {
                if (swt.getCode().equals("S1210270")) {
                    if (swt.getVal1() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 显示优选页面
     */
    public boolean getIsShowGoodGds() {
        // Gated the opposite way to getIsShowAddFun: an unexpired member never gets this, and for
        // others the S1210268 switch decides.
        if (!IsVipOutOffTime()) {
            return false;
        }
        if (data != null && data.getSwt() != null) {
            List<Swt> list = data.getSwt();
            for (Swt swt : list) {
                if (swt.getCode().equals("S1210268")) {
                    if (swt.getVal1() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decided by the S1210269 switch alone; false when it is absent.
     */
    public boolean getIsShowWSSQ() {
        if (data != null && data.getSwt() != null) {
            List<Swt> list = data.getSwt();
            for (Swt swt : list) {
                if (swt.getCode().equals("S1210269")) {
                    if (swt.getVal1() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }
}

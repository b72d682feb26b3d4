/*
 * Stand-in for the geetol SDK's config answer (com.gtdev5.geetolsdk, not served by any registry):
 * switches, VIP plans, ads, contract, WeChat id, share and help addresses and the VIP state of the
 * current user, as the backend serves them and the SDK saves them.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;
import java.util.List;

public class UpdateBean extends ResultBean {
    private List<Swt> swt;
    private List<Gds> gds;
    private List<Ads> ads;
    private Contract contract;
    private Config config;
    private Vip vip;
    private String share_url;
    private String hpurl;

    public boolean getIssucc() {
        return isIssucc();
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public void setGds(List<Gds> gds) {
        this.gds = gds;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public Contract getContract() {
        return contract;
    }

    public Config getConfig() {
        return config;
    }

    public Vip getVip() {
        return vip;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getHpurl() {
        return hpurl;
    }

    /**
     * Customer service contact: its text and its number.
     */
    public static class Contract implements Serializable {
        private String txt;
        private String num;

        public String getTxt() {
            return txt;
        }

        public String getNum() {
            return num;
        }
    }

    public static class Config implements Serializable {
        private String wxid;

        public String getWxid() {
            return wxid;
        }
    }
}

package com.miremex.pmlzgj.vip.bean;

/**
 * One VIP privilege shown in the privilege list: icon, name and description.
 */
public class Privilege {
    private int pImgId;
    private String pName;
    private String pContent;

    public Privilege(int pImgId, String pName, String pContent) {
        this.pImgId = pImgId;
        this.pName = pName;
        this.pContent = pContent;
    }

    public int getpImgId() {
        return pImgId;
    }

    public String getpName() {
        return pName;
    }

    public String getpContent() {
        return pContent;
    }
}

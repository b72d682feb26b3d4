package com.miremex.pmlzgj.videoedit.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 贴纸、标签、水印和二维码素材；下载或生成后的图片字节存在 picData，整行保存在本地数据库。
 * isvip：1 会员素材，2 免费素材，0 自己生成的。isAdd 只用于列表中的“添加”按钮项，不入库。
 */
@Entity(tableName = "sticker")
public class Sticker {
    /** 贴纸 */
    public static final int STICKER_IMAGE = 1;
    /** 标签 */
    public static final int STICKER_LABEL = 2;
    /** 水印 */
    public static final int STICKER_WATER_MARKER = 3;
    /** 二维码 */
    public static final int STICKER_CODE = 4;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int stickerType;
    private int isvip;
    /** 缩略图地址；二维码存的是二维码内容 */
    private String imageUrl;
    /** 原图地址 */
    private String origiUrl;
    /** 水印模板（Base64） */
    private String config;
    /** 图片（PNG 字节） */
    private byte[] picData;

    @Ignore
    private boolean isAdd;

    public Sticker() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOrigiUrl() {
        return origiUrl;
    }

    public void setOrigiUrl(String origiUrl) {
        this.origiUrl = origiUrl;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public byte[] getPicData() {
        return picData;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public boolean isAdd() {
        return isAdd;
    }
}

package com.miremex.pmlzgj.videoedit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 水印模板（素材 config 解码后的 JSON）：原图宽高、水印类型（0 单个，1 铺满）和其上的文字。
 */
public class PicInfos implements Serializable {
    private float orgWidth;
    private float orgHeight;
    private int waterType;
    private List<MyTextInfo> textInfos;

    public float getOrgWidth() {
        return orgWidth;
    }

    public float getOrgHeight() {
        return orgHeight;
    }

    public int getWaterType() {
        return waterType;
    }

    public List<MyTextInfo> getTextInfos() {
        return textInfos;
    }
}

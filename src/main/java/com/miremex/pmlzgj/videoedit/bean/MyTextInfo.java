package com.miremex.pmlzgj.videoedit.bean;

import java.io.Serializable;

/**
 * 水印模板中的一段文字。尺寸与位置都以模板原图的像素为单位，marginX / marginY 是文字中心点；
 * align：0 居中，1 靠左，其它靠右；textColor 是不带 # 的十六进制颜色；textType 1 为标题，2 为联系方式。
 */
public class MyTextInfo implements Serializable {
    private String text;
    private int align;
    private String textColor;
    private float textSize;
    private float width;
    private float height;
    private float marginX;
    private float marginY;
    private int textType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAlign() {
        return align;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getMarginX() {
        return marginX;
    }

    public float getMarginY() {
        return marginY;
    }

    public int getTextType() {
        return textType;
    }
}

/*
 * Describes one video in a selection: its path, its place in the selection order, and a target
 * width, height and scaling flag, all read and changed through getters and setters.
 */
package com.miremex.pmlzgj.record.bean;

/**
 * 视频文件集合的一项
 */

public class VideoIndexItem {
    //视频路径
    private String  path;
    //选中顺序
    private int index;

    public int getIndex() {
        return index;
    }

    public VideoIndexItem(String path, int index, int sWidth, int sHeight, boolean shouldScale) {
        this.path = path;
        this.index = index;
        this.sWidth = sWidth;
        this.sHeight = sHeight;
        this.shouldScale = shouldScale;
    }

    //需要的分辨率的宽 高
    private int sWidth, sHeight;
    //是否要缩放
    private boolean shouldScale;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setsWidth(int sWidth) {
        this.sWidth = sWidth;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getsWidth() {
        return sWidth;
    }


    /**
     * Leaves sWidth and sHeight at 0 and shouldScale false until their setters are called.
     */
    public VideoIndexItem(String path, int index) {
        this.path = path;
        this.index = index;
    }

    public void setsHeight(int sHeight) {
        this.sHeight = sHeight;
    }

    public boolean isShouldScale() {
        return shouldScale;
    }

    public int getsHeight() {
        return sHeight;
    }

    public void setShouldScale(boolean shouldScale) {
        this.shouldScale = shouldScale;
    }
}

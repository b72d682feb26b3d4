package com.miremex.pmlzgj.videoedit.bean;

/**
 * 本机媒体库中的一个视频（导入视频列表用），select 为列表中的勾选状态。
 */
public class MyVideo {
    private int id;
    private String path;
    private String name;
    private String resolution;
    private long size;
    private long dateModified;
    private long duration;
    private boolean select;

    public MyVideo(int id, String path, String name, String resolution, long size, long dateModified, long duration) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.resolution = resolution;
        this.size = size;
        this.dateModified = dateModified;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

package com.miremex.pmlzgj.videoedit.bean;

/**
 * 选择音乐列表中的一首歌；路径为 "无" 的一项表示不加音乐。
 */
public class MusicBean {
    private String mName;
    private String mPath;
    private long mDuration;

    public MusicBean() {
    }

    public MusicBean(String name, String path) {
        this.mName = name;
        this.mPath = path;
    }

    public MusicBean(String name, String path, long duration) {
        this.mName = name;
        this.mPath = path;
        this.mDuration = duration;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String name) {
        this.mName = name;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String path) {
        this.mPath = path;
    }

    public long getmDuration() {
        return mDuration;
    }

    public void setmDuration(long duration) {
        this.mDuration = duration;
    }
}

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

    public String getmPath() {
        return mPath;
    }
}

package com.miremex.pmlzgj.videoedit.bean;

/**
 * 要处理的视频：路径、画面宽高（像素）、旋转角度（0/90/180/270）与时长（毫秒）。
 */
public class VideoInfo {
    public String path;
    public int width;
    public int height;
    public int rotation;
    public long duration;

    public VideoInfo() {
    }
}

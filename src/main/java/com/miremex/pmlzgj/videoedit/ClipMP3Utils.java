/*
 * Measures a media file's length in seconds through MediaPlayer, and compares a video's length
 * with an audio file's to tell whether the audio runs longer and so needs clipping.
 */
package com.miremex.pmlzgj.videoedit;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 切割MP3的工具类
 */
public class ClipMP3Utils {

    /**
     * 获取文件或音乐长度
     * @param path
     * @return
     */
    public static float getLength(String path){
        int length = 1000;
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            length = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            return 1.0f;
        }
        // getDuration reports milliseconds, so 2500 becomes 2.5 seconds; an IOException returns
        // 1.0 instead.
        return length / 1000.0f;
    }

    /**
     * 是否需要将MP3裁剪的判断
     * @return
     */
    public static boolean needClip(String videoPath, String audioPath){
        float videoLength = getLength(videoPath);
        float audioLength = getLength(audioPath);
        return videoLength < audioLength;
    }
}

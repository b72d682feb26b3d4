package com.miremex.pmlzgj.record.constant;

import android.os.Environment;

/**
 * The app's folders under external storage. SCREEN_VIDEO_PATH, SCREEN_VIDEOEDIT_PATH,
 * VIDEO_THUM_PATH and FILEDIR end in "/" because most callers append a file name to them directly;
 * the other folder paths have none (callers add "/" or File.separator).
 */
public class RecordConstants {
    /**
     * Root folder of everything the app writes.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ScreenRecorder";

    /**
     * 录屏视频
     */
    public static final String SCREEN_VIDEO_PATH = ROOT_PATH + "/Video/";

    /**
     * 编辑后的视频
     */
    public static final String SCREEN_VIDEOEDIT_PATH = ROOT_PATH + "/VideoEdit/";

    /**
     * 临时文件（编辑中间结果）
     */
    public static final String TEMP_SAVE_PATH = ROOT_PATH + "/Temp";

    /**
     * 保存的图片（二维码等）
     */
    public static final String SAVE_PATH_PIC = ROOT_PATH + "/Picture";

    /**
     * GIF
     */
    public static final String SCREEN_GIF_PATH = ROOT_PATH + "/Gif";

    /**
     * 视频预览图缓存
     */
    public static final String VIDEO_THUM_PATH = ROOT_PATH + "/Thumb/";

    /**
     * 导出（分享）的视频副本
     */
    public static final String FILEDIR = ROOT_PATH + "/Export/";

    /**
     * The destination of the last file copy; set by VideoFileMgr.fileCopy.
     */
    public static String ForwardingCopyFile = "";

    private RecordConstants() {
    }
}

package com.miremex.pmlzgj.video;

import android.os.Environment;

import com.miremex.pmlzgj.application.MyApplication;

import java.io.File;

/**
 * 手机存储的根目录：内置存储与可移除的外置 SD 卡。
 */
public class MemoryManager {
    private MemoryManager() {
    }

    /**
     * 内置存储根目录，未挂载时为 null。
     */
    public static String getPhoneInSDCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 外置 SD 卡根目录（可移除且已挂载的存储），没有时为 null。
     */
    public static String getPhoneOutSDCardPath() {
        File[] dirs = MyApplication.getInstance().getExternalFilesDirs(null);
        if (dirs == null) {
            return null;
        }
        for (File dir : dirs) {
            if (dir == null || !Environment.isExternalStorageRemovable(dir)
                    || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                continue;
            }
            // 应用目录形如 <卡根目录>/Android/data/<包名>/files，取 Android 之前的部分
            String path = dir.getPath();
            int index = path.indexOf("/Android/");
            return index > 0 ? path.substring(0, index) : path;
        }
        return null;
    }
}

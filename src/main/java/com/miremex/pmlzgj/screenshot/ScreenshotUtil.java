package com.miremex.pmlzgj.screenshot;

import android.content.Context;

import com.miremex.pmlzgj.record.constant.RecordConstants;

/**
 * 截图文件夹
 */
public class ScreenshotUtil {
    private ScreenshotUtil() {
    }

    /**
     * 截图保存的文件夹路径（图片页和视频页的截屏列表从这里读取）
     */
    public static String getScreenshotDir(Context context) {
        return RecordConstants.SAVE_PATH_PIC;
    }
}

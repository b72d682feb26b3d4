package com.miremex.pmlzgj.video;

import java.text.DecimalFormat;

/**
 * 文件大小等文本格式化。
 */
public class TextFormater {
    private TextFormater() {
    }

    /**
     * 字节数转成可读的大小，如 512B、1.50KB、23.40MB、1.20GB。
     */
    public static String getDataSize(long size) {
        if (size < 0) {
            size = 0;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024f) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024f / 1024f) + "MB";
        } else {
            return format.format(size / 1024f / 1024f / 1024f) + "GB";
        }
    }
}

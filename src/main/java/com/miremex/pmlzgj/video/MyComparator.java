package com.miremex.pmlzgj.video;

import com.miremex.pmlzgj.record.bean.MyFileInfo;

import java.util.Comparator;

/**
 * 视频文件按时间排序，新的在前；dates 为毫秒数的文本，缺失或不是数字的排在最后。
 */
public class MyComparator implements Comparator<MyFileInfo> {
    @Override
    public int compare(MyFileInfo lhs, MyFileInfo rhs) {
        return Long.compare(toTime(rhs), toTime(lhs));
    }

    private static long toTime(MyFileInfo info) {
        try {
            return Long.parseLong(info.getDates());
        } catch (NumberFormatException e) {
            return Long.MIN_VALUE;
        }
    }
}

package com.miremex.pmlzgj.video;

import com.miremex.pmlzgj.record.bean.TimeInfo;

import java.util.Comparator;

/**
 * 按时间排序，最近修改的在前（第 0 个即当前使用的目录）。
 */
public class ComparaTime implements Comparator<TimeInfo> {
    @Override
    public int compare(TimeInfo lhs, TimeInfo rhs) {
        return Long.compare(rhs.getTime(), lhs.getTime());
    }
}

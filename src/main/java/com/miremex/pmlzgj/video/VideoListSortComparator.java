/*
 * Orders MyFileInfo records newest first by the millisecond value stored as text in getDates.
 */
package com.miremex.pmlzgj.video;

import com.miremex.pmlzgj.record.bean.MyFileInfo;

import java.util.Comparator;

/**
 * 按照时间排序
 */

public class VideoListSortComparator implements Comparator<MyFileInfo> {
    @Override
    public int compare(MyFileInfo lhs, MyFileInfo rhs) {
        //转成时间
        Long lhsData = Long.parseLong(lhs.getDates());
        Long rhsData = Long.parseLong(rhs.getDates());
        // Comparing rhs to lhs gives descending order.
        return rhsData.compareTo(lhsData);

    }
}

package com.miremex.pmlzgj.video;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.miremex.pmlzgj.record.bean.MyFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoListSortComparatorTest {

    private static MyFileInfo file(String name, long modified) {
        MyFileInfo info = new MyFileInfo();
        info.setName(name);
        info.setDates(String.valueOf(modified));
        return info;
    }

    @Test
    public void recordingsAreListedNewestFirst() {
        List<MyFileInfo> files = new ArrayList<>(Arrays.asList(
                file("old", 1_000L), file("newest", 3_000_000_000_000L), file("middle", 2_000L)));
        files.sort(new VideoListSortComparator());
        assertEquals("newest", files.get(0).getName());
        assertEquals("middle", files.get(1).getName());
        assertEquals("old", files.get(2).getName());
    }
}

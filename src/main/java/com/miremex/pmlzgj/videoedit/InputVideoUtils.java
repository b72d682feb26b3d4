/*
 * Queries the MediaStore for external videos sorted by title and turns each row into a MyVideo.
 * Only rows whose file still exists on disk and whose display name ends in .mp4 and does not start
 * with a dot are kept. Any exception ends the scan and returns whatever was collected so far, and
 * a cursor that was opened is closed in the finally block.
 */
package com.miremex.pmlzgj.videoedit;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.bean.MyVideo;

import java.util.ArrayList;
import java.util.List;

public class InputVideoUtils {
    private InputVideoUtils() {
    }

    public static List<MyVideo> getVideoList(Context context){
        MyLogUtils.i("getVideoList()");
        ContentResolver resolver = context.getContentResolver();
        List<MyVideo> videos = new ArrayList<>();
        Cursor c = null;
        try {
            // A null projection returns every column, which the getColumnIndexOrThrow lookups
            // below depend on.
            c = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Video.Media.TITLE);
            while (c.moveToNext()) {
                // path：MediaStore.Video.Media.DATA
                String path = c.getString(c
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                MyLogUtils.i("getVideoList() path = " + path);
                // MediaStore rows whose file has been deleted are skipped before any other column
                // is read.
                if(! FileUtils.isFileExists(path)){ //如果文件已经不存在了；直接下一次
                    continue;
                }
                int id = c.getInt(c
                        .getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                // 视频名称：MediaStore.Video.Media.DISPLAY_NAME
                String title = c.getString(c
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String resolution =c.getString(c
                        .getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                long size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long duration = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long date_modified = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                MyLogUtils.i("getVideoList() name = " + title + "; size = " + size);

                // For example "clip.mp4" is kept, while ".hidden.mp4" and "clip.MP4" are dropped,
                // since the checks are case-sensitive.
                if (!title.startsWith(".") && title.endsWith(".mp4")) {
                    videos.add(new MyVideo(id,path, title,resolution,size,date_modified,duration));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
        return videos;
    }
}

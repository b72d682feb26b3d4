package com.miremex.pmlzgj.videoedit;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * 查找 MediaExtractor 中的视频轨、音频轨。
 */
public class MyTrackUtils {
    private MyTrackUtils() {
    }

    /**
     * @return 第一条视频轨的序号，没有时返回 -1
     */
    public static int selectVideoTrack(MediaExtractor extractor) {
        return selectTrack(extractor, "video/");
    }

    /**
     * @return 第一条音频轨的序号，没有时返回 -1
     */
    public static int selectAudioTrack(MediaExtractor extractor) {
        return selectTrack(extractor, "audio/");
    }

    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }
}

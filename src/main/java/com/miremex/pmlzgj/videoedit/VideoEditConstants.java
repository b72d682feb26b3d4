/*
 * Collects the shared keys, request and event codes, and filter list used by the video edit
 * screens; the private constructor blocks instances.
 */
package com.miremex.pmlzgj.videoedit;

import com.lansosdk.videoedit.filter.MagicFilterType;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.application.MyApplication;

import java.io.File;

public class VideoEditConstants {
    private VideoEditConstants() {

    }
    public static final String PRE_VIEW_PATH="PRE_VIDEO_PATH";
    public final static String BUCKET_ALL = "gt-mgr-files";
    /**
     * Not final, so any code can change this shared ratio at runtime.
     */
    public static float VIDEO_WIDTH_HEIGHT = 0.85f;

    public final static int UPDATE_CODE = 1898;
    public final static int CLOSE_VIDEO_EDIT_VIEW = 1897;

    public final static int NEW_FILE = 3005;
    public static final int EVENT_REFRESH_PATH=1990;
    public static final int ADD_CODD=1899;

    /**
     * Built when the class is initialized, reading a string resource through
     * MyApplication.getInstance(), so the application instance must exist by then.
     */
    public static final String FIRST_USE_VIDEOEDIT = File.separator + MyApplication.getInstance().getResources().getString(R.string.file_save_path_video_edit);

    public final static String FINAL_VIDEO_WIDTH = "final_video_width";
    public final static String FINAL_VIDEO_HEIGHT = "final_video_height";

    public final static String ADD_STICKER = "add_sticker";

    //设置水印的标示
    public static final String WATER_LABLE = "674";

    /**
     * Six entries, with WARM at both index 1 and index 4.
     */
    public static MagicFilterType[] types = new MagicFilterType[]{
            MagicFilterType.NONE,
            MagicFilterType.WARM,
            MagicFilterType.COOL,
            MagicFilterType.HUDSON,

            MagicFilterType.WARM,
            MagicFilterType.N1977

    };
}

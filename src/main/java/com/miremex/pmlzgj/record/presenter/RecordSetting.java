package com.miremex.pmlzgj.record.presenter;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.record.model.AudioEncodeConfig;
import com.miremex.pmlzgj.record.model.VideoEncodeConfig;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.File;

/**
 * 录屏设置：由保存的画质（pictureQuality）、声音开关（openAudio）和当前选择的方向生成编码参数
 */
public class RecordSetting {
    /**
     * 竖屏，和 Configuration.ORIENTATION_PORTRAIT 相同
     */
    private static final int ORIENTATION_PORTRAIT = 1;

    /**
     * 画质 0 标清、1 高清、2 超清：视频短边和码率
     */
    private static final int[] QUALITY_SHORT_SIDE = {480, 720, 1080};
    private static final int[] QUALITY_BITRATE = {2_000_000, 4_000_000, 8_000_000};
    private static final int FRAME_RATE = 30;
    private static final int I_FRAME_INTERVAL = 1;

    private static final int AUDIO_BITRATE = 96_000;
    private static final int AUDIO_SAMPLE_RATE = 44_100;
    private static final int AUDIO_CHANNEL_COUNT = 1;

    private final Context mContext;
    private int mOrientation = ORIENTATION_PORTRAIT;

    public RecordSetting(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * 录制方向
     *
     * @param orientation 1 竖屏，2 横屏
     * @param name        方向名称，只用于日志
     */
    public void onOrientationChanged(int orientation, String name) {
        MyLogUtils.d("onOrientationChanged() orientation = " + orientation + " " + name);
        this.mOrientation = orientation;
    }

    /**
     * 视频参数：屏幕的宽高比按所选方向摆正，短边取画质对应的值（不超过屏幕本身）
     *
     * @return 没有 H.264 编码器时为 null
     */
    public VideoEncodeConfig createVideoConfig() {
        MediaCodecInfo codec = findEncoder(MediaFormat.MIMETYPE_VIDEO_AVC);
        if (codec == null) {
            MyLogUtils.d("createVideoConfig() no encoder for " + MediaFormat.MIMETYPE_VIDEO_AVC);
            return null;
        }
        int quality = MMKVUtil.getInt("pictureQuality", -1);
        if (quality < 0 || quality >= QUALITY_SHORT_SIDE.length) {
            quality = 0;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);

        int shortSide = Math.min(QUALITY_SHORT_SIDE[quality], screenShort);
        int longSide = Math.round((float) shortSide * screenLong / screenShort);

        int widthAlign = 2;
        int heightAlign = 2;
        MediaCodecInfo.CodecCapabilities caps = codec.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
        if (caps != null && caps.getVideoCapabilities() != null) {
            widthAlign = Math.max(widthAlign, caps.getVideoCapabilities().getWidthAlignment());
            heightAlign = Math.max(heightAlign, caps.getVideoCapabilities().getHeightAlignment());
        }
        int width;
        int height;
        if (mOrientation == ORIENTATION_PORTRAIT) {
            width = shortSide / widthAlign * widthAlign;
            height = longSide / heightAlign * heightAlign;
        } else {
            width = longSide / widthAlign * widthAlign;
            height = shortSide / heightAlign * heightAlign;
        }
        return new VideoEncodeConfig(width, height, QUALITY_BITRATE[quality], FRAME_RATE, I_FRAME_INTERVAL,
                codec.getName(), MediaFormat.MIMETYPE_VIDEO_AVC, null);
    }

    /**
     * 音频参数：麦克风单声道 AAC
     *
     * @return 没开声音或没有 AAC 编码器时为 null（录制无声视频）
     */
    public AudioEncodeConfig createAudioConfig() {
        if (!MMKVUtil.getBoolean("openAudio")) {
            return null;
        }
        MediaCodecInfo codec = findEncoder(MediaFormat.MIMETYPE_AUDIO_AAC);
        if (codec == null) {
            MyLogUtils.d("createAudioConfig() no encoder for " + MediaFormat.MIMETYPE_AUDIO_AAC);
            return null;
        }
        return new AudioEncodeConfig(codec.getName(), MediaFormat.MIMETYPE_AUDIO_AAC, AUDIO_BITRATE,
                AUDIO_SAMPLE_RATE, AUDIO_CHANNEL_COUNT, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
    }

    /**
     * 录屏视频保存目录，视频列表从这里读取
     */
    public File getSavingDir() {
        return new File(RecordConstants.SCREEN_VIDEO_PATH);
    }

    /**
     * 第一个支持该类型的编码器
     */
    private static MediaCodecInfo findEncoder(String mimeType) {
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo info : list.getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return info;
                }
            }
        }
        return null;
    }
}

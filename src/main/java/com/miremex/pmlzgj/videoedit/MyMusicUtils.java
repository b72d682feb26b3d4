/*
 * Builds ffmpeg-style argument lists that mix or replace a video's soundtrack with a music file,
 * change playback speed, and convert MP3 to AAC. The media methods first open the input video with
 * MediaExtractor and use MyTrackUtils to find its audio and video tracks; they then pick a command
 * shape from whether an audio track exists and whether the original sound is to be dropped. Only
 * musicNewLansong and speedNewFfmpeg hand work to the imported AudioEditor and VideoEditor and
 * return their int result codes. Several methods store the video length in the static duration
 * field, and musicNewLansong flips isCutMusic around its temp-copy and merge steps.
 */
package com.miremex.pmlzgj.videoedit;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.lansosdk.videoeditor.AudioEditor;
import com.lansosdk.videoeditor.VideoEditor;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.utils.MyTimeUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.File;
import java.io.IOException;

public class MyMusicUtils {

    /**
     * Video length in seconds, overwritten by musicNewFfmpeg, musicNewLansong and speedNewFfmpeg;
     * music() uses its own local of the same name and leaves this untouched.
     */
    static float duration;
    /**
     * Starts true, is set true again before the silent temp copy is made, and is set false when
     * musicNewLansong begins its merge step.
     */
    public static boolean isCutMusic = true;

    /**
     * 执行命令
     *
     * @param cmd
     * @param duration
     * @param listener
     */
    private static void execCmd(MyCmdList cmd, long duration, final OnMyEditorListener listener) {
        // Logs the command twice; the second log joins the items with no separator, so [ffmpeg,
        // -y] appears as "ffmpeg-y". Duration and listener are not read here.
        MyLogUtils.d("execCmd() cmd = " + cmd + "; duration = " + duration);
        String[] cmdArray = cmd.toArray(new String[cmd.size()]);
        String cmdLog = "";
        for (String item: cmdArray){
            cmdLog += item;
        }
        MyLogUtils.d("execCmd() cmdLog = " + cmdLog);

    }

    /**
     * @param videoin
     * @param audioin
     * @param output
     * @param videoVolume
     * @param audioVolume
     * @param listener
     */
    public static void music(
            String videoin,
            String audioin,
            String output,
            final float videoVolume,
            final float audioVolume,
            OnMyEditorListener listener) {
        MyLogUtils.d("music() videoin = " + videoin + "; output = " + output + "; videoVolume = " + videoVolume + "; audioVolume = " + audioVolume);
        // 获取音轨
        MediaExtractor media = new MediaExtractor();
        try {
            // An unreadable video returns at once without any listener call.
            media.setDataSource(videoin);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int audioTrack = MyTrackUtils.selectAudioTrack(media);
        MyCmdList cmd = new MyCmdList();
        cmd.append("ffmpeg").append("-y");
        cmd.append("-i").append(videoin);
        MyLogUtils.d("music() at = " + audioTrack);
        // audioTrack == -1 means the video has no audio track. The video track's length then bounds
        // the copied audio.
        if (audioTrack == -1) {
            MediaFormat videoFormat = media.getTrackFormat(MyTrackUtils.selectVideoTrack(media));
            // KEY_DURATION is in microseconds, so dividing by 1000 twice gives seconds, e.g.
            // 12,500,000 becomes 12.5; -ss 0 -t sits before the music input, so it limits how much
            // of the music is read, while both streams are copied without re-encoding.
            float duration = videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000.0f / 1000.0f;
            cmd.append("-ss").append("0").append("-t").append(duration);
            cmd.append("-i").append(audioin);
            cmd.append("-acodec").append("copy");
            cmd.append("-vcodec").append("copy");
        } else {
            cmd.append("-i").append(audioin);
            // Scales the video's own audio and the music separately, loops the music endlessly and
            // mixes the two with duration=first, so the mix ends with the video's audio; only the
            // video stream is copied, since a filtered mix has to be encoded.
            cmd.append("-filter_complex").append("[0:a] volume=" + videoVolume + "[a0];[1:a] volume=" + audioVolume + ",aloop=loop=-1[a1];[a0][a1]amix=inputs=2:duration=first[m0]");
            cmd.append("-map").append("0:v");
            cmd.append("-map").append("[m0]");
            cmd.append("-ac").append("2");
            cmd.append("-c:v").append("copy");
        }
        cmd.append(output);
        // Released only after every track query, because getTrackFormat needs the extractor open.
        media.release();

    }

    /**
     * The prefix is concatenated directly with the file name, e.g. a prefix of dir/ yields
     * dir/temp_ followed by the formatted current time and .mp4.
     */
    public static void setTempPath(String tempPath) {
        tempFilePath = tempPath;
    }

    /**
     * Empty by default, in which case temp files get a relative path.
     */
    private static String tempFilePath = "";

    public static void musicNewFfmpeg(
            String videoin,
            String audioin,
            String output,
            final float videoVolume,
            final float audioVolume,
            OnMyEditorListener listener, boolean isCleanAudio) {
        MyLogUtils.d("music() videoin = " + videoin + "; output = " + output + "; videoVolume = " + videoVolume + "; audioVolume = " + audioVolume);
        // 获取音轨
        MediaExtractor media = new MediaExtractor();
        try {
            media.setDataSource(videoin);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int audioTrack = MyTrackUtils.selectAudioTrack(media);

        // Arguments are joined with the "!!!!!" marker and later split on it into an array, so no
        // path or value may itself contain that marker.
        StringBuilder cmd = new StringBuilder();
        MyLogUtils.d("music() at = " + audioTrack);

        // isCleanAudio true means the video's original sound is discarded before the music is
        // added.
        if (!isCleanAudio) {
            if (audioTrack == -1) {
                MediaFormat videoFormat = media.getTrackFormat(MyTrackUtils.selectVideoTrack(media));
                duration = videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000.0f / 1000.0f;

                cmd.append("-i").append("!!!!!");
                cmd.append("" + videoin).append("!!!!!");
                cmd.append("-i").append("!!!!!");
                cmd.append("" + audioin).append("!!!!!");
                // Stream-copies both inputs into an MPEG-TS container, so the format is set by -f
                // rather than by the output path's extension.
                cmd.append("-c").append("!!!!!");
                cmd.append("copy").append("!!!!!");

                cmd.append("-f").append("!!!!!");
                cmd.append("mpegts").append("!!!!!");
                cmd.append("-y").append("!!!!!");
                cmd.append("" + output);
            } else {
                cmd.append("-i").append("!!!!!");
                cmd.append("" + videoin).append("!!!!!");
                // -stream_loop -1 repeats the music input indefinitely, and -shortest ends the
                // output with its shortest stream, so the endless music never lengthens the file.
                cmd.append("-stream_loop").append("!!!!!");
                cmd.append("-1").append("!!!!!");
                cmd.append("-i").append("!!!!!");
                cmd.append("" + audioin).append("!!!!!");
                cmd.append("-filter_complex").append("!!!!!");
                cmd.append("[0:a] volume=" + videoVolume + "[a0];[1:a] volume=" + audioVolume + ",aloop=loop=-1[a1];[a0][a1]amix=inputs=2:duration=first[m0]").append("!!!!!");
                cmd.append("-map").append("!!!!!");
                cmd.append("0:v").append("!!!!!");
                cmd.append("-map").append("!!!!!");
                cmd.append("[m0]").append("!!!!!");
                cmd.append("-c:v").append("!!!!!");
                cmd.append("copy").append("!!!!!");
                cmd.append("-c:a").append("!!!!!");
                cmd.append("aac").append("!!!!!");

                cmd.append("-shortest").append("!!!!!");

                cmd.append("" + output);
                Log.v("ffmpegLogInfo", "path is = " + output);
            }
            media.release();
            String[] command = cmd.toString().split("!!!!!");
        } else {
            MediaFormat videoFormat = media.getTrackFormat(MyTrackUtils.selectVideoTrack(media));
            duration = videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000.0f / 1000.0f;
            media.release();

            isCutMusic = true;
            StringBuilder clipTemp = new StringBuilder();
            String temp = tempFilePath + "temp_" + MyTimeUtils.formatNow() + ".mp4";
            clipTemp.append("-i").append("!!!!!");
            clipTemp.append("" + videoin).append("!!!!!");

            clipTemp.append("-c:v").append("!!!!!");
            clipTemp.append("copy").append("!!!!!");
            // -an drops every audio stream while -c:v copy keeps the video untouched, giving a
            // silent copy of the input.
            clipTemp.append("-an").append("!!!!!");
            clipTemp.append("-y").append("!!!!!");

            clipTemp.append("" + temp);
            String[] clipTempCommand = clipTemp.toString().split("!!!!!");

        }

    }

    /**
     * Follows the same branches as musicNewFfmpeg but passes the work to the editors and returns
     * their result code; -5 means the video could not be opened.
     */
    public static int musicNewLansong(AudioEditor audioEditor, VideoEditor videoEditor, String videoin, String audioin, String output, final float videoVolume, final float audioVolume, OnMyEditorListener listener, boolean isCleanAudio) {
        MyLogUtils.d("music() videoin = " + videoin + "; output = " + output + "; videoVolume = " + videoVolume + "; audioVolume = " + audioVolume);
        // 获取音轨
        MediaExtractor media = new MediaExtractor();
        try {
            media.setDataSource(videoin);
        } catch (IOException e) {
            e.printStackTrace();
            return -5;
        }
        int audioTrack = MyTrackUtils.selectAudioTrack(media);

        StringBuilder cmd = new StringBuilder();
        MyLogUtils.d("music() at = " + audioTrack);

        if (!isCleanAudio) {
            if (audioTrack == -1) {
                MediaFormat videoFormat = media.getTrackFormat(MyTrackUtils.selectVideoTrack(media));
                duration = videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000.0f / 1000.0f;

                cmd.append("-i").append("!!!!!");
                cmd.append("" + videoin).append("!!!!!");
                cmd.append("-i").append("!!!!!");
                cmd.append("" + audioin).append("!!!!!");
                cmd.append("-c").append("!!!!!");
                cmd.append("copy").append("!!!!!");

                cmd.append("-f").append("!!!!!");
                cmd.append("mpegts").append("!!!!!");
                cmd.append("-y").append("!!!!!");
                cmd.append("" + output);
                // The extractor is released before the merge call; the merge's first argument is
                // false in this no-audio-track branch and true in the branch below, where the
                // video has its own audio.
                media.release();
                //媒体视频不带有声音轨道，直接合并
                return audioEditor.executeVideoMergeAudio2(false,videoin,audioin,videoVolume,audioVolume,output);
            } else {
                cmd.append("-i").append("!!!!!");
                cmd.append("" + videoin).append("!!!!!");
                cmd.append("-i").append("!!!!!");
                cmd.append("" + audioin).append("!!!!!");
                cmd.append("-filter_complex").append("!!!!!");
                cmd.append("[0:a] volume=" + videoVolume + "[a0];[1:a] volume=" + audioVolume + ",aloop=loop=-1[a1];[a0][a1]amix=inputs=2:duration=first[m0]").append("!!!!!");
                cmd.append("-map").append("!!!!!");
                cmd.append("0:v").append("!!!!!");
                cmd.append("-map").append("!!!!!");
                cmd.append("[m0]").append("!!!!!");
                cmd.append("-c:v").append("!!!!!");
                cmd.append("copy").append("!!!!!");
                cmd.append("-c:a").append("!!!!!");
                cmd.append("aac").append("!!!!!");

                cmd.append("-shortest").append("!!!!!");

                cmd.append("" + output);
                Log.v("ffmpegLogInfo", "path is = " + output);
                media.release();
                return audioEditor.executeVideoMergeAudio2(true,videoin,audioin,videoVolume,audioVolume,output);
            }

        } else {
            // Strips the audio into a temp file first and then merges that silent video with the
            // music; a non-zero result from the strip step is returned as it is and the merge is
            // skipped.
            MediaFormat videoFormat = media.getTrackFormat(MyTrackUtils.selectVideoTrack(media));
            duration = videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000.0f / 1000.0f;
            media.release();

            //先对视频切割
            isCutMusic = true;
            StringBuilder clipTemp = new StringBuilder();
            String temp = tempFilePath + "temp_" + MyTimeUtils.formatNow() + ".mp4";
            clipTemp.append("-i").append("!!!!!");
            clipTemp.append("" + videoin).append("!!!!!");

            clipTemp.append("-c:v").append("!!!!!");
            clipTemp.append("copy").append("!!!!!");
            clipTemp.append("-an").append("!!!!!");
            clipTemp.append("-y").append("!!!!!");

            clipTemp.append("" + temp);
            String[] clipTempCommand = clipTemp.toString().split("!!!!!");
            // A result of 0 is taken as success and is what lets the merge step run.
            int ret = videoEditor.dailiExecute(clipTempCommand);
            //裁剪完成之后合并视频
            if (ret == 0) {
                //执行merge命令
                cmd.append("-y").append("!!!!!");
                cmd.append("-i").append("!!!!!");
                cmd.append("" + temp).append("!!!!!");
                cmd.append("-i").append("!!!!!");
                cmd.append(audioin).append("!!!!!");
                cmd.append("-c").append("!!!!!");
                cmd.append("copy").append("!!!!!");
                cmd.append("-f").append("!!!!!");
                cmd.append("mpegts").append("!!!!!");
                cmd.append("-t").append("!!!!!");
                // Caps the output at the original video length, e.g. -t 12.5 for a 12.5-second
                // video.
                cmd.append("" + duration).append("!!!!!");
                cmd.append("" + output);
                String[] command = cmd.toString().split("!!!!!");

                isCutMusic = false;
                // The merge reads the temp file, which is deleted afterwards whatever result code
                // the merge returns.
                int res = audioEditor.executeVideoMergeAudio2(false,temp,audioin,videoVolume,audioVolume,output);
                //删除临时文件
                File file = new File(temp);
                file.delete();
                return res;
            } else {
                return  ret;//命令执行失败
            }
        }
    }

    /**
     * 新版速度
     *
     * @param videoin
     * @param out
     * @param times   0.25-4.0
     */
    public static int speedNewFfmpeg(VideoEditor videoEditor,
                            String videoin,
                            String out,
                            final float times, int mode, int width, int height, OnMyEditorListener listener) {

        // Rounds both dimensions down to even numbers, e.g. 721x481 becomes 720x480.
        int videoWidth = (int) (width / 2f) * 2;
        int videoHeight = (int) (height / 2f) * 2;

        // 获取音轨
        MediaExtractor media = new MediaExtractor();
        try {
            media.setDataSource(videoin);
        } catch (IOException e) {
            e.printStackTrace();
            return -5;
        }
        MediaFormat videoFormat = media.getTrackFormat(MyTrackUtils.selectVideoTrack(media));
        duration = videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000.0f / 1000.0f;
        media.release();
        //慢动作||快动作
        if (times < 0.25 || times > 4.0) {
            Log.e("ffmpeg", "times can only be 0.25 to 4");
            listener.onFailure();
            return -5;
        }

        MyCmdList cmd = new MyCmdList();

        cmd.append("-y").append("-i").append(videoin);

        String speed = "atempo=" + times;

        // atempo is split into two chained steps outside 0.5 to 2, e.g. 0.25 becomes
        // atempo=0.5,atempo=0.5 and 3.0 becomes atempo=2.0,atempo=1.5.
        if (times < 0.5) {
            speed = "atempo=" + 0.5 + ",atempo=" + times / 0.5f;
        } else if (times > 2) {
            speed = "atempo=" + 2.0 + ",atempo=" + times / 2.0f;
        }

        Log.v("ffmpeg", "atempo:" + speed);
        switch (mode) {
            // video and audio
            case 0:
                // setpts scales timestamps by 1/times, e.g. times 2 gives 0.5*PTS, which halves
                // the video's duration.
                cmd.append("-filter_complex").append("[0:v]setpts=" + 1 / times + "*PTS[v];[0:a]" + speed + "[a]").append("-map").append("[v]").append("-map").append("[a]");
                break;
            // video only, audio dropped
            case 1:
                cmd.append("-filter_complex").append("[0:v]setpts=" + 1 / times + "*PTS").append("-an");
                break;
            // audio only
            case 2:
                cmd.append("-filter:a").append(speed);
                break;
            default:
                break;
        }
        cmd.append("-preset").append("superfast");

        cmd.append("-vsync").append("2");
        // -s forces the evened size on the output, and -vsync 2 passes frames with their own
        // timestamps instead of duplicating them to a constant rate after retiming.
        cmd.append("-s").append(videoWidth + "x" + videoHeight);
        cmd.append(out);

        String[] command = new String[cmd.size()];
        for (int i = 0; i < cmd.size(); i++) {
            command[i] = cmd.get(i);
        }

        // Returns the editor's result code, or -1 when no editor is given; the listener is called
        // only for an out-of-range factor.
        if (videoEditor != null) {
            int executePhoneVideo = videoEditor.dailiExecute(command);
            System.out.println("");
            return executePhoneVideo;
        } else {
            return -1;
        }
    }


    /**
     * Deletes any earlier temp_aac.aac under TEMP_SAVE_PATH and assembles an AAC 192k encode
     * command for the MP3; the method returns an empty string.
     */
    public static String mp3toaac(String mp3) {
        String tempaac = RecordConstants.TEMP_SAVE_PATH + File.separator + "temp_aac.aac";
        if (new File(tempaac).exists()) {
            new File(tempaac).delete();
        }
        StringBuilder cmd = new StringBuilder();
        cmd.append("-i").append("!!!!!");
        cmd.append(mp3).append("!!!!!");
        cmd.append("-c:a").append("!!!!!");
        cmd.append("aac").append("!!!!!");
        cmd.append("-b:a").append("!!!!!");
        cmd.append("192k").append("!!!!!");
        cmd.append("" + tempaac);
        String[] command = cmd.toString().split("!!!!!");

        return "";

    }

}

/*
 * Stand-in for the LanSo video SDK's editor (com.lansosdk.videoeditor, not served here): a small
 * replacement that runs the ffmpeg-style argument lists the app builds with Debian's ffmpeg and
 * reports progress from ffmpeg's time= lines against the input's duration.
 */
package com.lansosdk.videoeditor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoEditor {
    private static final String TAG = "VideoEditor";
    private static final String FFMPEG = "ffmpeg";
    /** The decoder named in the app's hardware-decoder request ("-vcodec lansoh264_dec"). */
    private static final String HW_DECODER = "lansoh264_dec";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    public interface OnProgressListener {
        /** percent runs from 0 to 100, called on the thread that runs the command. */
        void onProgress(VideoEditor editor, int percent);
    }

    public static boolean isForceHWEncoder = false;
    public static boolean isForceSoftWareEncoder = false;
    public static boolean isForceSoftWareDecoder = false;

    /** Video bitrate in bits per second for the encoder; 0 leaves it to the encoder. */
    public int encodeBitRate = 0;

    private OnProgressListener mProgressListener;
    /** Set by sendEncoderEnchange() once a hardware attempt failed; later runs go software. */
    private boolean mUseSoftware;
    /** The input's length for progress while a mirror runs; 0 takes it from ffmpeg's output. */
    private float mProgressSeconds;

    public VideoEditor() {
    }

    public void setOnProgessListener(OnProgressListener listener) {
        mProgressListener = listener;
    }

    /** Runs ffmpeg with these arguments (no program name); 0 on success, else ffmpeg's code. */
    public int dailiExecute(String[] args) {
        return runFfmpeg(Arrays.asList(args));
    }

    /**
     * Adds the encoder options and "-y dst" to a copy of cmd and runs it. There is no hardware
     * encoder here, so libx264 is used either way.
     */
    public int executeWithEncoder(List<String> cmd, int bitRate, String dst, boolean hardware) {
        List<String> args = new ArrayList<>(cmd);
        args.add("-vcodec");
        args.add("libx264");
        if (bitRate > 0) {
            args.add("-b:v");
            args.add(String.valueOf(bitRate));
        }
        args.add("-y");
        args.add(dst);
        return runFfmpeg(args);
    }

    /**
     * Runs cmd into a new temp mp4, dropping the hardware-decoder request and going software when
     * the first run fails. Returns the output path, or null on failure.
     */
    public String executeAutoSwitch(List<String> cmdList) {
        String dst = LanSongFileUtil.newTempFile(".mp4");
        if (dst == null) {
            return null;
        }
        if (isForceSoftWareDecoder || checkSoftDecoder()) {
            removeHardwareDecoder(cmdList);
        }
        boolean hardware = isForceHWEncoder || !(isForceSoftWareEncoder || checkSoftEncoder());
        int ret = executeWithEncoder(cmdList, encodeBitRate, dst, hardware);
        if (ret != 0 && removeHardwareDecoder(cmdList)) {
            sendEncoderEnchange();
            ret = executeWithEncoder(cmdList, encodeBitRate, dst, false);
        }
        if (ret != 0) {
            LanSongFileUtil.deleteFile(dst);
            return null;
        }
        return dst;
    }

    /** Mirrors left-right; durationSeconds is the input's length for progress (0 if unknown). */
    public String executeVideoMirrorH(String src, float durationSeconds) {
        return executeMirror(src, durationSeconds, "hflip");
    }

    /** Mirrors top-bottom; durationSeconds is the input's length for progress (0 if unknown). */
    public String executeVideoMirrorV(String src, float durationSeconds) {
        return executeMirror(src, durationSeconds, "vflip");
    }

    private String executeMirror(String src, float durationSeconds, String filter) {
        List<String> cmd = new ArrayList<>(Arrays.asList("-i", src, "-vf", filter, "-acodec", "copy"));
        mProgressSeconds = durationSeconds;
        try {
            return executeAutoSwitch(cmd);
        } finally {
            mProgressSeconds = 0;
        }
    }

    public boolean checkSoftDecoder() {
        return mUseSoftware;
    }

    public boolean checkSoftEncoder() {
        return mUseSoftware;
    }

    /** Records that the hardware attempt failed, so later runs use software decoding and encoding. */
    protected void sendEncoderEnchange() {
        mUseSoftware = true;
    }

    /** Removes the flag and value of the hardware-decoder request; true when it was there. */
    private static boolean removeHardwareDecoder(List<String> cmdList) {
        int i = cmdList.indexOf(HW_DECODER);
        if (i > 0) {
            cmdList.remove(i - 1);
            cmdList.remove(i - 1);
            return true;
        }
        return false;
    }

    private int runFfmpeg(List<String> args) {
        List<String> command = new ArrayList<>();
        command.add(FFMPEG);
        command.add("-nostdin");
        command.add("-hide_banner");
        command.addAll(args);
        log("run: " + String.join(" ", command));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            log("cannot start ffmpeg: " + e);
            return -1;
        }
        float total = mProgressSeconds;
        int lastPercent = -1;
        Deque<String> tail = new ArrayDeque<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder line = new StringBuilder();
            int c;
            // ffmpeg ends its progress lines with '\r', so both '\r' and '\n' end a line.
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                tail.addLast(text);
                if (tail.size() > 10) {
                    tail.removeFirst();
                }
                Matcher m;
                if (total <= 0 && (m = DURATION.matcher(text)).find()) {
                    total = seconds(m);
                } else if (total > 0 && (m = TIME.matcher(text)).find()) {
                    int percent = (int) Math.min(100, seconds(m) * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notifyProgress(percent);
                    }
                }
            }
        } catch (IOException e) {
            log("reading ffmpeg's output failed: " + e);
        }
        int rc;
        try {
            rc = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return -1;
        }
        if (rc == 0) {
            if (lastPercent != 100) {
                notifyProgress(100);
            }
        } else {
            log("ffmpeg failed with " + rc + ":\n" + String.join("\n", tail));
        }
        return rc;
    }

    private void notifyProgress(int percent) {
        OnProgressListener listener = mProgressListener;
        if (listener != null) {
            listener.onProgress(this, percent);
        }
    }

    private static float seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600f + Integer.parseInt(m.group(2)) * 60f
                + Float.parseFloat(m.group(3));
    }

    /** Logs through android.util.Log, or to stderr where Android's classes are only stubs. */
    static void log(String msg) {
        try {
            android.util.Log.d(TAG, msg);
        } catch (RuntimeException e) {
            System.err.println(TAG + ": " + msg);
        }
    }
}

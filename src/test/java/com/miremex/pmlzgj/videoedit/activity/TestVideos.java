package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Short real videos made with Debian's ffmpeg for the editing tests, and the facts about a file
 * that a device's MediaPlayer / MediaExtractor / MediaMetadataRetriever would give.
 */
final class TestVideos {
    private TestVideos() {
    }

    /** Empties the app's folders: RecordConstants keeps the first test's paths for the whole run. */
    static void clean() {
        deleteAll(new File(com.miremex.pmlzgj.record.constant.RecordConstants.ROOT_PATH));
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }

    /** A 320x240 video of the given length at 25 fps, with a sine sound track when audio is true. */
    static String make(File dir, String name, int seconds, boolean audio) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=25"));
        if (audio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", out.getAbsolutePath()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("ffmpeg failed for " + out);
        }
        describe(out.getAbsolutePath(), audio);
        return out.getAbsolutePath();
    }

    /** Registers what a device would read from the file (from ffprobe) with Robolectric's media shadows. */
    static void describe(String path, boolean audio) throws Exception {
        int durationMs = (int) Math.round(duration(path) * 1000);
        DataSource ds = DataSource.toDataSource(path);
        ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        if (audio) {
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        ShadowMediaMetadataRetriever.addFrame(ds, 0, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240);
        video.setLong(MediaFormat.KEY_DURATION, durationMs * 1000L);
        video.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
        ShadowMediaExtractor.addTrack(ds, video, new byte[16]);
        if (audio) {
            MediaFormat sound = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
            sound.setLong(MediaFormat.KEY_DURATION, durationMs * 1000L);
            ShadowMediaExtractor.addTrack(ds, sound, new byte[16]);
        }
    }

    /** The text of the latest toast, also when it is shown through a custom view (blankj ToastUtils). */
    static String toast() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        return firstText(t.getView());
    }

    private static String firstText(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = firstText(g.getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** ffmpeg's mean volume of the file's sound in dB (-91 is silence). */
    static double meanVolume(String path) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-i", path, "-af", "volumedetect", "-vn", "-f", "null", "-")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        return m.find() ? Double.parseDouble(m.group(1)) : -1000;
    }

    /** PSNR of a's pictures against b's pictures passed through filter (e.g. "hflip"). */
    static double psnr(String a, String b, String filter) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-i", a, "-i", b, "-lavfi",
                "[1:v]" + filter + "[r];[0:v][r]psnr", "-f", "null", "-").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("average:([0-9.]+|inf)").matcher(out);
        if (!m.find()) return -1;
        return "inf".equals(m.group(1)) ? 100 : Double.parseDouble(m.group(1));
    }

    /** The file's length in seconds as ffprobe reads it. */
    static double duration(String path) throws Exception {
        return Double.parseDouble(probe(path, "format=duration"));
    }

    /** Stream kinds in the file, e.g. "video,audio". */
    static String streams(String path) throws Exception {
        return probe(path, "stream=codec_type").replace('\n', ',');
    }

    private static String probe(String path, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=nw=1:nk=1", path).redirectErrorStream(true).start();
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(line.trim());
            }
        }
        p.waitFor();
        return sb.toString();
    }
}

package com.miremex.pmlzgj.videoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.MediaFormat;

import com.lansosdk.videoeditor.AudioEditor;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The editing engine run the way the editing screens run it, on short videos made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoEngineTest {

    @ClassRule
    public static TemporaryFolder media = new TemporaryFolder();
    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    /** 2 s, 320x240 H.264 with a mono 44.1 kHz AAC sine. */
    private static String video;
    /** The same picture without a sound track. */
    private static String silentVideo;
    /** 1 s of music (mp3), shorter than the videos. */
    private static String music;

    @BeforeClass
    public static void makeMedia() throws Exception {
        video = ffmpeg("video.mp4", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", "-c:v", "libx264", "-c:a", "aac");
        silentVideo = ffmpeg("silent.mp4", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
                "-c:v", "libx264");
        music = ffmpeg("music.mp3", "-f", "lavfi", "-i", "sine=frequency=880:duration=1");
    }

    private static String ffmpeg(String name, String... args) throws Exception {
        File file = new File(media.getRoot(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(file.getAbsolutePath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(log, 0, p.waitFor());
        return file.getAbsolutePath();
    }

    /** Durations from ffprobe: "video" and "audio" (first stream of each), "format". */
    private static Map<String, Float> probe(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,duration:format=duration", "-of", "csv=p=0", path)
                .redirectErrorStream(true).start();
        Map<String, Float> facts = new HashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                String[] f = line.split(",");
                if (f.length == 2) {
                    facts.putIfAbsent(f[0], Float.parseFloat(f[1]));
                } else if (f.length == 1 && !f[0].isEmpty()) {
                    facts.put("format", Float.parseFloat(f[0]));
                }
            }
        }
        assertEquals("ffprobe " + path, 0, p.waitFor());
        return facts;
    }

    /** What MediaExtractor reports for the video on a device. */
    private static void extractorKnows(String path, boolean withSound) {
        MediaFormat v = MediaFormat.createVideoFormat("video/avc", 320, 240);
        v.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), v, new byte[1]);
        if (withSound) {
            MediaFormat a = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
            a.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), a, new byte[1]);
        }
    }

    private static class Listener implements OnMyEditorListener {
        int failures;
        @Override public void onSuccess() { }
        @Override public void onFailure() { failures++; }
        @Override public void onProgress(float progress) { }
    }

    // --- VideoMarkerEditor.executeAutoSwitch ---

    @Test
    public void hardwareDecoderRequestIsDroppedWhenItFails() throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("-vcodec", "lansoh264_dec", "-i", video, "-acodec", "copy"));

        String result = new VideoMarkerEditor().executeAutoSwitch(cmd);

        assertNotNull(result);
        assertFalse(cmd.contains("lansoh264_dec"));
        assertEquals(Arrays.asList("-i", video, "-acodec", "copy"), cmd);
        Map<String, Float> facts = probe(result);
        assertEquals(2f, facts.get("video"), 0.1f);
        assertNotNull(facts.get("audio"));
    }

    @Test
    public void autoSwitchAnswersNullAndLeavesNoFileWhenEveryRunFails() throws Exception {
        // The editor's folder is fixed when its class loads (an earlier test's external storage).
        Field dir = VideoMarkerEditor.class.getDeclaredField("mDir");
        dir.setAccessible(true);
        File output = new File(dir.get(null) + VideoMarkerEditor.mTempName);
        File notVideo = out.newFile("notes.mp4");
        Files.write(notVideo.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));

        String result = new VideoMarkerEditor().executeAutoSwitch(new ArrayList<>(Arrays.asList("-i", notVideo.getPath())));

        assertNull(result);
        assertFalse(output.exists());
    }

    // --- MyMusicUtils.speedNewFfmpeg ---

    @Test
    public void speedOutsideQuarterToFourFailsWithoutOutput() {
        extractorKnows(video, true);
        File dest = new File(out.getRoot(), "none.mp4");
        Listener listener = new Listener();

        int code = MyMusicUtils.speedNewFfmpeg(new VideoMarkerEditor(), video, dest.getPath(), 5f, 0, 320, 240, listener);

        assertEquals(-5, code);
        assertEquals(1, listener.failures);
        assertFalse(dest.exists());
    }

    // --- MyMusicUtils.musicNewLansong ---

    @Test
    public void musicGoesUnderASilentVideo() throws Exception {
        extractorKnows(silentVideo, false);
        String dest = new File(out.getRoot(), "scored.mp4").getPath();

        int code = MyMusicUtils.musicNewLansong(new AudioEditor(), new VideoMarkerEditor(), silentVideo, music, dest,
                1f, 1f, new Listener(), false);

        assertEquals(0, code);
        Map<String, Float> facts = probe(dest);
        assertEquals(2f, facts.get("video"), 0.1f);
        assertNotNull(facts.get("audio"));
    }
}

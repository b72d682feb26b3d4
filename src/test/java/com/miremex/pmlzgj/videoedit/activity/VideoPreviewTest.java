package com.miremex.pmlzgj.videoedit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The preview (VideoPreviewActivity): duration and orientation come from the engine's MediaInfo
 * (ffprobe on the real file), the device's player plays it; a file that is no video is refused.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's screen, so the video tab's list has room for the item whose cover is clicked.
@Config(qualifiers = "w411dp-h891dp")
public class VideoPreviewTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        deleteTree(new File(RecordConstants.ROOT_PATH));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    /** A real 2 s video made with ffmpeg, and what a device's player and retriever read from it. */
    private static String video(String name, String size) throws Exception {
        File out = new File(RecordConstants.SCREEN_VIDEO_PATH, name);
        out.getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=" + size + ":rate=25", "-c:v", "libx264",
                out.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.getPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaMetadataRetriever.addMetadata(out.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(out.getPath(), 1,
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return out.getPath();
    }

    private static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes());
        assertEquals(log, 0, process.waitFor());
    }

    private static VideoPreviewActivity preview(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("PRE_VIDEO_PATH", path);
        return Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
    }

    /** What the device does once the player's surface is ready. */
    private static void surfaceReady(VideoPreviewActivity activity) {
        TextureView view = activity.findViewById(R.id.videoView);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 411, 400);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recordingOpenedFromTheTabPlaysInLandscapeWithItsDuration() throws Exception {
        String path = video("rec.mp4", "320x240");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_bottom_tab_home).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.rv_videoContent);
        long end = System.currentTimeMillis() + 20_000;
        while (((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
            assertTrue("list not loaded", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("PRE_VIDEO_PATH"));

        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class, next).setup().get();
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.tv_percent)).getText().toString());
        surfaceReady(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(2000, ((SeekBar) activity.findViewById(R.id.play_seekbar)).getMax());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_play).getVisibility());

        activity.findViewById(R.id.rl_video).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uprightAndTurnedVideosPlayInPortrait() throws Exception {
        VideoPreviewActivity upright = preview(video("upright.mp4", "240x320"));
        surfaceReady(upright);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, upright.getRequestedOrientation());

        // Stored wide but shown turned a quarter, as a phone held upright records.
        String wide = video("wide.mp4", "320x240");
        String turnedPath = new File(RecordConstants.SCREEN_VIDEO_PATH, "turned.mp4").getPath();
        ffmpeg("-i", wide, "-c", "copy", "-metadata:s:v:0", "rotate=90", turnedPath);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(turnedPath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        VideoPreviewActivity turned = preview(turnedPath);
        surfaceReady(turned);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, turned.getRequestedOrientation());
    }

    @Test
    public void fileThatIsNoVideoGetsTheNotSupportedDialog() throws Exception {
        File notes = new File(RecordConstants.SCREEN_VIDEO_PATH, "notes.mp4");
        notes.getParentFile().mkdirs();
        Files.write(notes.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));

        VideoPreviewActivity activity = preview(notes.getPath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("抱歉，暂时不支持当前视频格式",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        surfaceReady(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_percent)).getText().toString());
    }
}

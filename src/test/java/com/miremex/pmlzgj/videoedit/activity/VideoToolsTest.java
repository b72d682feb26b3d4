package com.miremex.pmlzgj.videoedit.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Speed, mirror and music, each made with the engine and saved into the drafts folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    private String mVideo;

    @Before
    public void setUp() throws Exception {
        TestVideos.clean();
        mVideo = TestVideos.make(new File(RecordConstants.TEMP_SAVE_PATH), "work.mp4", 2, true);
    }

    private static <T extends Activity> T open(Class<T> clazz, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), clazz);
        intent.putExtra("path", path);
        intent.putExtra("isEdit", true);
        T a = Robolectric.buildActivity(clazz, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String savedDialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    /** Saves through the top bar's button and returns the one file in the drafts folder. */
    private static File save(Activity a) throws Exception {
        a.findViewById(R.id.rl_right_btn).performClick();
        waitFor(() -> "视频已保存到草稿箱".equals(savedDialogTitle()));
        assertEquals("视频已保存到草稿箱", savedDialogTitle());
        File[] drafts = new File(RecordConstants.SCREEN_VIDEOEDIT_PATH).listFiles((d, n) -> n.endsWith(".mp4"));
        assertNotNull("drafts folder made", drafts);
        assertEquals(1, drafts.length);
        return drafts[0];
    }

    private static void chooseSpeed(VideoSpeedActivity a, int tick) {
        IndicatorSeekBar bar = a.findViewById(R.id.iss_seekBar);
        SeekBar seek = (SeekBar) bar.getChildAt(0);
        seek.setProgress(tick - 1);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
    }

    private static String makeSpeed(VideoSpeedActivity a) throws Exception {
        String before = String.valueOf(TestVideos.toast());
        a.findViewById(R.id.tv_start).performClick();
        waitFor(() -> !before.equals(String.valueOf(TestVideos.toast())));
        return TestVideos.toast();
    }

    @Test
    public void speedDoubledHalvesTheLengthAndSaves() throws Exception {
        VideoSpeedActivity a = open(VideoSpeedActivity.class, mVideo);
        chooseSpeed(a, 4); // 2.0x
        assertEquals("变速成功", makeSpeed(a));
        File saved = save(a);
        assertEquals(1.0, TestVideos.duration(saved.getPath()), 0.15);
        assertTrue(TestVideos.streams(saved.getPath()).contains("audio"));
        // Back after the save opens the editor on the saved file, not on the removed source.
        a.onBackPressed();
        assertEquals(saved, new File(shadowOf(a).getNextStartedActivity().getStringExtra("VideoFilePath")));
    }

    @Test
    public void speedOfVideoWithoutSoundDropsNoFrames() throws Exception {
        String silent = TestVideos.make(new File(RecordConstants.TEMP_SAVE_PATH), "mute.mp4", 2, false);
        VideoSpeedActivity a = open(VideoSpeedActivity.class, silent);
        chooseSpeed(a, 5); // 4.0x
        assertEquals("变速成功", makeSpeed(a));
        File saved = save(a);
        assertEquals(0.5, TestVideos.duration(saved.getPath()), 0.15);
        assertEquals("video", TestVideos.streams(saved.getPath()));
    }

    @Test
    public void backAfterSpeedReopensEditorOnTheResult() throws Exception {
        VideoSpeedActivity a = open(VideoSpeedActivity.class, mVideo);
        chooseSpeed(a, 4);
        assertEquals("变速成功", makeSpeed(a));
        a.onBackPressed();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("VideoFilePath");
        assertEquals(new File(RecordConstants.SCREEN_VIDEOEDIT_PATH), new File(path).getParentFile());
        assertEquals(1.0, TestVideos.duration(path), 0.15);
    }

    private static String mirror(VideoMirrorActivity a, int radio) throws Exception {
        ((android.widget.RadioButton) a.findViewById(radio)).setChecked(true);
        a.findViewById(R.id.handle_gou).performClick();
        // the progress dialog stays up while the engine runs
        waitFor(() -> a.createPath != null && !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull("mirror made", a.createPath);
        return a.createPath;
    }

    @Test
    public void mirrorLeftRightSaved() throws Exception {
        VideoMirrorActivity a = open(VideoMirrorActivity.class, mVideo);
        String source = new File(RecordConstants.TEMP_SAVE_PATH, "source.mp4").getPath();
        com.blankj.utilcode.util.FileUtils.copy(mVideo, source);
        mirror(a, R.id.mirror_lr);
        File saved = save(a);
        assertTrue(TestVideos.psnr(saved.getPath(), source, "hflip") > 30);
        assertTrue(TestVideos.psnr(saved.getPath(), source, "null") < 20);
        assertFalse("source removed once its mirror is saved", new File(mVideo).exists());
    }

    @Test
    public void mirrorUpDownFromTheSourceThenOriginalSavesTheSource() throws Exception {
        VideoMirrorActivity a = open(VideoMirrorActivity.class, mVideo);
        String source = new File(RecordConstants.TEMP_SAVE_PATH, "source.mp4").getPath();
        com.blankj.utilcode.util.FileUtils.copy(mVideo, source);
        mirror(a, R.id.mirror_lr);
        String made = mirror(a, R.id.mirror_ud);
        assertTrue(TestVideos.psnr(made, source, "vflip") > 30);
        // Taking the mirror back with 原始 saves the source itself.
        ((android.widget.RadioButton) a.findViewById(R.id.mirror_no)).setChecked(true);
        a.findViewById(R.id.handle_gou).performClick();
        assertTrue(TestVideos.psnr(save(a).getPath(), source, "null") > 30);
    }

    /** A content provider standing in for the device's media store with one audio file. */
    public static class AudioStore extends ContentProvider {
        static String sPath;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"quiet.m4a", sPath, 2000L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Opens music, picks the one (silent) song from the device through SelectMusicActivity. */
    private VideoMusicActivity openMusicAndPick() throws Exception {
        File music = new File(RecordConstants.ROOT_PATH, "quiet.m4a");
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "anullsrc=r=44100:cl=mono", "-t", "2", "-c:a", "aac", music.getPath()).start();
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioStore.sPath = music.getPath();
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        VideoMusicActivity a = open(VideoMusicActivity.class, mVideo);
        a.findViewById(R.id.add_music).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectMusicActivity.class.getName(), pick.getComponent().getClassName());
        SelectMusicActivity select = Robolectric.buildActivity(SelectMusicActivity.class, pick).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_musicList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(select.isFinishing());
        assertEquals("quiet.m4a", ((TextView) a.findViewById(R.id.select_music_text)).getText().toString());
        return a;
    }

    private static void mix(VideoMusicActivity a) throws Exception {
        a.findViewById(R.id.add_video_music).performClick();
        waitFor(() -> "添加成功".equals(TestVideos.toast()));
        assertEquals("添加成功", TestVideos.toast());
    }

    @Test
    public void musicMixedWithTheOriginalSoundAndSaved() throws Exception {
        VideoMusicActivity a = openMusicAndPick();
        mix(a);
        File saved = save(a);
        // the music is silent, so the sound heard is the video's own at full volume
        assertTrue(TestVideos.meanVolume(saved.getPath()) > -40);
        assertEquals(2.0, TestVideos.duration(saved.getPath()), 0.3);
    }

    @Test
    public void musicReplacesTheSound() throws Exception {
        VideoMusicActivity a = openMusicAndPick();
        CheckBox remove = a.findViewById(R.id.isSaveAudio);
        assertEquals("去除原声", remove.getText().toString());
        a.findViewById(R.id.select_check_rel).performClick();
        assertTrue(remove.isChecked());
        mix(a);
        assertTrue(TestVideos.meanVolume(save(a).getPath()) < -80);
    }

    @Test
    public void musicNotChosenRefused() {
        VideoMusicActivity a = open(VideoMusicActivity.class, mVideo);
        // Play tapped before the video's player is ready starts the video view alone.
        a.findViewById(R.id.iv_play).performClick();
        assertEquals(android.view.View.GONE, a.findViewById(R.id.iv_play).getVisibility());
        a.findViewById(R.id.add_video_music).performClick();
        assertEquals("还没有添加音乐喔", TestVideos.toast());
    }
}

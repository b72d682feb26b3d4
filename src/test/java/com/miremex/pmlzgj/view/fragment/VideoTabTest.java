package com.miremex.pmlzgj.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.bean.MyFileInfo;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.view.activity.ImagesViewsActivity;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The video tab (SecondFragment in MainActivity): recordings, drafts and screenshots from the app's
 * folders, pull to refresh, the empty states, and the item actions.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: on Robolectric's default 470dp one the controls around the lists leave them
// no height, so no item would be laid out to click.
@Config(qualifiers = "w411dp-h891dp")
public class VideoTabTest {
    /** A real 2 s 320x240 H.264 file and a PNG, made once with ffmpeg and copied into each test. */
    private static File sourceVideo;
    private static File sourcePicture;

    private Application app;
    private MainActivity main;
    private SecondFragment tab;

    @BeforeClass
    public static void makeMedia() throws Exception {
        File dir = Files.createTempDirectory("t13a-media").toFile();
        sourceVideo = new File(dir, "src.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25", "-c:v", "libx264",
                sourceVideo.getPath());
        sourcePicture = new File(dir, "src.png");
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1", sourcePicture.getPath());
    }

    @AfterClass
    public static void dropMedia() {
        deleteTree(sourceVideo.getParentFile());
    }

    private static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 0, process.waitFor());
    }

    @Before
    public void setUp() {
        // Glide is kept across tests; each test starts a fresh one on its own files.
        Glide.tearDown();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        deleteTree(new File(RecordConstants.ROOT_PATH));
    }

    /** Copies the made video into a folder and gives the retriever its facts as a device reads them. */
    private static File video(String folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        Files.copy(sourceVideo.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        file.setLastModified(modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // getFrameAtTime() asks the shadow for the frame at 1 µs.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1,
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return file;
    }

    private static File picture(String name, long modified) throws Exception {
        File file = new File(RecordConstants.SAVE_PATH_PIC, name);
        file.getParentFile().mkdirs();
        Files.copy(sourcePicture.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        file.setLastModified(modified);
        return file;
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_bottom_tab_home).performClick();
        ShadowLooper.idleMainLooper();
        tab = (SecondFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SecondFragment.class.getName());
        assertNotNull(tab);
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list(int id) {
        return tab.mViewBinding.getRoot().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private List<MyFileInfo> data(int id) {
        return ((BaseQuickAdapter<MyFileInfo, ?>) list(id).getAdapter()).getData();
    }

    private List<String> names(int id) {
        List<String> names = new ArrayList<>();
        for (MyFileInfo info : data(id)) names.add(info.getName());
        return names;
    }

    private void clickItem(int listId, int position, int viewId) {
        RecyclerView rv = list(listId);
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void clickTitle(String title) {
        TextView view = findText(tab.mViewBinding.miIndicator, title);
        assertNotNull(title, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest toast's text; blankj's ToastUtils shows it in a view of its own. */
    private static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getLatestToast() == null ? null
                : firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    @Test
    public void tabListsRecordingsNewestFirstDraftsAndScreenshots() throws Exception {
        long now = System.currentTimeMillis();
        video(RecordConstants.SCREEN_VIDEO_PATH, "old.mp4", now - 3_600_000);
        video(RecordConstants.SCREEN_VIDEO_PATH, "new.mp4", now - 60_000);
        video(RecordConstants.SCREEN_VIDEOEDIT_PATH, "video_draft.mp4", now);
        picture("Screenshot_1.png", now - 1000);

        openTab();
        waitUntil(() -> data(R.id.rv_videoContent).size() == 2 && data(R.id.rv_editedVideo).size() == 1);

        assertEquals(List.of("new.mp4", "old.mp4"), names(R.id.rv_videoContent));
        MyFileInfo newest = data(R.id.rv_videoContent).get(0);
        assertEquals("00:00:02", newest.getTime());
        assertNotNull(newest.getThumbnail());
        assertTrue(new File(RecordConstants.VIDEO_THUM_PATH + "new.jpg").isFile());
        assertEquals("new.mp4", ((TextView) list(R.id.rv_videoContent).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.video_list_item_tv_title)).getText().toString());

        clickTitle("草稿箱");
        assertEquals(View.VISIBLE, list(R.id.rv_editedVideo).getVisibility());
        assertEquals(View.GONE, list(R.id.rv_videoContent).getVisibility());
        assertEquals(List.of("video_draft.mp4"), names(R.id.rv_editedVideo));
        assertEquals("00:00:02", data(R.id.rv_editedVideo).get(0).getTime());

        clickTitle("截图");
        waitUntil(() -> data(R.id.rv_screenShootContent).size() == 1);
        assertEquals(View.VISIBLE, list(R.id.rv_screenShootContent).getVisibility());
        assertEquals("Screenshot_1.png", data(R.id.rv_screenShootContent).get(0).getName());
    }

    @Test
    public void emptyFoldersShowEmptyStatesAndPullToRefreshFindsNewFiles() throws Exception {
        openTab();
        waitUntil(() -> !tab.mViewBinding.srlRefreshList.isRefreshing());
        assertNotNull(findText(list(R.id.rv_videoContent), "什么都没有，快去录制视频吧"));

        video(RecordConstants.SCREEN_VIDEO_PATH, "rec.mp4", System.currentTimeMillis());
        pullToRefresh();
        waitUntil(() -> data(R.id.rv_videoContent).size() == 1);
        assertNotNull(findText(list(R.id.rv_videoContent).findViewHolderForAdapterPosition(0).itemView, "rec.mp4"));

        clickTitle("草稿箱");
        assertNotNull(findText(list(R.id.rv_editedVideo), "什么都没有，快去编辑视频吧"));

        clickTitle("截图");
        waitUntil(() -> !tab.mViewBinding.srlRefreshList.isRefreshing());
        assertNotNull(findText(list(R.id.rv_screenShootContent), "什么都没有，快去截张图吧"));
        picture("Screenshot_2.png", System.currentTimeMillis());
        pullToRefresh();
        waitUntil(() -> data(R.id.rv_screenShootContent).size() == 1);
    }

    /** A user's pull calls the layout's refresh listener. */
    private void pullToRefresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.mViewBinding.srlRefreshList)).onRefresh();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedDraftSwitchesTheTabToDrafts() throws Exception {
        openTab();
        waitUntil(() -> !tab.mViewBinding.srlRefreshList.isRefreshing());
        video(RecordConstants.SCREEN_VIDEOEDIT_PATH, "video_1.mp4", System.currentTimeMillis());

        // What the editing screen posts after writing a draft.
        GlobalEventBus.getBus().post(new EventMessage(110));
        waitUntil(() -> data(R.id.rv_editedVideo).size() == 1);
        assertEquals(View.VISIBLE, list(R.id.rv_editedVideo).getVisibility());
        assertEquals(View.GONE, list(R.id.rv_videoContent).getVisibility());
    }

    private void rename(String name) {
        clickItem(R.id.rv_videoContent, 0, R.id.video_list_item_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_inputName)).setText(name);
        dialog.findViewById(R.id.tv_leftBtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void renameRefusesEmptyAndOverlongNamesAndRenamesInPlace() throws Exception {
        long now = System.currentTimeMillis();
        // Named like its folder: the new path must change the name, not the folder.
        File recording = video(RecordConstants.SCREEN_VIDEO_PATH, "Video.mp4", now);
        video(RecordConstants.SCREEN_VIDEO_PATH, "beach.mp4", now - 60_000);
        openTab();
        waitUntil(() -> data(R.id.rv_videoContent).size() == 2);

        rename("  ");
        assertEquals("请输入文件名", toast());
        rename("1234567890123456");
        assertEquals("文件名最多15个字符", toast());
        rename("beach");
        assertEquals("视频名已存在", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        assertTrue(recording.exists());

        rename("trip");
        File renamed = new File(RecordConstants.SCREEN_VIDEO_PATH, "trip.mp4");
        assertTrue(renamed.isFile());
        assertFalse(recording.exists());
        assertEquals("trip.mp4", data(R.id.rv_videoContent).get(0).getName());
        assertEquals(renamed.getPath(), data(R.id.rv_videoContent).get(0).getPath());
    }

    @Test
    public void deleteAsksFirstThenRemovesVideoAndThumbnail() throws Exception {
        File recording = video(RecordConstants.SCREEN_VIDEO_PATH, "rec.mp4", System.currentTimeMillis());
        openTab();
        waitUntil(() -> data(R.id.rv_videoContent).size() == 1);
        File thumbnail = new File(RecordConstants.VIDEO_THUM_PATH + "rec.jpg");
        assertTrue(thumbnail.isFile());

        clickItem(R.id.rv_videoContent, 0, R.id.delete_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您正在删除文件，确认删除？",
                ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.tv_rightBtn).performClick();
        assertTrue(recording.exists());

        clickItem(R.id.rv_videoContent, 0, R.id.delete_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_leftBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(recording.exists());
        assertFalse(thumbnail.exists());
        assertTrue(data(R.id.rv_videoContent).isEmpty());
    }

    @Test
    public void draftDeletedAfterVisitingScreenshotsLeavesTheList() throws Exception {
        File draft = video(RecordConstants.SCREEN_VIDEOEDIT_PATH, "video_2.mp4", System.currentTimeMillis());
        openTab();
        waitUntil(() -> data(R.id.rv_editedVideo).size() == 1);
        clickTitle("截图");
        clickTitle("草稿箱");

        clickItem(R.id.rv_editedVideo, 0, R.id.delete_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_leftBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(draft.exists());
        assertTrue(data(R.id.rv_editedVideo).isEmpty());
    }

    private void assertSentToVip(String what) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(what, next);
        assertEquals(what, VipInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("开通VIP解锁更多特权！", toast());
    }

    @Test
    public void shareExportAndImportSendNonVipUsersToTheVipPage() throws Exception {
        video(RecordConstants.SCREEN_VIDEO_PATH, "rec.mp4", System.currentTimeMillis());
        picture("Screenshot_3.png", System.currentTimeMillis());
        openTab();
        waitUntil(() -> data(R.id.rv_videoContent).size() == 1);
        shadowOf(main).clearNextStartedActivities();

        clickItem(R.id.rv_videoContent, 0, R.id.share_img);
        assertSentToVip("share");
        clickItem(R.id.rv_videoContent, 0, R.id.exportVideo);
        assertSentToVip("export");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        assertFalse(new File(dcim, "rec.mp4").exists());
        tab.mViewBinding.tvInputBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertSentToVip("import");

        clickTitle("截图");
        waitUntil(() -> data(R.id.rv_screenShootContent).size() == 1);
        clickItem(R.id.rv_screenShootContent, 0, R.id.iv_shareBtn);
        assertSentToVip("share screenshot");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void screenshotOpensInTheViewer() throws Exception {
        File shot = picture("Screenshot_4.png", System.currentTimeMillis());
        openTab();
        clickTitle("截图");
        waitUntil(() -> data(R.id.rv_screenShootContent).size() == 1);
        clickItem(R.id.rv_screenShootContent, 0, R.id.iv_icon);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagesViewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shot.getPath(), next.getStringExtra("img_url"));
        ImagesViewsActivity viewer = Robolectric.buildActivity(ImagesViewsActivity.class, next).setup().get();
        ImageView content = viewer.findViewById(R.id.iv_content);
        waitUntil(() -> content.getDrawable() != null);
        viewer.findViewById(R.id.iv_back_btn).performClick();
        assertTrue(viewer.isFinishing());
    }
}

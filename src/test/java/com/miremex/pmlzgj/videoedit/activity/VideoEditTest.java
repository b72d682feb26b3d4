package com.miremex.pmlzgj.videoedit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.videoedit.widget.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editing screen (VideoEditActivity): tools, text, filter and saving into the drafts folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    private String mVideo;

    @Before
    public void setUp() throws Exception {
        TestVideos.clean();
        mVideo = TestVideos.make(new File(RecordConstants.TEMP_SAVE_PATH), "work.mp4", 2, true);
    }

    private VideoEditActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class);
        intent.putExtra("VideoFilePath", mVideo);
        VideoEditActivity a = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.tv_title)).getText().toString() : null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void saveWritesIntoDrafts() throws Exception {
        VideoEditActivity a = open();
        a.findViewById(R.id.tv_nextBtn).performClick();
        waitFor(() -> dialogTitle() != null);
        assertEquals("视频已保存到草稿箱", dialogTitle());
        File[] drafts = new File(RecordConstants.SCREEN_VIDEOEDIT_PATH).listFiles((d, n) -> n.endsWith(".mp4"));
        assertNotNull(drafts);
        assertEquals(1, drafts.length);
        assertTrue(drafts[0].getName().startsWith("video_"));
        assertEquals(new File(mVideo).length(), drafts[0].length());

        // "查看文件" goes back to the main screen, whose video tab lists the drafts folder
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file).performClick();
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(com.miremex.pmlzgj.view.activity.MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bottomToolsOpenTheirScreens() {
        VideoEditActivity a = open();
        int[] ids = {R.id.bottom_1, R.id.bottom_2, R.id.bottom_3, R.id.bottom_4, R.id.bottom_5, R.id.bottom_6, R.id.bottom_7};
        Class<?>[] screens = {VideoSpeedActivity.class, VideoMirrorActivity.class, VideoMusicActivity.class,
                AddStickerActivity.class, AddStickerActivity.class, AddStickerActivity.class, AddQRCodeActivity.class};
        String[] codes = {null, null, null, "water.sticker", "water.tag", "water.group", null};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 3) {
                assertEquals(mVideo, next.getStringExtra("path"));
                assertTrue(next.getBooleanExtra("isEdit", false));
            }
            if (codes[i] != null) {
                assertEquals(codes[i], next.getStringExtra("code"));
            }
            if (i >= 3) {
                // the current picture goes along as the background for placing
                assertTrue(new File(next.getStringExtra("imgPath")).length() > 0);
            }
        }
    }

    @Test
    public void textPlacedOverTheVideoFullyOpaque() {
        VideoEditActivity a = open();
        a.findViewById(R.id.bottom_8).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("EditFragment");
        View root = f.getView();
        ((EditText) root.findViewById(R.id.et_inputContent)).setText("你好");
        root.findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();

        FrameLayout layer = a.findViewById(R.id.fl_content_root);
        View last = layer.getChildAt(layer.getChildCount() - 1);
        assertTrue(last instanceof TextSticker);
        assertEquals(255, ((TextSticker) last).getTextAlpha());
        // the preview is under the sticker in the same layer
        assertSame(layer, a.findViewById(R.id.vp_videoPreview).getParent());
        assertEquals(0, layer.indexOfChild(a.findViewById(R.id.vp_videoPreview)));
    }

    /**
     * A filter needs the MediaCodec/EGL re-encode (VideoClipper). Under Robolectric it reads the
     * track and configures the encoder, then stops at InputSurface: the encoder hands out no input
     * surface. The save reports the failure and leaves nothing in the drafts folder.
     */
    @Test
    public void filterChosenThenSaveStopsAtEncoder() throws Exception {
        VideoEditActivity a = open();
        a.findViewById(R.id.bottom_9).performClick();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.iv_warm).performClick();
        assertTrue(pop.getContentView().findViewById(R.id.tv_warm).isSelected());
        a.onBackPressed();
        assertTrue(!pop.isShowing());

        a.findViewById(R.id.tv_nextBtn).performClick();
        waitFor(() -> "视频生成失败，请重试".equals(TestVideos.toast()));
        assertEquals("视频生成失败，请重试", TestVideos.toast());
        File[] drafts = new File(RecordConstants.SCREEN_VIDEOEDIT_PATH).listFiles((d, n) -> n.endsWith(".mp4"));
        assertTrue(java.util.Arrays.toString(drafts), drafts == null || drafts.length == 0);
    }
}

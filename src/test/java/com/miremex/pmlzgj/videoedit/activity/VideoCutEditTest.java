package com.miremex.pmlzgj.videoedit.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.constant.RecordConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cut (VideoCutEditActivity): the chosen part is written and the editing screen opens on it. */
@RunWith(RobolectricTestRunner.class)
public class VideoCutEditTest {
    private String mVideo;

    @Before
    public void setUp() throws Exception {
        TestVideos.clean();
        mVideo = TestVideos.make(new File(RecordConstants.SCREEN_VIDEO_PATH), "rec.mp4", 4, true);
    }

    private VideoCutEditActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutEditActivity.class);
        intent.putExtra("path", path);
        ActivityController<VideoCutEditActivity> c = Robolectric.buildActivity(VideoCutEditActivity.class, intent).setup();
        return c.get();
    }

    /** The player reports the file ready, as a device's VideoView does. */
    private static void prepared(VideoView vv, String path) throws Exception {
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(path);
        mp.prepare();
        shadowOf(vv).getOnPreparedListener().onPrepared(mp);
    }

    private static void drag(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static Intent waitStarted(VideoCutEditActivity a) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void cutChosenPartThenOpensEditor() throws Exception {
        VideoCutEditActivity a = open(mVideo);
        prepared(a.findViewById(R.id.vv_videoContent), mVideo);
        TextView selected = a.findViewById(R.id.tv_time_inifo);
        assertEquals("已选取00:04", selected.getText().toString());

        // drag the two handles of the frame strip: the start to 1/4, the end to 3/4
        View range = ((android.view.ViewGroup) a.findViewById(R.id.ll_seekBarLayout)).getChildAt(0);
        float handle = 12 * range.getResources().getDisplayMetrics().density;
        float usable = range.getWidth() - 2 * handle;
        assertTrue("strip laid out", usable > 0);
        drag(range, handle, handle + usable * 0.25f);
        drag(range, handle + usable, handle + usable * 0.75f);
        assertEquals("已选取00:02", selected.getText().toString());

        a.findViewById(R.id.rl_right_btn).performClick();
        Intent next = waitStarted(a);
        assertNotNull("editing screen opened", next);
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
        String cut = next.getStringExtra("VideoFilePath");
        assertTrue(cut, cut.startsWith(RecordConstants.TEMP_SAVE_PATH + "/"));
        assertEquals(2.0, TestVideos.duration(cut), 0.3);
        assertTrue("source kept", new File(mVideo).exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingFileRefused() {
        VideoCutEditActivity a = open(RecordConstants.SCREEN_VIDEO_PATH + "none.mp4");
        assertEquals("视频文件不存在", TestVideos.toast());
        assertTrue(a.isFinishing());
    }
}

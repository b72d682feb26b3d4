package com.miremex.pmlzgj.record;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Display;
import android.view.View;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.record.constant.RecordVariables;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;
import com.miremex.pmlzgj.view.fragment.SecondFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording the screen from the home tab (HomeNewFragment in MainActivity): permissions, the
 * screen-capture consent, the countdown, the recorder and the stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RecordScreenTest {
    private RecordTestSupport s;

    @Before
    public void setUp() {
        s = new RecordTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        s.tearDown();
    }

    /** Files in the video folder (one folder for the whole run: the path is a constant). */
    private static java.util.Set<File> videos() {
        File[] files = new File(RecordConstants.SCREEN_VIDEO_PATH).listFiles();
        return files == null ? new java.util.HashSet<>() : new java.util.HashSet<>(java.util.Arrays.asList(files));
    }

    /** How many times a toast with this text was shown (ToastUtils shows its text in its own view). */
    private long toasts(String text) {
        return shadowOf(s.app).getShownToasts().stream().filter(t -> text.equals(textOf(t))).count();
    }

    static String textOf(android.widget.Toast toast) {
        if (toast.getView() instanceof android.widget.TextView) {
            return ((android.widget.TextView) toast.getView()).getText().toString();
        }
        if (toast.getView() != null) {
            android.widget.TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(shadowOf(toast), "text"));
    }

    @Test
    public void recordFromHomeTab_asksWhatIsMissing_recordsWithSavedSettings_andStopSavesIntoVideoTab() throws Exception {
        s.setPermissions(false, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MMKVUtil.putInt("pictureQuality", 1);
        java.util.Set<File> before = videos();
        s.launch();
        // no permissions yet: the app does not ask for the capture consent on start
        assertNull(s.nextConsentRequest());
        s.home.mViewBinding.selectLpLand.performClick();

        s.home.mViewBinding.startTaskLp.performClick();
        RecordTestSupport.idle();
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("使用麦克风录制音频和SD卡以保存视频文件", shadowOf(why).getMessage().toString());
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecordTestSupport.idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                s.grantRequestedPermissions());
        // sound on, now that the microphone is allowed
        s.home.mViewBinding.openAudio.performClick();
        assertTrue(MMKVUtil.getBoolean("openAudio"));

        s.giveConsent();
        assertNotNull(RecordVariables.captureData);
        // the countdown: 3, 2, 1 …
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.countdownText)).getText().toString());
        RecordTestSupport.idle(5);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // recording: the app went to the back, the encoder's virtual display has the saved quality
        // (720 on the short side) in landscape
        assertTrue(shadowOf(s.activity).isTaskMovedToBack());
        assertEquals(View.VISIBLE, s.home.mViewBinding.verticalChronometer.getVisibility());
        assertTrue(MMKVUtil.getBoolean("isRecording"));
        RecordTestSupport.waitFor(() -> s.virtualDisplay("ScreenRecorder-display") != null, 3000);
        Display display = s.virtualDisplay("ScreenRecorder-display");
        assertNotNull(display);
        android.graphics.Point size = new android.graphics.Point();
        display.getRealSize(size);
        assertEquals(720, size.y);
        assertTrue(size.toString(), size.x > 720);

        // stop with the same button
        s.home.mViewBinding.startTaskLp.performClick();
        s.waitForSaved();
        java.util.Set<File> after = videos();
        after.removeAll(before);
        File[] videos = after.toArray(new File[0]);
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName(), videos[0].getName().matches("S_video\\d{14}\\.mp4"));
        assertTrue(videos[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(videos[0].getAbsolutePath()));
        assertFalse(MMKVUtil.getBoolean("isRecording"));
        // once: the recorder's own stop does not stop a second time
        assertEquals(1, toasts("录屏完成，请到视频列表查看"));
        // the video tab opens
        Thread.sleep(1200);
        RecordTestSupport.idle();
        SecondFragment videoTab = (SecondFragment) s.activity.getSupportFragmentManager()
                .findFragmentByTag(SecondFragment.class.getName());
        assertNotNull(videoTab);
        assertFalse(videoTab.isHidden());
    }

    @Test
    public void consentAskedOnceAtStart_isReusedForEveryRecording() throws Exception {
        s.setPermissions(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.launch();
        Thread.sleep(1300); // the app waits a second before asking
        RecordTestSupport.idle();
        s.giveConsent();
        java.util.Set<File> before = videos();
        for (int round = 0; round < 2; round++) {
            s.home.mViewBinding.startTaskLp.performClick();
            RecordTestSupport.idle();
            assertNull("asked again", s.nextConsentRequest());
            RecordTestSupport.idle(5);
            assertTrue(MMKVUtil.getBoolean("isRecording"));
            s.home.mViewBinding.startTaskLp.performClick();
            s.waitForSaved();
            assertFalse(MMKVUtil.getBoolean("isRecording"));
            // a second recording in the same second would share the file name
            Thread.sleep(1000);
        }
        assertEquals(before.size() + 2, videos().size());
    }

    @Test
    public void refusedConsent_recordsNothing_andIsAskedAgain() {
        s.setPermissions(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordTestSupport.idle();
        HomeNewFragment.currentTime = System.currentTimeMillis(); // the start-up request was just made
        s.launch();
        s.home.mViewBinding.startTaskLp.performClick();
        RecordTestSupport.idle();
        shadowOf(s.activity).receiveResult(s.nextConsentRequest().intent, android.app.Activity.RESULT_CANCELED, null);
        RecordTestSupport.idle(5);
        assertNull(RecordVariables.captureData);
        assertFalse(MMKVUtil.getBoolean("isRecording"));
        s.home.mViewBinding.startTaskLp.performClick();
        RecordTestSupport.idle();
        assertNotNull(s.nextConsentRequest());
    }
}

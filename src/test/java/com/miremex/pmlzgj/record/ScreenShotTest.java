package com.miremex.pmlzgj.record;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.constant.RecordVariables;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screenshot (ScreenShot): refused while recording; otherwise the screen is captured through a
 * virtual display of the screen's size into an ImageReader. Robolectric's virtual display draws no
 * frame into the reader, so the run stops there, before the PNG is written.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotTest {
    private RecordTestSupport s;

    @Before
    public void setUp() {
        s = new RecordTestSupport();
        s.setPermissions(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.miremex.pmlzgj.view.fragment.HomeNewFragment.currentTime = System.currentTimeMillis();
        s.launch();
    }

    @After
    public void tearDown() throws Exception {
        s.tearDown();
    }

    @Test
    public void screenshot_asksConsentOnce_thenCapturesTheWholeScreen() throws Exception {
        GlobalEventBus.getBus().post(new EventMessage(2003));
        RecordTestSupport.idle();
        ShadowActivity.IntentForResult ask = s.nextConsentRequest();
        assertNotNull(ask);
        shadowOf(s.activity).receiveResult(ask.intent, Activity.RESULT_OK, RecordTestSupport.consent());
        Display display = s.screenshotDisplay();
        assertNotNull(String.valueOf(ShadowToast.getLatestToast() == null ? null : RecordScreenTest.textOf(ShadowToast.getLatestToast())), display);
        Point size = new Point();
        display.getRealSize(size);
        Point screen = new Point();
        s.activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        assertEquals(screen, size);
    }

    @Test
    public void screenshot_isRefusedWhileRecording() throws Exception {
        RecordVariables.captureData = RecordTestSupport.consent();
        s.home.mViewBinding.startTaskLp.performClick();
        RecordTestSupport.idle(5);
        GlobalEventBus.getBus().post(new EventMessage(2003));
        RecordTestSupport.idle();
        assertEquals("正在录屏，不能使用截屏功能", RecordScreenTest.textOf(ShadowToast.getLatestToast()));
        assertNull(s.virtualDisplay("ScreenShot"));
        assertNull(s.nextConsentRequest());
        s.home.mViewBinding.startTaskLp.performClick();
        s.waitForSaved();
    }
}

package com.miremex.pmlzgj.record;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The capture service's notification: each of its buttons sends its broadcast to
 * NotificationReceiver, which runs the action on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private RecordTestSupport s;

    @Before
    public void setUp() throws Exception {
        s = new RecordTestSupport();
        s.setPermissions(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.launch();
        Thread.sleep(1300);
        RecordTestSupport.idle();
        s.giveConsent();
    }

    @After
    public void tearDown() throws Exception {
        s.tearDown();
    }

    /**
     * Taps a button of the notification the service shows now. Android delivers the button's
     * explicit broadcast to the manifest's NotificationReceiver only (Robolectric would also hand
     * it to the home tab's receiver of the same class), so it is delivered here as Android does.
     */
    private void tap(int buttonId) {
        Notification notification = shadowOf(s.service()).getLastForegroundNotification();
        PendingIntent[] clicked = new PendingIntent[1];
        View shown = notification.contentView.apply(s.app, new FrameLayout(s.app),
                (view, pendingIntent, response) -> {
                    clicked[0] = pendingIntent;
                    return true;
                });
        shown.findViewById(buttonId).performClick();
        Intent broadcast = shadowOf(clicked[0]).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), broadcast.getComponent().getClassName());
        new NotificationReceiver().onReceive(s.app, broadcast);
        RecordTestSupport.idle();
    }

    @Test
    public void recordButton_startsAndStopsTheRecording() throws Exception {
        tap(R.id.iv_pausePlayBtn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the countdown
        RecordTestSupport.idle(5);
        assertTrue(MMKVUtil.getBoolean("isRecording"));
        tap(R.id.iv_pausePlayBtn);
        s.waitForSaved();
        assertFalse(MMKVUtil.getBoolean("isRecording"));
    }

    @Test
    public void screenshotButton_capturesTheScreen() throws Exception {
        tap(R.id.iv_screenshotBtn);
        assertNotNull(s.screenshotDisplay());
    }

    @Test
    public void homeButton_bringsTheAppBackOnTheHomeTab() {
        s.activity.findViewById(R.id.rb_main_bottom_tab_home).performClick(); // the video tab
        RecordTestSupport.idle();
        assertTrue(s.home.isHidden());
        while (shadowOf(s.app).getNextStartedActivity() != null) {
            // drop what launching started
        }
        tap(R.id.iv_goHomeBtn);
        Intent started = shadowOf(s.app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(s.home.isHidden());
    }

    @Test
    public void anchorButton_asksForTheCamera() {
        tap(R.id.iv_open_anchorBtn);
        assertTrue(Arrays.asList(shadowOf(s.activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
    }
}

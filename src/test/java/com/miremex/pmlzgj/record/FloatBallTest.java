package com.miremex.pmlzgj.record;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.provider.Settings;
import android.view.ViewGroup;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBall;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.floatview.FloatBallHelper;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.view.activity.NewSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The floating ball: turned on and off from the home tab and from the settings, its menu's
 * actions, and its record label following the recording.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    private RecordTestSupport s;

    @Before
    public void setUp() {
        s = new RecordTestSupport();
        s.setPermissions(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        s.tearDown();
    }

    private FloatBall ball() {
        FloatBallManager manager = ReflectionHelpers.getField(FloatBallHelper.getInstance(), "mFloatballManager");
        return manager.floatBall;
    }

    private boolean ballShown() {
        return ball().getParent() != null;
    }

    /** Taps the ball to open its menu, then the menu item (0 record, 1 screenshot, 2 home, 3 camera). */
    private void tapMenu(int item) {
        FloatBallHelper.getInstance().onFloatBallClick();
        ViewGroup menu = ReflectionHelpers.getField(ball(), "mMenuView");
        menu.getChildAt(item).performClick();
        RecordTestSupport.idle();
    }

    @Test
    public void homeTabSwitch_asksOverlayPermissionFirst_thenShowsAndHidesTheBall() {
        s.launch();
        s.home.mViewBinding.floatSwitch.performClick();
        RecordTestSupport.idle();
        Dialog permissions = ShadowDialog.getLatestDialog();
        permissions.findViewById(R.id.permission_window).performClick();
        RecordTestSupport.idle();
        ShadowActivity.IntentForResult overlay = shadowOf(s.activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(s.activity).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        RecordTestSupport.idle();
        permissions.dismiss();
        s.runServices();
        assertTrue(s.home.mViewBinding.floatSwitch.isChecked());
        assertTrue(ballShown());

        s.home.mViewBinding.floatSwitch.performClick();
        s.runServices();
        assertFalse(MMKVUtil.getBoolean("isOpenFloatWindow"));
        assertFalse(ballShown());
    }

    @Test
    public void settingsSwitch_showsAndHidesTheBall() {
        ShadowSettings.setCanDrawOverlays(true);
        MMKVUtil.putBoolean("isOpenFloatWinPer", true);
        s.launch();
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        settings.findViewById(R.id.open_system_alert).performClick();
        s.runServices();
        assertTrue(ballShown());
        settings.findViewById(R.id.open_system_alert).performClick();
        s.runServices();
        assertFalse(ballShown());
    }

    @Test
    public void menu_recordsWithItsLabelFollowing_andReachesScreenshotHomeAndCamera() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        MMKVUtil.putBoolean("isOpenFloatWinPer", true);
        MMKVUtil.putBoolean("isOpenFloatWindow", true);
        s.launch();
        Thread.sleep(1300);
        RecordTestSupport.idle();
        s.giveConsent();
        assertTrue(ballShown());
        assertEquals("开启录屏", ball().recordText.getText().toString());

        // After a landscape recording from the home tab, 竖屏 chosen there holds for the ball's start.
        s.home.mViewBinding.selectLpLand.performClick();
        s.home.mViewBinding.startTaskLp.performClick();
        RecordTestSupport.idle(5);
        s.home.mViewBinding.startTaskLp.performClick();
        s.waitForSaved();
        s.home.mViewBinding.showLpOri.performClick();
        s.home.mViewBinding.selectLpPor.performClick();

        tapMenu(0);
        RecordTestSupport.idle(5);
        assertTrue(MMKVUtil.getBoolean("isRecording"));
        assertEquals("关闭录屏", ball().recordText.getText().toString());
        RecordTestSupport.waitFor(() -> s.virtualDisplay("ScreenRecorder-display") != null, 3000);
        Point size = new Point();
        s.virtualDisplay("ScreenRecorder-display").getRealSize(size);
        assertTrue(size.toString(), size.x < size.y);
        tapMenu(0);
        s.waitForSaved();
        assertFalse(MMKVUtil.getBoolean("isRecording"));
        assertEquals("开启录屏", ball().recordText.getText().toString());

        assertNull(s.virtualDisplay("ScreenShot"));
        tapMenu(1);
        assertNotNull(s.screenshotDisplay());

        while (shadowOf(s.app).getNextStartedActivity() != null) {
            // drop what ran before
        }
        tapMenu(2);
        Intent started = shadowOf(s.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        tapMenu(3);
        assertTrue(Arrays.asList(shadowOf(s.activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
    }
}

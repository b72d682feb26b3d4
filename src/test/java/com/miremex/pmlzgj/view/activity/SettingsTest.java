package com.miremex.pmlzgj.view.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.protocol.PermissionDialog;
import com.miremex.pmlzgj.protocol.SelectDefinDialog;
import com.miremex.pmlzgj.record.model.CaptureScreenService;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: floating window and audio switches, quality for VIP only, the permission dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private NewSettingActivity settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestBackend.register();
    }

    private void open() {
        settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String audioText() {
        return ((TextView) settings.findViewById(R.id.setting_open_audio)).getText().toString();
    }

    @Test
    public void floatingWindowSwitchIsSavedAndRestartsTheService() {
        MMKVUtil.putBoolean("isOpenFloatWinPer", true);
        open();
        click(R.id.open_system_alert);
        assertTrue(MMKVUtil.getBoolean("isOpenFloatWindow", false));
        assertTrue(HomeNewFragment.isOpenFloat);
        assertEquals(CaptureScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        open();
        assertTrue(((Switch) settings.findViewById(R.id.open_system_alert)).isChecked());
        click(R.id.open_system_alert);
        assertFalse(MMKVUtil.getBoolean("isOpenFloatWindow", true));
        assertFalse(HomeNewFragment.isOpenFloat);
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void floatingWindowWithoutPermissionShowsThePermissionDialog() {
        open();
        click(R.id.open_system_alert);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertFalse(MMKVUtil.getBoolean("isOpenFloatWindow", false));
    }

    @Test
    public void audioSwitchIsSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        open();
        assertEquals("关闭声音", audioText());
        click(R.id.setting_open_audio);
        assertEquals("外部录制", audioText());
        assertTrue(MMKVUtil.getBoolean("openAudio", false));
        open();
        assertEquals("外部录制", audioText());
        click(R.id.setting_open_audio);
        assertFalse(MMKVUtil.getBoolean("openAudio", true));
    }

    @Test
    public void audioPermissionGrantedThroughThePermissionDialog() {
        open();
        click(R.id.setting_open_audio);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        TextView audio = dialog.findViewById(R.id.permission_audio);
        audio.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The system dialog: the user allows recording audio.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertEquals("已允许", audio.getText().toString());
        assertFalse(audio.isEnabled());

        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("外部录制", audioText());
    }

    @Test
    public void higherQualityIsRefusedWithoutVip() {
        open();
        assertEquals("标清", ((TextView) settings.findViewById(R.id.setting_select_qu)).getText().toString());
        click(R.id.setting_select_qu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectDefinDialog);

        dialog.findViewById(R.id.select_chaoqing).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("开通会员畅享全部功能!", TestBackend.toast());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(VipInfoActivity.class.getName(), next.getComponent().getClassName());
        dialog.findViewById(R.id.select_gaoqing).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VipInfoActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, MMKVUtil.getInt("pictureQuality", -1));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.select_biaoqing).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, MMKVUtil.getInt("pictureQuality", -1));
        assertFalse(dialog.isShowing());
        assertEquals("标清", ((TextView) settings.findViewById(R.id.setting_select_qu)).getText().toString());
    }
}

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
import android.media.MediaFormat;
import android.view.View;

import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.databinding.FragmentMainHomeLp101Binding;
import com.miremex.pmlzgj.protocol.PermissionDialog;
import com.miremex.pmlzgj.record.presenter.RecordSetting;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowLooper;

/**
 * The recording options on the home tab: quality (higher ones only for VIP), sound and
 * orientation, saved where the recorder's settings read them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOptionsTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FragmentMainHomeLp101Binding home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Takes the home fragment off the process-wide event bus.
        controller.destroy();
    }

    private void openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        HomeNewFragment fragment = (HomeNewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HomeNewFragment.class.getName());
        home = fragment.mViewBinding;
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void chosenOptionsAreSavedForTheRecorder() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The device's AAC encoder, which the recorder's sound settings look for.
        MediaFormat aac = new MediaFormat();
        aac.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(aac).setIsEncoder(true).build()).build());
        openHome();

        home.showLpQui.performClick();
        assertEquals(View.VISIBLE, home.showLpQuiRel.getVisibility());
        home.selectLpQuiBq.performClick();
        assertEquals(View.GONE, home.showLpQuiRel.getVisibility());
        assertEquals("标清", home.showLpQui.getText().toString());
        assertEquals(0, MMKVUtil.getInt("pictureQuality", -1));

        home.openAudio.performClick();
        assertTrue(home.openAudio.isChecked());
        assertTrue(MMKVUtil.getBoolean("openAudio"));
        assertNotNull(new RecordSetting(app).createAudioConfig());
        home.openAudio.performClick();
        assertFalse(MMKVUtil.getBoolean("openAudio"));
        assertNull(new RecordSetting(app).createAudioConfig());

        home.showLpOri.performClick();
        assertEquals(View.VISIBLE, home.showLpOriRel.getVisibility());
        home.selectLpLand.performClick();
        assertEquals(View.GONE, home.showLpOriRel.getVisibility());
        assertEquals("横屏录制", home.showLpOri.getText().toString());
        home.showLpOri.performClick();
        home.selectLpPor.performClick();
        assertEquals("竖屏录制", home.showLpOri.getText().toString());
    }

    @Test
    public void higherQualitiesWithoutVipOpenTheVipPage() {
        openHome();
        home.showLpQui.performClick();
        home.selectLpQuiGq.performClick();
        assertEquals("开通会员畅享全部功能!", TestBackend.toast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, home.showLpQuiRel.getVisibility());

        home.showLpQui.performClick();
        home.selectLpQuiCq.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipInfoActivity.class.getName(), next.getComponent().getClassName());

        // Nothing higher was saved: the recorder keeps the first quality.
        assertTrue(MMKVUtil.getInt("pictureQuality", -1) <= 0);
        assertEquals("标清", home.showLpQui.getText().toString());
    }

    @Test
    public void soundWithoutMicrophonePermissionAsksAndStaysOff() {
        openHome();
        home.openAudio.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());

        // The user closes the permissions page without allowing the microphone.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(home.openAudio.isChecked());
        assertFalse(MMKVUtil.getBoolean("openAudio"));
    }

    @Test
    public void orientationCannotChangeWhileRecording() {
        openHome();
        // The chronometer shows while a recording runs.
        home.verticalChronometer.setVisibility(View.VISIBLE);
        home.showLpOri.performClick();
        assertEquals("录屏时无法切换录屏方向", TestBackend.toast());
        assertEquals(View.GONE, home.showLpOriRel.getVisibility());
    }
}

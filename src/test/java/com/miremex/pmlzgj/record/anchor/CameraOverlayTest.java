package com.miremex.pmlzgj.record.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.Switch;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.record.model.CaptureScreenService;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.view.activity.NewSettingActivity;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The camera overlay ("anchor mode"): turned on and off from the settings screen the home tab
 * opens; the home fragment asks for the permissions and the capture service shows the overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraOverlayTest {
    private static final int FRONT_CAMERA_ID = 1;

    private Application app;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private ActivityController<NewSettingActivity> settingsController;
    private NewSettingActivity settings;
    /** One running service, as Android keeps it, fed with each start the app asks for. */
    private ServiceController<CaptureScreenService> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh process: the overlay helper is a process-wide singleton holding its window.
        Field instance = OpenCameraHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Home screens left by earlier tests in this process would also answer the event bus.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof HomeNewFragment) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(FRONT_CAMERA_ID, front);
    }

    @After
    public void tearDown() {
        // The event bus and the overlay helper outlive a test: take this test's overlay and
        // screens off them (the service first, as Android stops it when the home screen closes).
        if (service != null) {
            service.destroy();
            ShadowLooper.idleMainLooper();
        }
        settingsController.destroy();
        mainController.destroy();
    }

    private void openSettingsFromHome() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.home_jump_setting).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewSettingActivity.class.getName(), next.getComponent().getClassName());
        settingsController = Robolectric.buildActivity(NewSettingActivity.class, next).setup();
        settings = settingsController.get();
        runStartedServices();
    }

    /** Android's part: deliver each start the app asked for to the one service instance. */
    private void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(CaptureScreenService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    private void clickAnchorSwitch() {
        settings.findViewById(R.id.setting_open_anchor).performClick();
        ShadowLooper.idleMainLooper();
        runStartedServices();
    }

    private static List<View> overlays() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        List<View> found = new ArrayList<>();
        for (View view : wm.getViews()) {
            if (view.findViewById(R.id.cameraView) instanceof CameraSurfaceView) {
                found.add(view);
            }
        }
        return found;
    }

    private boolean anchorSwitchChecked() {
        return ((Switch) settings.findViewById(R.id.setting_open_anchor)).isChecked();
    }

    @Test
    public void anchorSwitchShowsFrontCameraOverlayAndHidesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openSettingsFromHome();
        assertTrue(overlays().isEmpty());

        clickAnchorSwitch();
        assertTrue(MMKVUtil.getBoolean("isOpenAnchor"));
        assertEquals(1, overlays().size());
        assertEquals(FRONT_CAMERA_ID, ShadowCamera.getLastOpenedCameraId());

        // Back on the settings screen later, the switch shows the kept state.
        settingsController.destroy();
        settingsController = Robolectric.buildActivity(NewSettingActivity.class).setup();
        settings = settingsController.get();
        assertTrue(anchorSwitchChecked());

        clickAnchorSwitch();
        assertFalse(MMKVUtil.getBoolean("isOpenAnchor"));
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void storageRefusedLeavesOverlayOff() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openSettingsFromHome();

        clickAnchorSwitch();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        // The system dialog: the user refuses storage.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
        runStartedServices();

        assertEquals("您已经拒绝授权，无法开启主播模式", TestBackend.toast());
        assertFalse(MMKVUtil.getBoolean("isOpenAnchor"));
        assertTrue(overlays().isEmpty());
    }
}

package com.miremex.pmlzgj.record;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.view.Display;

import com.miremex.pmlzgj.floatview.FloatBallHelper;
import com.miremex.pmlzgj.record.constant.RecordVariables;
import com.miremex.pmlzgj.record.model.CaptureScreenService;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the record-area tests: the device's side of recording under Robolectric. It holds the
 * app's MainActivity and runs what the app starts (the capture service), answers the system's
 * permission and screen-capture dialogs, and gives the device's H.264/AAC encoders.
 */
class RecordTestSupport {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> controller;
    MainActivity activity;
    HomeNewFragment home;
    private final List<ServiceController<CaptureScreenService>> services = new ArrayList<>();

    RecordTestSupport() {
        // Statics outlive a test in Robolectric's sandbox: start each test as a fresh process would.
        RecordVariables.captureData = null;
        HomeNewFragment.currentTime = 0;
        HomeNewFragment.isOpenFloat = false;
        addEncoders();
    }

    /** The device's encoders, as MediaCodecList lists them on a phone. */
    private static void addEncoders() {
        MediaFormat video = new MediaFormat();
        video.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(video)
                        .setIsEncoder(true).setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .build()).build());
        MediaFormat audio = new MediaFormat();
        audio.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(audio)
                        .setIsEncoder(true).build()).build());
    }

    /**
     * Grants or takes back runtime permissions, as the system's permission screens do: the context
     * and the package manager (the app's package info, its requested permissions flagged granted)
     * answer alike. Robolectric's package manager counts every permission the app's own package
     * requests as granted, whatever its flag, so one taken back leaves the requested list.
     */
    void setPermissions(boolean granted, String... permissions) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        List<String> names = new ArrayList<>();
        List<Integer> flags = new ArrayList<>();
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            if (!Arrays.asList(permissions).contains(info.requestedPermissions[i])) {
                names.add(info.requestedPermissions[i]);
                flags.add(info.requestedPermissionsFlags[i]);
            }
        }
        if (granted) {
            shadowOf(app).grantPermissions(permissions);
            for (String permission : permissions) {
                names.add(permission);
                flags.add(PackageInfo.REQUESTED_PERMISSION_GRANTED);
            }
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
        info.requestedPermissions = names.toArray(new String[0]);
        info.requestedPermissionsFlags = flags.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Answers the runtime-permission dialog that is open, granting what it asks. */
    String[] grantRequestedPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return null;
        }
        setPermissions(true, request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return request.requestedPermissions;
    }

    /** Crashes of the app's background threads (the app's own handler would end the process). */
    final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    void launch() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            error.printStackTrace();
            crashes.add(error);
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = (HomeNewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HomeNewFragment.class.getName());
        runServices();
    }

    /** The screen-capture consent that the system dialog returns: it carries the projection token. */
    static Intent consent() {
        Binder binder = new Binder();
        IMediaProjection token = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return method.getName().equals("isValid");
                    }
                    if (type == int.class) {
                        return 0;
                    }
                    if (type == long.class) {
                        return 0L;
                    }
                    return null;
                });
        binder.attachInterface(token, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    /** The screen-capture dialog the app opened, or null. */
    ShadowActivity.IntentForResult nextConsentRequest() {
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (request.intent.getComponent() != null
                    && request.intent.getComponent().getClassName().contains("MediaProjectionPermissionActivity")) {
                return request;
            }
        }
        return null;
    }

    /** Answers the open screen-capture dialog with "start now". */
    void giveConsent() {
        ShadowActivity.IntentForResult request = nextConsentRequest();
        if (request == null) {
            throw new AssertionError("no screen-capture consent asked");
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, consent());
        idle();
    }

    /** Runs each start of the capture service that the app asked for, as Android would. */
    void runServices() {
        idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (CaptureScreenService.class.getName().equals(intent.getComponent().getClassName())) {
                if (services.isEmpty()) {
                    services.add(Robolectric.buildService(CaptureScreenService.class, intent).create());
                }
                services.get(0).withIntent(intent).startCommand(0, services.size());
            }
        }
        idle();
    }

    CaptureScreenService service() {
        return services.isEmpty() ? null : services.get(0).get();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Waits for a background thread of the app, running the main looper and its clock meanwhile. */
    static void waitFor(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // the app's clock (SystemClock) moves on with the real time
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        idle();
    }

    /** Waits until the recorder has finished the file and the app has it scanned. */
    void waitForSaved() throws InterruptedException {
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count() > scans, 6000);
        scans = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count();
    }

    private long scans;

    /**
     * Waits for the screenshot's virtual display (made on the app's "ScreenShot" thread), then for
     * the second after which the app switches tabs; null when none was made.
     */
    Display screenshotDisplay() throws InterruptedException {
        waitFor(() -> virtualDisplay("ScreenShot") != null, 1500);
        Thread.sleep(1100);
        idle();
        return virtualDisplay("ScreenShot");
    }

    /** The virtual display with that name, as the projection created it, or null. */
    Display virtualDisplay(String name) {
        DisplayManager dm = (DisplayManager) app.getSystemService(android.content.Context.DISPLAY_SERVICE);
        for (Display display : dm.getDisplays()) {
            if (name.equals(display.getName())) {
                return display;
            }
        }
        return null;
    }

    /** Closes the screens and drops the singletons that hold this test's context. */
    void tearDown() throws Exception {
        if (!crashes.isEmpty()) {
            throw new AssertionError("a thread of the app crashed", crashes.get(0));
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        for (ServiceController<CaptureScreenService> service : services) {
            service.destroy();
        }
        Field field = FloatBallHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        Object helper = field.get(null);
        if (helper != null) {
            EventBus.getDefault().unregister(helper);
            field.set(null, null);
        }
    }
}

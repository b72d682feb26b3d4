package com.miremex.pmlzgj.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.protocol.AgreementDialog;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;
import com.miremex.pmlzgj.view.fragment.SecondFragment;
import com.miremex.pmlzgj.view.fragment.SelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The start: agreement, device registration, config, the ad step and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the cross-thread answers of the backend have come in. */
    private Intent waitForStartedActivity(LaunchActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    /** Opens the backend's ad switch, so the start takes the ad path. */
    private void openAdSwitch() throws Exception {
        int id = app.getResources().getIdentifier("geetol_config", "raw", app.getPackageName());
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                app.getResources().openRawResource(id), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement swt : config.getAsJsonArray("swt")) {
            if ("M0700562".equals(swt.getAsJsonObject().get("code").getAsString())) {
                swt.getAsJsonObject().addProperty("val1", 1);
            }
        }
        JsonObject state = new JsonObject();
        state.add("config", config);
        File file = new File(app.getFilesDir(), "geetol_backend/state.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main_fragment_container && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    @Test
    public void firstStartAcceptsAgreementRegistersAndOpensMainWithoutAnAd() throws Exception {
        openAdSwitch();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog);
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.sa_agree).performClick();
        Intent next = waitForStartedActivity(launch);

        assertNotNull("Main opens once the device is registered and the config fetched", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jump", next.getStringExtra("type"));
        assertTrue(SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false));
        assertFalse(SpUtils.getInstance().getBoolean("geetol_first_register", true));
        assertNotNull(DataSaveUtils.getInstance().getUpdate());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeNewFragment);
        main.findViewById(R.id.rb_main_bottom_tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SecondFragment);
        main.findViewById(R.id.rb_main_bottom_tab_self).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SelfFragment);
        main.findViewById(R.id.rb_main_bottom_tab_item2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeNewFragment);

        // Turned while on the 我的 tab: the screen comes back with one of each tab, one of them shown.
        main.findViewById(R.id.rb_main_bottom_tab_self).performClick();
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0, shownCount = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() != R.id.fl_main_fragment_container) continue;
            tabs++;
            if (!fragment.isHidden()) shownCount++;
        }
        assertEquals(3, tabs);
        assertEquals(1, shownCount);
    }

    @Test
    public void withoutNetworkOrSavedConfigTheRestartDialogClosesTheApp() {
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertNotNull(restart);
        assertTrue(restart.isShowing());

        restart.findViewById(R.id.dialog_bt_ok).performClick();
        assertTrue(launch.isFinishing());
        assertTrue(shadowOf(launch).getNextStartedActivity() == null);
    }
}

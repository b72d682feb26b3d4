package com.miremex.pmlzgj.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * The record settings screen: quality (higher ones only for VIP), sound, and the cache size shown
 * and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordSettingTest {

    private static RecordSettingActivity open() {
        return Robolectric.buildActivity(RecordSettingActivity.class).setup().get();
    }

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        File cache = new File(Environment.getExternalStorageDirectory() + "/.TestScratch/");
        File inner = new File(cache, "part");
        assertTrue(inner.mkdirs());
        Files.write(new File(cache, "a.tmp").toPath(), new byte[1024]);
        Files.write(new File(inner, "b.tmp").toPath(), new byte[2048]);

        RecordSettingActivity activity = open();
        TextView cacheSize = activity.findViewById(R.id.cacheSize);
        assertEquals("3.00KB", cacheSize.getText().toString());

        cacheSize.performClick();
        assertEquals("共清除3.00KB垃圾！", TestBackend.toast());
        assertEquals("0M", cacheSize.getText().toString());
        assertTrue(cache.isDirectory());
        assertArrayEquals(new String[]{"part"}, cache.list());
        assertEquals(0, inner.list().length);
    }

    @Test
    public void soundSwitchSavedForTheRecorder() {
        RecordSettingActivity activity = open();
        Switch audio = activity.findViewById(R.id.open_audio);
        assertFalse(audio.isChecked());
        audio.performClick();
        assertTrue(MMKVUtil.getBoolean("openAudio"));
        assertTrue(((Switch) open().findViewById(R.id.open_audio)).isChecked());
        audio.performClick();
        assertFalse(MMKVUtil.getBoolean("openAudio"));
    }

    @Test
    public void qualityDialogSavesStandardAndSendsHigherToVipPage() {
        RecordSettingActivity activity = open();
        TextView label = activity.findViewById(R.id.pic_quality_text);
        assertEquals("标清", label.getText().toString());

        activity.findViewById(R.id.pic_quality_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the dialog sends nobody to the VIP page.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(((RadioButton) dialog.findViewById(R.id.image_rb1)).isChecked());

        dialog.findViewById(R.id.image_rb2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("开通VIP解锁更多特权！", TestBackend.toast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, MMKVUtil.getInt("pictureQuality", -1));
        assertEquals("标清", label.getText().toString());
        assertFalse(dialog.isShowing());
    }
}

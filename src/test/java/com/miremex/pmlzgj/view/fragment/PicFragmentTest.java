package com.miremex.pmlzgj.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.view.activity.ImagesVIewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The picture tab's screen. Nothing in the app shows it (MainActivity makes it but never switches
 * to it), so it is hosted the plain way a fragment is hosted.
 */
@RunWith(RobolectricTestRunner.class)
public class PicFragmentTest {

    private FragmentActivity host;
    private PicFragment fragment;

    @Before
    public void emptyScreenshotFolder() {
        // The folder's path is fixed once per process, so earlier tests' files may be there.
        File[] files = new File(RecordConstants.SAVE_PATH_PIC).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File screenshot(String name, long modified) throws Exception {
        File dir = new File(RecordConstants.SAVE_PATH_PIC);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    private RecyclerView show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = PicFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = host.findViewById(R.id.screenshotRV);
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        return list;
    }

    @Test
    public void screenshotsListedNewestFirstAndOpenedInViewer() throws Exception {
        File older = screenshot("older.png", 1_000_000L);
        File newer = screenshot("newer.png", 2_000_000L);
        RecyclerView list = show();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(newer, fragment.picFiles.get(0));
        assertEquals(older, fragment.picFiles.get(1));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_parent).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImagesVIewActivity.class.getName(), intent.getComponent().getClassName());

        ImagesVIewActivity viewer = Robolectric.buildActivity(ImagesVIewActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_image_page)).getText().toString());
        viewer.findViewById(R.id.iv_exit).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void noScreenshotsShowsEmptyView() {
        RecyclerView list = show();
        assertTrue(fragment.picFiles.isEmpty());
        // The adapter's only row is its empty view.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteConfirmedRemovesFileAndRow() throws Exception {
        File first = screenshot("first.png", 2_000_000L);
        File second = screenshot("second.png", 1_000_000L);
        RecyclerView list = show();

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(second, fragment.picFiles.get(0));
    }

    @Test
    public void screenshotTakenWhileHiddenShownWhenShownAgain() throws Exception {
        RecyclerView list = show();
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        screenshot("later.png", 3_000_000L);
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals(1, fragment.picFiles.size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void viewerWithoutImagesClosesWithError() {
        ImagesVIewActivity viewer = Robolectric.buildActivity(ImagesVIewActivity.class,
                new Intent().putExtra(ImagesVIewActivity.DATA_IS_BEAN, true)).setup().get();
        assertTrue(viewer.isFinishing());
        assertEquals("参数错误", TestBackend.toast());
    }
}

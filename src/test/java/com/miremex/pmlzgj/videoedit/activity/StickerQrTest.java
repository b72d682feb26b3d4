package com.miremex.pmlzgj.videoedit.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lansosdk.videoedit.widget.BaseImageView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.constant.RecordConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stickers and watermarks from the backend stand-in, and QR codes, each placed over the video on
 * the editing screen that opened them.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerQrTest {
    private VideoEditActivity mEditor;

    @Before
    public void setUp() throws Exception {
        TestVideos.clean();
        // the app was started before (agreement given): the launch registers the device and
        // fetches the storage settings that the sticker images are addressed on
        com.gtdev5.geetolsdk.mylibrary.util.SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        Robolectric.buildActivity(com.miremex.pmlzgj.view.activity.LaunchActivity.class).setup();
        waitFor(() -> com.gtdev5.geetolsdk.mylibrary.util.Utils.getAliOssParam() != null);
        assertNotNull(com.gtdev5.geetolsdk.mylibrary.util.Utils.getAliOssParam());
        String video = TestVideos.make(new File(RecordConstants.TEMP_SAVE_PATH), "work.mp4", 2, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class);
        intent.putExtra("VideoFilePath", video);
        mEditor = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // a sticker's image comes from the storage on the loopback and is stored with Room first
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the screen that the editor's bottom button starts. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openTool(int bottomId) throws Exception {
        mEditor.findViewById(bottomId).performClick();
        Intent next = shadowOf(mEditor).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    private int placed() {
        FrameLayout layer = mEditor.findViewById(R.id.fl_content_root);
        int n = 0;
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof BaseImageView) n++;
        }
        return n;
    }

    private static RecyclerView loadedGrid(Activity a, int count) throws Exception {
        RecyclerView grid = a.findViewById(R.id.sticker_recycler);
        waitFor(() -> grid.getAdapter().getItemCount() == count);
        assertEquals(count, grid.getAdapter().getItemCount());
        return grid;
    }

    private static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types into the app's one-line input dialog (dialog_create_code) and confirms. */
    private static void typeInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText(text);
        d.findViewById(R.id.tv_create).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stickerFromBackendPlacedOverTheVideo() throws Exception {
        AddStickerActivity s = openTool(R.id.bottom_4);
        RecyclerView grid = loadedGrid(s, 6);
        assertEquals(2, ((RecyclerView) s.findViewById(R.id.title_recycler)).getAdapter().getItemCount());
        clickItem(grid, 0);
        waitFor(() -> placed() == 1);
        assertEquals(1, placed());
        assertTrue(s.isFinishing());
    }

    @Test
    public void vipStickerRefusedWithoutVip() throws Exception {
        AddStickerActivity s = openTool(R.id.bottom_4);
        clickItem(loadedGrid(s, 6), 4); // after the four free ones
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertNotNull(vip.findViewById(R.id.iv_closeBtn));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, placed());
        assertFalse(s.isFinishing());
    }

    @Test
    public void watermarkTextEditedThenPlaced() throws Exception {
        AddStickerActivity s = openTool(R.id.bottom_6);
        clickItem(loadedGrid(s, 3), 0);
        Intent edit = shadowOf(s).getNextStartedActivity();
        assertEquals(WaterEditActivity.class.getName(), edit.getComponent().getClassName());
        WaterEditActivity w = Robolectric.buildActivity(WaterEditActivity.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        w.findViewById(R.id.tv_text).performClick();
        typeInDialog("我的水印");
        assertTrue(hasText(w.findViewById(R.id.rl_marker), "我的水印"));
        w.findViewById(R.id.rl_right_btn).performClick();
        waitFor(() -> placed() == 1);
        assertEquals(1, placed());
        assertTrue(w.isFinishing());
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void qrCodeMadeFromTextSavedAndPlaced() throws Exception {
        AddQRCodeActivity q = openTool(R.id.bottom_7);
        q.findViewById(R.id.tv_create_code).performClick();
        typeInDialog("https://example.com/a");
        assertEquals("二维码已生成", TestVideos.toast());
        Bitmap code = ((BitmapDrawable) ((ImageView) q.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertEquals("https://example.com/a", decode(code));

        q.findViewById(R.id.tv_save_code).performClick();
        waitFor(() -> "保存成功".equals(TestVideos.toast()));
        assertEquals("保存成功", TestVideos.toast());
        File[] pics = new File(RecordConstants.SAVE_PATH_PIC).listFiles();
        assertTrue(pics != null && pics.length == 1 && pics[0].length() > 0);

        q.findViewById(R.id.rl_right_btn).performClick();
        waitFor(() -> placed() == 1);
        assertEquals(1, placed());
    }

    @Test
    public void qrCodeFromEmptyTextRefused() throws Exception {
        AddQRCodeActivity q = openTool(R.id.bottom_7);
        q.findViewById(R.id.tv_create_code).performClick();
        typeInDialog("");
        assertEquals("二维码生成失败", TestVideos.toast());
        q.findViewById(R.id.rl_right_btn).performClick();
        assertEquals("请先生成二维码", TestVideos.toast());
        q.findViewById(R.id.tv_save_code).performClick();
        assertEquals("请先生成二维码", TestVideos.toast());
        assertFalse(q.isFinishing());
    }

    @Test
    public void qrCodeScannedFromAPicture() throws Exception {
        File png = new File(RecordConstants.ROOT_PATH, "code.png");
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("扫描内容 123", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240,
                        java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        javax.imageio.ImageIO.write(img, "png", png);

        AddQRCodeActivity q = openTool(R.id.bottom_7);
        q.findViewById(R.id.tv_import_code).performClick();
        Intent scanIntent = shadowOf(q).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        CustomScanActivity scan = Robolectric.buildActivity(CustomScanActivity.class, scanIntent).setup().get();
        scan.findViewById(R.id.iv_album).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(scan::isFinishing);
        assertTrue(scan.isFinishing());
        assertEquals("二维码已生成", TestVideos.toast());
        Bitmap code = ((BitmapDrawable) ((ImageView) q.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertEquals("扫描内容 123", decode(code));
    }
}

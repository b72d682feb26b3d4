package com.miremex.pmlzgj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.miremex.pmlzgj.record.media.MediaScannerConnectionUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmap helpers: views to bitmaps, PNG bytes, QR codes, scaling and saving.
 */
public class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Draws the view at its laid-out size into a new bitmap. A view that has no size yet (a hidden
     * template) is measured and laid out at its wanted size first; a view still without size gives
     * null.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The bitmap as PNG bytes, so transparency is kept (stickers are stored this way).
     */
    public static byte[] bmpToByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A QR code of the text, width x height pixels, fgColor modules on bgColor; null when the text
     * cannot be encoded.
     */
    public static Bitmap generateBitmap(String content, int width, int height, int bgColor, int fgColor) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? fgColor : bgColor;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            MyLogUtils.e("generateBitmap() error", e);
            return null;
        }
    }

    /**
     * Writes the bitmap as "prefix_time.png" into dir (made when missing) and, when
     * notifyGallery is set, has the media scanner index it.
     */
    public static void saveBitmapToDir(Context context, String dir, String prefix, Bitmap bitmap,
                                       boolean notifyGallery, SaveBitmapCallBack callBack) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            if (callBack != null) {
                callBack.onCreateDirFailed();
            }
            return;
        }
        File file = new File(folder, prefix + "_" + MyTimeUtils.formatNow() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            if (callBack != null) {
                callBack.onIOFailed(e);
            }
            return;
        }
        if (notifyGallery) {
            MediaScannerConnectionUtils.refresh(context, file.getAbsolutePath());
        }
        if (callBack != null) {
            callBack.onSuccess(file);
        }
    }

    /**
     * The bitmap scaled to newWidth x newHeight pixels.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / bitmap.getWidth(), newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

/*
 * Stand-in for com.zhihu.matisse.Matisse (not served here): instead of its own gallery, the chain
 * from(activity).choose(types)...forResult(code) starts Android's own picker (or the camera, with
 * capture(true)) for a result, and obtainResult reads the picked Uris from that result.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    // Where obtainResult keeps a photo that the camera returned as a bitmap.
    private static Context sAppContext;
    private static int sMaxSelectable = Integer.MAX_VALUE;

    private final WeakReference<Activity> mActivity;

    private Matisse(Activity activity) {
        mActivity = new WeakReference<>(activity);
        sAppContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    static void setMaxSelectable(int maxSelectable) {
        sMaxSelectable = maxSelectable;
    }

    /**
     * The Uris picked in the result of forResult: the picker's data or clip data (at most
     * maxSelectable of them), or the camera's photo kept in a file.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < sMaxSelectable; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        } else {
            Uri photo = saveCameraBitmap(data.getExtras());
            if (photo != null) {
                uris.add(photo);
            }
        }
        return uris;
    }

    // The camera called without an output file answers with the photo as the "data" bitmap.
    private static Uri saveCameraBitmap(Bundle extras) {
        Object bitmap = extras == null ? null : extras.get("data");
        if (!(bitmap instanceof Bitmap) || sAppContext == null) {
            return null;
        }
        File dir = new File(sAppContext.getCacheDir(), "matisse");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}

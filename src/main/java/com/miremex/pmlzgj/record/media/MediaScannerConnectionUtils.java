package com.miremex.pmlzgj.record.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.miremex.pmlzgj.utils.log.MyLogUtils;

/**
 * Asks the media scanner to index a new or changed file, so galleries see it.
 */
public class MediaScannerConnectionUtils {
    private MediaScannerConnectionUtils() {
    }

    public static void refresh(Context context, String path) {
        if (context == null || path == null || path.isEmpty()) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                (scannedPath, uri) -> MyLogUtils.d("refresh() scanned " + scannedPath + " -> " + uri));
    }
}

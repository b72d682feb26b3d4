/*
 * Stand-in for the LanSo video SDK (com.lansosdk.videoeditor, not served here): a small
 * replacement that runs Debian's ffmpeg. initSDK only records where the engine writes its
 * temporary files.
 */
package com.lansosdk.videoeditor;

import android.content.Context;

import java.io.File;

public class LanSoEditor {

    private static volatile File sTempDir;

    /**
     * tempDir names the folder for the engine's temporary files; with null they go to the
     * context's cache folder.
     */
    public static void initSDK(Context context, String tempDir) {
        sTempDir = tempDir != null ? new File(tempDir) : context.getCacheDir();
    }

    /** The folder for temporary files; the JVM's temp folder when initSDK was not called. */
    static File getTempDir() {
        File dir = sTempDir != null ? sTempDir : new File(System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        return dir;
    }
}

/*
 * Stand-in for the LanSo video SDK's file helper (com.lansosdk.videoeditor, not served here),
 * part of the replacement that runs Debian's ffmpeg.
 */
package com.lansosdk.videoeditor;

import java.io.File;
import java.io.IOException;

public class LanSongFileUtil {

    /** Deletes the file if it exists; a null path does nothing. */
    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /** A new empty file in the engine's temp folder, e.g. ".mp4"; null when it cannot be made. */
    static String newTempFile(String suffix) {
        try {
            return File.createTempFile("lanso_", suffix, LanSoEditor.getTempDir()).getAbsolutePath();
        } catch (IOException e) {
            VideoEditor.log("cannot create a temp file: " + e);
            return null;
        }
    }
}

/*
 * Stand-in for the LanSo video SDK's media probe (com.lansosdk.videoeditor, not served here),
 * part of the replacement that runs Debian's ffmpeg: the facts are read with ffprobe.
 */
package com.lansosdk.videoeditor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MediaInfo {

    private final String filePath;
    /** The first video stream's length in seconds (the file's length when the stream has none). */
    public float vDuration;
    public int vWidth;
    public int vHeight;
    /** Display rotation in degrees, from the stream's rotation side data or rotate tag. */
    private int vRotateAngle;

    public MediaInfo(String path) {
        filePath = path;
    }

    /** Probes the file; false when it has no playable video stream. */
    public boolean prepare() {
        if (filePath == null) {
            return false;
        }
        float formatDuration = 0;
        int rc;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height,duration:stream_tags=rotate"
                    + ":stream_side_data=rotation:format=duration",
                    "-of", "flat", filePath).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (eq < 0) {
                        continue;
                    }
                    String key = line.substring(0, eq);
                    String value = line.substring(eq + 1).replace("\"", "");
                    try {
                        if (key.equals("streams.stream.0.width")) {
                            vWidth = Integer.parseInt(value);
                        } else if (key.equals("streams.stream.0.height")) {
                            vHeight = Integer.parseInt(value);
                        } else if (key.equals("streams.stream.0.duration")) {
                            vDuration = Float.parseFloat(value);
                        } else if (key.endsWith(".rotation") || key.endsWith(".tags.rotate")) {
                            vRotateAngle = (int) Float.parseFloat(value);
                        } else if (key.equals("format.duration")) {
                            formatDuration = Float.parseFloat(value);
                        }
                    } catch (NumberFormatException e) {
                        // "N/A": the fact is unknown and stays 0.
                    }
                }
            }
            rc = process.waitFor();
        } catch (IOException e) {
            VideoEditor.log("cannot run ffprobe: " + e);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        if (vDuration <= 0) {
            vDuration = formatDuration;
        }
        return rc == 0 && vWidth > 0 && vHeight > 0;
    }

    /** True when the video shows taller than wide, rotation taken into account. */
    public boolean isPortVideo() {
        boolean turned = Math.abs(vRotateAngle) % 180 == 90;
        return turned ? vWidth > vHeight : vHeight > vWidth;
    }
}

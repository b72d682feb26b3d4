/*
 * Stand-in for the LanSo video SDK's audio editor (com.lansosdk.videoeditor, not served here),
 * part of the replacement that runs Debian's ffmpeg.
 */
package com.lansosdk.videoeditor;

public class AudioEditor {

    public AudioEditor() {
    }

    /**
     * Puts the music under the video, copying the video stream, for the video's length. With mix
     * the video's own sound at videoVolume is mixed with the music at audioVolume, looped; without
     * it the music at audioVolume replaces any sound. Returns 0 on success, else ffmpeg's code, or
     * -1 when the video cannot be read.
     */
    public int executeVideoMergeAudio2(boolean mix, String video, String audio, float videoVolume,
                                       float audioVolume, String out) {
        MediaInfo info = new MediaInfo(video);
        if (!info.prepare()) {
            VideoEditor.log("no playable video in " + video);
            return -1;
        }
        String length = String.valueOf(info.vDuration);
        String[] args;
        if (mix) {
            args = new String[]{"-i", video, "-stream_loop", "-1", "-i", audio,
                    "-filter_complex", "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + audioVolume
                    + "[a1];[a0][a1]amix=inputs=2:duration=longest:normalize=0[m]",
                    "-map", "0:v", "-map", "[m]", "-c:v", "copy", "-c:a", "aac",
                    "-t", length, "-y", out};
        } else {
            args = new String[]{"-i", video, "-i", audio, "-map", "0:v", "-map", "1:a",
                    "-af", "volume=" + audioVolume, "-c:v", "copy", "-c:a", "aac",
                    "-t", length, "-y", out};
        }
        return new VideoEditor().dailiExecute(args);
    }
}

/*
 * Callbacks reporting when trimming starts, when it finishes with a result string, and when it is
 * cancelled.
 */
package com.miremex.pmlzgj.videoedit.listener;

public interface VideoTrimListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}

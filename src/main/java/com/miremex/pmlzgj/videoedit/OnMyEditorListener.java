/*
 * Callbacks that report an edit's success, failure or progress.
 */
package com.miremex.pmlzgj.videoedit;

public interface OnMyEditorListener {
    void onSuccess();
    void onFailure();
    void onProgress(float progress);
}

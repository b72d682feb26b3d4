package com.miremex.pmlzgj.utils;

import java.io.File;
import java.io.IOException;

/**
 * Outcome of BitmapUtils.saveBitmapToDir.
 */
public interface SaveBitmapCallBack {
    void onSuccess(File file);

    void onIOFailed(IOException e);

    void onCreateDirFailed();
}

package com.miremex.pmlzgj.record.constant;

import android.content.Intent;

/**
 * Recording state shared across screens.
 */
public class RecordVariables {
    /**
     * The result Intent of the last screen-capture consent; null means the user has to be asked
     * again.
     */
    public static Intent captureData;

    private RecordVariables() {
    }
}

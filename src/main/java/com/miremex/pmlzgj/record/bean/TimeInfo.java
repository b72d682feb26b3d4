/*
 * Holds a file together with a long time value, both fixed by the constructor and exposed only
 * through getters.
 */
package com.miremex.pmlzgj.record.bean;

import java.io.File;

public class TimeInfo {

    private File file;

    public File getFile() {
        return file;
    }

    private long time;

    public TimeInfo(long time, File file) {
        this.file = file;
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}

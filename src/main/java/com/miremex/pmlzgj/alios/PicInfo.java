package com.miremex.pmlzgj.alios;

import java.io.Serializable;

/**
 * One picture to upload: the object name it gets in the bucket and the local file's path.
 */
public class PicInfo implements Serializable {
    private final String name;
    private final String path;

    public PicInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}

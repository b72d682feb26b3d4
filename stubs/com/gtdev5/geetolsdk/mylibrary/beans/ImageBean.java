/*
 * Stand-in for the geetol SDK's image bean (com.gtdev5.geetolsdk, not served by any registry): one
 * image address of a feedback or a reply.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

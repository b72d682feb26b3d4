/*
 * Stand-in for the geetol SDK's ad bean (com.gtdev5.geetolsdk, not served by any registry): an
 * entry of the config's ads list, placed by its position code.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class Ads implements Serializable {
    private String pos;
    private String title;
    private String img;

    public String getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }
}

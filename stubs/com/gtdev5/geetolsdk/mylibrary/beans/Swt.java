/*
 * Stand-in for the geetol SDK's switch bean (com.gtdev5.geetolsdk, not served by any registry): a
 * remote switch, on when val1 is 1, with an optional text value val2.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class Swt implements Serializable {
    private String code;
    private String name;
    private int val1;
    private String val2;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getVal1() {
        return val1;
    }

    public String getVal2() {
        return val2;
    }
}

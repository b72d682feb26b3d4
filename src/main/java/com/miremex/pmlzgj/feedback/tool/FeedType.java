/*
 * Holds one feedback category's label and its selected flag; FeedTypeAdapter reads both to style a
 * chip, and callers change the selection through setChecked and then re-bind.
 */
package com.miremex.pmlzgj.feedback.tool;

import java.io.Serializable;

public class FeedType implements Serializable {
    private String type;//标题
    private boolean checked;//是否选中


    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FeedType(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds the text and selection state of one option in a selection dialog.
 */
package com.miremex.pmlzgj.bean;

import java.io.Serializable;

public class SelectDialogItemBean implements Serializable {
    private String content = "";
    /**
     * Boxed and unset, so getSelect returns null until setSelect runs.
     */
    private Boolean isSelect;

    public void setContent(String content) {
        this.content = content;
    }


    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getContent() {
        return content;
    }
}

/*
 * The callbacks a dialog invokes for its cancel and confirm buttons.
 */
package com.miremex.pmlzgj.view.custom;

public interface IBtnClickListenerRecall {
    void cancelBtnClickListener();
    void okBtnClickListener();
}

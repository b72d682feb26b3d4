/*
 * Callback interface with four no-argument actions that a sticker can trigger.
 */
package com.miremex.pmlzgj.videoedit.listener;

public interface OnStickerClickListener {

    void onEditor();

    void onTop();

    void onDelete();

    void onUsing();

}

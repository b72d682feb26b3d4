package com.miremex.pmlzgj.videoedit.room;

import android.content.Context;

/**
 * 提供贴纸数据源。
 */
public class Injection {
    private Injection() {
    }

    public static StickerDataSource provideStickerDataSource(Context context) {
        StickerDatabase database = StickerDatabase.getInstance(context);
        return new StickerDataSource(database.stickerDao());
    }
}

package com.miremex.pmlzgj.videoedit.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miremex.pmlzgj.videoedit.bean.Sticker;

/**
 * 保存贴纸素材的本地数据库（单例）。
 */
@Database(entities = {Sticker.class}, version = 1, exportSchema = false)
public abstract class StickerDatabase extends RoomDatabase {
    private static final String DB_NAME = "sticker.db";
    private static volatile StickerDatabase INSTANCE;

    public abstract StickerDao stickerDao();

    public static StickerDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (StickerDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            StickerDatabase.class, DB_NAME).build();
                }
            }
        }
        return INSTANCE;
    }
}

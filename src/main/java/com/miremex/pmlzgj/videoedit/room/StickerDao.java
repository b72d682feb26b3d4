package com.miremex.pmlzgj.videoedit.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.miremex.pmlzgj.videoedit.bean.Sticker;

import java.util.List;

/**
 * 贴纸表的读写，均为同步调用（调用方放在 io 线程）。
 */
@Dao
public interface StickerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSticker(Sticker sticker);

    @Query("SELECT * FROM sticker WHERE imageUrl = :imgUrl ORDER BY id DESC")
    List<Sticker> getAllStickerByImgUrl(String imgUrl);
}

package com.miremex.pmlzgj.videoedit.room;

import com.miremex.pmlzgj.videoedit.bean.Sticker;

import java.util.List;

/**
 * 贴纸数据的存取入口，包装 StickerDao；方法是同步的，不能在主线程调用。
 */
public class StickerDataSource {
    private final StickerDao mStickerDao;

    public StickerDataSource(StickerDao stickerDao) {
        mStickerDao = stickerDao;
    }

    /**
     * 保存贴纸，新行的 id 写回 sticker。
     */
    public void insertSticker(Sticker sticker) {
        long id = mStickerDao.insertSticker(sticker);
        sticker.setId((int) id);
    }

    /**
     * 缩略图地址相同的已存贴纸，最新的在前。
     */
    public List<Sticker> getAllStickerByImgUrl(String imgUrl) {
        return mStickerDao.getAllStickerByImgUrl(imgUrl);
    }
}

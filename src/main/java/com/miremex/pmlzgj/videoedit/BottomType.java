package com.miremex.pmlzgj.videoedit;

/**
 * One constant per editing tool; the trailing comments name each one.
 */
public enum  BottomType {
    LABEL, //拼音标签
    IMAGE_STICKER, //贴图
    TEXT, //文字
    PAINT, //涂刷
    FILTER, //滤镜
    WATER_MARKER, //水印
    BACK_RUN, //背景流动
    QR_CODE, //二维码
    FRAME, //边框
    SPEED, //变速
    CROP, //剪裁
    MUSIC,//音乐
    MIRROR, //镜像
}

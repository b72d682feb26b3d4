package com.lansosdk.videoedit.filter;

/**
 * 编辑页可选的滤镜（VideoEditConstants.types 按位置列出）。
 */
public enum MagicFilterType {
    /** 原图 */
    NONE,
    /** 暖色 */
    WARM,
    /** 冷色 */
    COOL,
    /** 哈德森：偏蓝、高对比、四角压暗 */
    HUDSON,
    /** 1977：偏粉、褪色 */
    N1977
}

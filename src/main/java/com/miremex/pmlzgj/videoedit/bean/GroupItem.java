package com.miremex.pmlzgj.videoedit.bean;

/**
 * 素材分组中的一项：缩略图与原图在存储桶中的路径，水印模板另带 Base64 的 config。
 */
public class GroupItem {
    private String id;
    private String name;
    private String thumbnail_url;
    private String original_url;
    private String config;

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public String getConfig() {
        return config;
    }
}

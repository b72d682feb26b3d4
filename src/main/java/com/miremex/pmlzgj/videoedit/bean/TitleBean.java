package com.miremex.pmlzgj.videoedit.bean;

/**
 * 素材分组的标签页：name 是显示的标题，value 是该组的 id（用来取组内素材）。
 */
public class TitleBean {
    private String name;
    private String value;

    public TitleBean() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

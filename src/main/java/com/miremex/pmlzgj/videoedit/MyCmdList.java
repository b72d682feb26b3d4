package com.miremex.pmlzgj.videoedit;

import java.util.ArrayList;

/**
 * ffmpeg 命令参数列表：每次 append 加一个参数，返回自身以便连写。
 */
public class MyCmdList extends ArrayList<String> {

    public MyCmdList append(String s) {
        add(s);
        return this;
    }

    public MyCmdList append(float f) {
        add(String.valueOf(f));
        return this;
    }
}

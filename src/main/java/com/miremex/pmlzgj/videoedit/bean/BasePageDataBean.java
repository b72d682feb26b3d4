package com.miremex.pmlzgj.videoedit.bean;

/**
 * 分页接口的返回：issucc 表示成功，msg 为提示，items 为本页数据。
 */
public class BasePageDataBean<T> {
    private boolean issucc;
    private String code;
    private String msg;
    private int page;
    private int limit;
    private int count;
    private T items;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public T getItems() {
        return items;
    }
}

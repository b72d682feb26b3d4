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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPage() {
        return page;
    }

    public int getCount() {
        return count;
    }

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }
}

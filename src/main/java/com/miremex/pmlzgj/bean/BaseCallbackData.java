/*
 * Carries a callback result as serializable state: an api string, an interface name, an integer
 * code and a message, stored and returned unchanged by plain accessors.
 */
package com.miremex.pmlzgj.bean;

import java.io.Serializable;

public class BaseCallbackData implements Serializable {
    private String api;
    private String interfaceName;
    /**
     * Primitive, so getCode returns 0 until setCode runs, while the string fields stay null until
     * set.
     */
    private int code;
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public String getInterfaceName(){
        return interfaceName;
    }
    public String getMsg() {
        return msg;
    }
}

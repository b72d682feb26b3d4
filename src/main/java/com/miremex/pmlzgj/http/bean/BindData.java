/*
 * Serializable data holder with three public int fields, integral, number and p, and no behaviour.
 */
package com.miremex.pmlzgj.http.bean;

import java.io.Serializable;

public class BindData implements Serializable {

    private static final long serialVersionUID = -2756177382004662652L;
    public int integral;
    public int number;
    public int p;
}

/*
 * Holds one shared string constant, USER_NAME, for member name data.
 */
package com.miremex.pmlzgj.vip;

public class VipConfig {
    //  ————  会员  ————
    /*姓名*/
    public static final String USER_NAME = "user_name_set";

}

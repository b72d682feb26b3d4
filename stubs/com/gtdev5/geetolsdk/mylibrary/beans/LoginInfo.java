/*
 * Stand-in for the geetol SDK's login info (com.gtdev5.geetolsdk, not served by any registry): the
 * user the backend signed in and the key of that login.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private String user_id;
    private String ukey;
    private String tel;
    private String nickname;
    private String headimg;

    public String getUser_id() {
        return user_id;
    }

    public String getUkey() {
        return ukey;
    }

    public String getTel() {
        return tel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }
}

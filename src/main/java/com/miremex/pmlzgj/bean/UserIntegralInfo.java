/*
 * Holds a user's points, balances, codes and profile data as public fields read and written
 * directly, with no accessors or checks.
 */
package com.miremex.pmlzgj.bean;

import java.io.Serializable;

/**
 * 积分
 */
public class UserIntegralInfo implements Serializable {

    /**
     * 总余额
     */
    public long total;
    /**
     * 可用余额
     */
    public String withdrawable;
    /**
     * Numeric like total, while withdrawable and withdrawn are strings, so these amounts arrive in
     * different types.
     */
    public long integral;
    /**
     * 用户标识码
     */
    public String bind_code;
    /**
     * 用户邀请码
     */
    public String invitation_code;
    /**
     * 提现中金额
     */
    public String withdrawn;

    public String headimg;
    public String nickname;
    public String addr;
    public String birthday;
    public String tel;
    public String wx_openid;
    public String wx_headimg;
    public String wx_nickname;

    private static final long serialVersionUID = 7926893571116842934L;
    public String profession;
    public int sex;
}

/*
 * Extends the Gds goods bean with two UI flags, whether this plan is selected and whether it is
 * recommended, both false until set.
 */
package com.miremex.pmlzgj.vip.bean;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;

/**
 * vip套餐
 */
public class VipSetMealBean extends Gds  {

    private boolean isSelect; //是否选中
    private boolean isRecommend; //是否推荐


    @Override
    public boolean isSelect() {
        return isSelect;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }
}

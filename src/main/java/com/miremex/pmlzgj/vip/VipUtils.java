/*
 * Decides whether the cached VIP membership has expired. It reads the VIP record from
 * DataSaveUtils and marks that record expired in place when its stored day has passed or its time
 * string cannot be used.
 */
package com.miremex.pmlzgj.vip;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.miremex.pmlzgj.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VipUtils {
    private VipUtils() {

    }

    /**
     * 判断是否到期与否
     */
    public static boolean IsVipOutOffTime() {
        // Starts as expired and is replaced only when both the update data and the VIP record are
        // cached.
        boolean offTime = true;
        try {
            if (DataSaveUtils.getInstance().getVip() != null) {
                if (!DataSaveUtils.getInstance().getVip().isIsout()) {
                    // An empty expiry time counts as expired.
                    if (CommonUtils.isEmptyString(DataSaveUtils.getInstance().getVip().getTime())) {
                        DataSaveUtils.getInstance().getVip().setIsout(true);
                    } else {
                        Date curDate = new Date(System.currentTimeMillis());
                        String strtime = DataSaveUtils.getInstance().getVip().getTime();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date dt = format.parse(strtime);
                        // The parsed date is midnight at the start of the stored day, so the
                        // membership is marked expired from the first moment of that day onward.
                        if (dt.before(curDate)) {
                            DataSaveUtils.getInstance().getVip().setIsout(true);
                        }
                    }
                }
            }
        } catch (ParseException e) {
            // An expiry time that cannot be parsed also expires the membership, except the literal
            // "永久", which leaves the flag unchanged.
            if (!DataSaveUtils.getInstance().getVip().getTime().equals("永久")) {
                DataSaveUtils.getInstance().getVip().setIsout(true);
            }
            e.printStackTrace();
        }

        if (DataSaveUtils.getInstance().getUpdate() != null && DataSaveUtils.getInstance().getVip() != null) {
            offTime = DataSaveUtils.getInstance().getVip().isIsout();
        }
        return offTime;


    }
}

/*
 * Supplies fixed ad identifiers and switch codes, and decides whether ads may be shown. The
 * showSplashAd and showInAd methods pass the switch codes to AppUtils.isSwtOpen, so their results
 * depend on that utility. Each random picker builds a fresh array of slot identifiers on every
 * call and indexes it with a new Random, so no state is kept between calls.
 */
package com.miremex.pmlzgj.adset;

import com.miremex.pmlzgj.utils.AppUtils;

import java.util.Random;

public class AdCode {

    public static String getAdAppId() {
        return "YOUR_TOUTIAO_APP_ID";
    }


    // 广告总开关代码
    public static String getAdSwtCode() {
        return "M0700562";
    }

    // 内广告开关代码
    public static String getAdSwtInCode() {
        return "S0700701";
    }

    /**
     * Only the master switch gates the splash ad; the inner switch is ignored here.
     */
    public static boolean showSplashAd() {//开屏显示权限
        return AppUtils.isSwtOpen(getAdSwtCode());
    }

    /**
     * Both switches must be open, and && short-circuits: when the master switch is closed, the
     * inner switch code is never checked.
     */
    public static boolean showInAd() {//原生广告显示权限
        return AppUtils.isSwtOpen(getAdSwtCode()) && AppUtils.isSwtOpen(getAdSwtInCode());
    }

    public static String getSplashId() {

        //开屏广告代码位
        return "947354581";
    }

    public static String getBanner1_600_300() {// 600x300 0

        return "945713378"+ new String();
    }

    public static String getBanner2_600_300() {// 600x300 1

        return "945713375"+ new String();
    }

    public static String getBanner3_600_300() {// 600x300 2

        return "945713373"+ new String();
    }

    public static String getBanner4_600_300() {// 600x300 3

        return "945713368"+ new String();
    }

    public static String getBanner5_600_300() {// 600x300 4

        return "945713314"+ new String();
    }

    public static String getBanner1_600_150() {// 600x150 0

        return "945713444"+ new String();
    }

    public static String getBanner2_600_150() {//600x150 1

        return "945713440"+ new String();
    }

    public static String getBanner3_600_150() {// 600x150 2

        return "945713438"+ new String();
    }

    public static String getBanner4_600_150() {// 600x150 3

        return "945713435"+ new String();
    }
    public static String getBanner5_600_150() {// 600x150 4

        return "945713388"+ new String();
    }
    public static String getBanner6_600_150() {// 600x150 5

        return "945713385"+ new String();
    }


    /**
     * Random.nextInt(5) returns 0 to 4 with equal chance, so each of the five 600x300 getters is
     * picked about one time in five; a draw of 2, for example, returns getBanner3_600_300's value.
     */
    public static String getRandom_600_300(){
       String[] codes=new String[5];
       codes[0]= getBanner1_600_300();
       codes[1]= getBanner2_600_300();
       codes[2]= getBanner3_600_300();
       codes[3]= getBanner4_600_300();
       codes[4]= getBanner5_600_300();

       int code=new Random().nextInt(codes.length);

       return codes[code];
    }

    /**
     * The pool holds fifteen entries: six come from the getter methods and nine are literals
     * filled in directly. The array size must match the highest index written, so adding an
     * identifier means growing the array too. nextInt(15) then picks any index from 0 to 14.
     */
    public static String getRandom_600_150(){
        String[] codes=new String[15];
        codes[0]= getBanner1_600_150();
        codes[1]= getBanner2_600_150();
        codes[2]= getBanner3_600_150();
        codes[3]= getBanner4_600_150();
        codes[4]= getBanner5_600_150();
        codes[5]= getBanner6_600_150();

        codes[6]= "945717054"+ new String();
        codes[7]= "945717050"+ new String();
        codes[8]= "945717048"+ new String();
        codes[9]= "945717045"+ new String();
        codes[10]= "945717035"+ new String();
        codes[11]= "945717032"+ new String();
        codes[12]= "945717028"+ new String();
        codes[13]= "945717024"+ new String();
        codes[14]= "945717019"+ new String();

        int code=new Random().nextInt(codes.length);

        return codes[code];
    }

    /**
     * The eleven identifiers fill indices 0 to 10, matching nextInt(11), so each is equally
     * likely.
     */
    public static String getRandomInteractionAd(){
        String[] codes=new String[11];

        codes[0]= "945738790";
        codes[1]= "945743106";
        codes[2]= "945743104";
        codes[3]= "945743098";
        codes[4]= "945743097";
        codes[5]= "945743096";
        codes[6]= "945743095";
        codes[7]= "945743089";
        codes[8]= "945743088";
        codes[9]= "945743087";
        codes[10]= "945743099";

        int code=new Random().nextInt(codes.length);

        return codes[code]+ new String();
    }

    /**
     * This uses the same pattern as the interaction picker, a uniform draw over eleven video
     * identifiers.
     */
    public static String getVideoId(){
        String[] codes=new String[11];

        codes[0]= "945732844";
        codes[1]= "945735991";
        codes[2]= "945735985";
        codes[3]= "945735982";
        codes[4]= "945735978";
        codes[5]= "945735976";
        codes[6]= "945735973";
        codes[7]= "945735972";
        codes[8]= "945735971";
        codes[9]= "945735969";
        codes[10]= "945735964";

        int code=new Random().nextInt(codes.length);

        return codes[code];
    }


}

package com.miremex.pmlzgj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for file names, durations and dates.
 */
public class MyTimeUtils {
    private MyTimeUtils() {
    }

    /**
     * The current time down to the millisecond with digits and an underscore only, for file
     * names: "20240105_093012345".
     */
    public static String formatNow() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * A duration in milliseconds (a player position) as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String convertDuration(long millis) {
        return formatSeconds(Math.max(millis, 0) / 1000);
    }

    /**
     * A duration in seconds (a media info duration) as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String convertDuration(float seconds) {
        return formatSeconds((long) Math.max(seconds, 0));
    }

    private static String formatSeconds(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Seconds as "时:分:秒", for example 3725 gives "01:02:05".
     */
    public static String convertSecondsToTime(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    /**
     * Rewrites a time string from one pattern to another; a string that does not match the
     * first pattern comes back unchanged.
     */
    public static String formatTimeString(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    public static String longTimeToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}

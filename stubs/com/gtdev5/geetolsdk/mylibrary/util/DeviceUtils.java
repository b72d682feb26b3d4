/*
 * Stand-in for the geetol SDK's device helper (com.gtdev5.geetolsdk, not served by any registry):
 * the device id the app keeps under "geetol_device_id", and a fresh id to create it from.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import java.util.UUID;

public class DeviceUtils {
    public static final String SP_DEVICE_ID = "geetol_device_id";

    public static String getSpDeviceId() {
        return SpUtils.getInstance().getString(SP_DEVICE_ID);
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

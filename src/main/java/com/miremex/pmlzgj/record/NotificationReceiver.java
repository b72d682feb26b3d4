/*
 * Turns four broadcast action strings into event messages with codes 2002 to 2005, posted on the
 * global event bus for other components to handle. Any other action posts nothing.
 */
package com.miremex.pmlzgj.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;

/**
 * 功能描述: 用于接收通知的广播
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a String throws NullPointerException when the intent carries no action.
        switch (intent.getAction()) {
            case "BroadCastActionRecord":
                GlobalEventBus.getBus().post(new EventMessage(2002));
                break;
            case "BroadCastActionScreenshot":
                GlobalEventBus.getBus().post(new EventMessage(2003));
                break;
            case "BroadCastActionGoHome":
                GlobalEventBus.getBus().post(new EventMessage(2004));
                break;
            case "BroadCastActionOpenAnchor":
                GlobalEventBus.getBus().post(new EventMessage(2005));
                break;
        }
    }
}

/*
 * Maps subscriber classes to the EventBus handler methods they declare, so the bus can find each
 * class's event handlers in a prebuilt table. A static block fills the table once, when the class
 * loads, by calling putIndex for each subscriber. Each entry names the handler methods, the event
 * type each one takes, and the main-thread delivery mode. The bus later queries the table through
 * getSubscriberInfo when an object registers.
 */
package com.miremex.pmlzgj;

import com.miremex.pmlzgj.utils.eventbus.EventBusHelper;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.EventTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Can be handed to an EventBus builder as an index. Its only state is the shared static table,
 * which is never changed after class loading.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, with one SubscriberInfo per class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must run before any putIndex call below, because putIndex writes into this map.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets the bus also check superclass subscriber info for this class; every
        // entry here passes it.
        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.videoedit.activity.AddStickerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.videoedit.activity.VideoEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.view.fragment.SelfFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("wxloginSucess", SimpleDateFormat.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.videoedit.activity.OtherFunctionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // One method name is listed five times, each with a different parameter type. The bus
        // tells these handlers apart by event type, so posting a HashSet reaches only the HashSet
        // overload.
        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.floatview.FloatBallHelper.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandler", ArrayList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventMessageHandler", HashMap.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventMessageHandler", TreeSet.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventMessageHandler", HashSet.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventMessageHandler", EventTime.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.view.fragment.SecondFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandler", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.videoedit.activity.AddQRCodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandler", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.view.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandler", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.view.fragment.HomeNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandler", EventMessage.class, ThreadMode.MAIN),
        }));

        // Registers the helper class as a subscriber to events of its own type.
        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.utils.eventbus.EventBusHelper.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", EventBusHelper.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.view.activity.UserInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandler", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.miremex.pmlzgj.videoedit.activity.VideoMusicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class it describes; a second entry for the same class would replace
     * the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Matches only the exact class given, so a subclass of a listed subscriber gets null here. It
     * also returns null for any class not listed.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}

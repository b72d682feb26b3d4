package com.miremex.pmlzgj.utils.eventbus;

import com.miremex.pmlzgj.MyEventBusIndex;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

/**
 * Sets up the default bus with the generated subscriber index, and registers pages safely: every
 * activity and fragment registers, but only those with an @Subscribe method are put on the bus.
 */
public class EventBusHelper {

    private static boolean sInstalled;

    /**
     * Installs the default bus with MyEventBusIndex. EventBus allows this only once per process
     * and only before the default bus is first used, so a later call keeps the bus that exists.
     */
    public static synchronized void init() {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        try {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            MyLogUtils.e("EventBus default instance already exists", e);
        }
    }

    public static void register(Object subscriber) {
        if (subscriber == null || !hasSubscribeMethod(subscriber.getClass())) {
            return;
        }
        EventBus bus = GlobalEventBus.getBus();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        EventBus bus = GlobalEventBus.getBus();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * True when the class or one of its own superclasses declares an @Subscribe method; framework
     * classes are not searched.
     */
    private static boolean hasSubscribeMethod(Class<?> clazz) {
        while (clazz != null) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                return false;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    /**
     * Named in MyEventBusIndex for this class; nothing posts a helper, so it never runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusHelper helper) {
    }
}

package com.miremex.pmlzgj.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus. It is the default bus, so posts through here and through
 * EventBus.getDefault() reach the same subscribers.
 */
public class GlobalEventBus {
    private GlobalEventBus() {
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}

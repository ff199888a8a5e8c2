/*
 * Static shortcuts for registering, unregistering and posting to the injected EventDispatcher. The
 * dispatcher is read when the class loads and read again on each call while it is still null.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventDispatcher;

public final class EventBusFacade {
    private static EventDispatcher eventManager = ServiceLocator.instance.eventManager;

    private static EventDispatcher getEventManager() {
        if (eventManager == null) {
            eventManager = ServiceLocator.instance.eventManager;
        }
        return eventManager;
    }

    public static void register(Object object) {
        getEventManager().register(object);
    }

    public static void unregister(Object object) {
        getEventManager().unregister(object);
    }

    public static void post(Object object) {
        getEventManager().post(object);
    }
}

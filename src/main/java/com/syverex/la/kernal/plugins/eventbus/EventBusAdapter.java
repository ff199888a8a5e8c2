package com.syverex.la.kernal.plugins.eventbus;

import com.syverex.la.kernal.eventbus.EventDispatcher;

import org.greenrobot.eventbus.c;

/**
 * Each dispatch method maps to exactly one eventBus call. This adapter adds no threading of its
 * own.
 */
public class EventBusAdapter implements EventDispatcher {
    private c eventBus;
    public EventBusAdapter(c eventBus){
        this.eventBus = eventBus;
    }
    @Override
    public void onMainThread(Object event) {
        eventBus.a(event);
    }

    @Override
    public void onPostThread(Object event) {
        eventBus.c(event);
    }

    @Override
    public void onAsyncThread(Object event) {
        eventBus.d(event);
    }
}

/*
 * Forwards register, unregister and post unchanged to the supplied greenrobot EventBus, so callers
 * depend only on EventDispatcher. Subscriber lookup and delivery threads follow that bus's own
 * rules.
 */
package com.syverex.la.kernal.plugins.eventbus;

import com.syverex.la.kernal.eventbus.EventDispatcher;

import org.greenrobot.eventbus.EventBus;

public class EventBusAdapter implements EventDispatcher {
    private EventBus eventBus;
    public EventBusAdapter(EventBus eventBus){
        this.eventBus = eventBus;
    }
    @Override
    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    @Override
    public void post(Object event) {
        eventBus.post(event);
    }
}

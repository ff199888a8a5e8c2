package com.syverex.la.kernal.eventbus;

/**
 * Registers and unregisters subscribers, and posts events to them.
 */
public interface EventDispatcher {

    void register(Object subscriber);

    void unregister(Object subscriber);
    void post(Object event);
}

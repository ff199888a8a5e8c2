package com.syverex.la.kernal.eventbus;

/**
 * Has one entry point per ThreadMode value.
 */
public interface EventDispatcher {

    void onMainThread(Object event);

    void onPostThread(Object event);
    void onAsyncThread(Object event);
}

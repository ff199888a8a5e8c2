/*
 * Contract for registering and unregistering AdapterCallback listeners on an adapter.
 */
package com.syverex.la.framework.common.adapter;

/**
 * Adapter's listener
 */
public interface AdapterListener {
    void addListener(AdapterCallback listener);

    void removeListener(AdapterCallback listener);
}

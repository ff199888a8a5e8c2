package com.syverex.la.framework.common.adapter;

/**
 * A listener that AdapterListener registers and removes.
 */
public interface AdapterCallback {
}

/*
 * Contract for a named event carrying an arbitrary data object.
 */
package com.syverex.la.kernal.eventbus;

public interface Envelope {
    Object getData();

    String getName();
}

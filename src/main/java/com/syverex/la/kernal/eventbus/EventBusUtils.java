/*
 * Final class with no members yet, placed in the event bus package.
 */
package com.syverex.la.kernal.eventbus;

public final class EventBusUtils {
}

/*
 * Single method through which event sources publish events.
 */
package com.valvotro.moses2.event

interface EventEmitter {
    fun emit(event: Event)
}

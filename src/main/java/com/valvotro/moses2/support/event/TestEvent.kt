package com.valvotro.moses2.support.event

import com.valvotro.moses2.event.Event

/**
 * The event that TestEventSource sends; it carries no fields.
 */
class TestEvent : Event()

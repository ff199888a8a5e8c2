/*
 * Gates event batches on network state and on a single send in flight, and leaves the actual
 * transfer to subclasses through doReport. attach stores the core and registers a connectivity
 * receiver, and each broadcast recomputes connected and notifies state listeners only when the
 * value changes. dispatch accepts a batch only while connected and not already sending, sets
 * sending, and expects doReport to call clearSending and the callback when the transfer ends.
 * Serializers registered here are keyed by category and read back by subclasses through getParser.
 */
package com.valvotro.moses2.support.reporter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.dispatch.EventSerializer
import com.valvotro.moses2.event.Event
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class AbstractReporter : EventDispatcher {
    private var context: MosesCore? = null
    /**
     * Starts false and changes only through connectivity broadcasts, so every non-empty dispatch
     * fails until a broadcast reports a connected mobile or Wi-Fi network.
     */
    private var connected: Boolean = false
    /**
     * True from the moment dispatch hands a batch to doReport until clearSending runs, which may
     * happen on another thread.
     */
    private var sending: Boolean = false
    private val listeners = CopyOnWriteArrayList<EventDispatcher.StateListener>()
    private val parsers = HashMap<String, EventSerializer>()

    protected fun getContext(): MosesCore? {
        return context
    }

    override fun attach(mosesContext: MosesCore) {
        this.context = mosesContext
        mosesContext.context.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Unregisters the receiver added in attach and drops all state listeners, but leaves connected
     * and sending as they are.
     */
    override fun start() {
        context?.context?.unregisterReceiver(connectivityReceiver)
        listeners.clear()
    }

    override fun isRunning(): Boolean {
        return connected
    }

    override fun isBusy(): Boolean {
        return sending
    }

    @Synchronized
    override fun dispatch(events: List<Event>, listener: EventDispatcher.DispatchCallback) {
        if (events.isEmpty()) {
            listener.onSuccess(events)

        } else if (!connected || sending) {
            listener.onFailure(events)

        } else {
            sending = true
            try {
                doReport(events, listener)
            } catch (e: Exception) {
                Log.e("moses", "Report error:", e)
                clearSending()
                listener.onFailure(events)
            }

        }
    }

    open fun doReport(events: List<Event>, listener: EventDispatcher.DispatchCallback?) {

    }

    protected fun clearSending() {
        sending = false
    }

    /**
     * A category holds one serializer, and registering a second one for it throws, so the first
     * must be removed before it is replaced.
     */
    override fun addSerializer(category: String, parser: EventSerializer) {
        if (parsers[category] != null) {
            throw IllegalArgumentException("Parser for category $category already exists")
        }
        parsers[category] = parser
    }

    /**
     * Removes whatever is stored for the category without comparing it to the parser argument.
     */
    override fun removeSerializer(category: String, parser: EventSerializer) {
        parsers.remove(category)
    }

    protected fun getParser(category: String): EventSerializer? {
        return parsers[category]
    }

    override fun addStateListener(listener: EventDispatcher.StateListener) {
        this.listeners.add(listener)
        // The new listener gets the current state at once instead of waiting for the next change.
        listener.onStateChanged(this, connected)
    }

    override fun removeStateListener(listener: EventDispatcher.StateListener) {
        this.listeners.remove(listener)
    }

    private fun setConnected(value: Boolean) {
        if (connected != value) {
            connected = value
            listeners.forEach { it.onStateChanged(this, value) }
        }
    }

    private val connectivityReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val info = cm?.activeNetworkInfo
            // Only a connected mobile or Wi-Fi network counts as online
            val ok = cm != null &&
                    info != null &&
                    info.isConnected &&
                    (info.type == ConnectivityManager.TYPE_MOBILE ||
                            info.type == ConnectivityManager.TYPE_WIFI)

            setConnected(ok)
        }
    }

}

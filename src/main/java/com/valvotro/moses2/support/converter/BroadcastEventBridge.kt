/*
 * Routes events to this strategy's collector either directly or through an app-internal broadcast.
 * While enabled, a receiver is registered for ACTION_EVENT and send hands events straight to the
 * collector. While disabled, send broadcasts the event as a serializable extra limited to the
 * app's own package, so any bridge with a registered receiver can pass it to its collector. stop
 * unregisters the receiver and closes the bridge, and every later call is then ignored.
 */
package com.valvotro.moses2.support.converter

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventStrategy
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * 基于广播的事件桥接投放策略
 */
class BroadcastEventBridge(val mosesContext: MosesCore) : EventStrategy() {

    companion object {
        const val ACTION_EVENT = "com.valvotro.MOSES_EVENT"
        const val EXTRA_EVENT = "ev"
    }

    private var receiver: EventReceiver? = null
    private var closed = false

    override fun send(event: Event) {
        // closed is never reset, so a stopped bridge drops every event for good.
        if (closed) return

        if (isEnabled()) {
            onReceiveFromBroadcast(event)
        } else {
            val intent = Intent(ACTION_EVENT)
            // The event travels as a Serializable extra, so an Event that does not implement
            // Serializable makes this cast throw.
            intent.putExtra(EXTRA_EVENT, event as Serializable)
            // setPackage keeps the broadcast inside this app's package.
            intent.setPackage(mosesContext.context.packageName)
            mosesContext.context.sendBroadcast(intent)
        }
    }

    override fun stop() {
        if (closed) return

        if (null != receiver) {
            mosesContext.context.unregisterReceiver(receiver)
            receiver = null
        }
        closed = true
    }

    private fun onReceiveFromBroadcast(event: Event) {
        collector?.handle(event)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        if (closed) return

        if (enabled) {
            // This guard stops a repeated enable from registering a second receiver.
            if (null == receiver) {
                receiver = EventReceiver(this)
                // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED keeps other
                // apps from delivering this action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mosesContext.context.registerReceiver(receiver, IntentFilter(ACTION_EVENT), Context.RECEIVER_NOT_EXPORTED)
                } else {
                    mosesContext.context.registerReceiver(receiver, IntentFilter(ACTION_EVENT))
                }
            }
        } else {
            if (null != receiver) {
                mosesContext.context.unregisterReceiver(receiver)
                receiver = null
            }
        }
    }

    private class EventReceiver(broadcastEventBridge: BroadcastEventBridge) : BroadcastReceiver() {
        /**
         * The bridge is held weakly, so a registered receiver does not keep it alive; once it is
         * collected, incoming events are dropped.
         */
        val receiverRef = WeakReference(broadcastEventBridge)

        override fun onReceive(context: Context, intent: Intent) {
            if (ACTION_EVENT == intent.action) {
                try {
                    val eventExtra = intent.getSerializableExtra(EXTRA_EVENT)
                    // Extras that are missing or are not an Event are logged and ignored.
                    if (eventExtra is Event) {
                        receiverRef.get()?.onReceiveFromBroadcast(eventExtra)
                    } else {
                        Log.w(ContentValues.TAG, "Extra in intent is no an event: ${eventExtra?.javaClass}")
                    }
                } catch (ex: Exception) {
                    // Deserialization failures are logged and the event is dropped instead of
                    // being rethrown.
                    Log.e(ContentValues.TAG, "Get event from intent error: ", ex)
                }

            }
        }
    }
}

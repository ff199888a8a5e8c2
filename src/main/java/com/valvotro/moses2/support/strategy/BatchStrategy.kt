/*
 * Adds batch uploading on top of ConfigStrategy: it keeps an EventDispatcher and an EventDao for
 * its category, registers them as plugins with the core, and tracks whether the dispatcher is
 * running. When it is running, subclasses schedule MSG_TICK, and on the handler thread the tick
 * calls upload only if the dispatcher is running and not busy. Dispatch results come back through
 * onSuccess and onFailure, which repost the events as MSG_APPEND or MSG_RESTORE so that
 * appendEvents and restoreEvents also run on the handler looper. attach must come before use, and
 * start unregisters everything again.
 */
package com.valvotro.moses2.support.strategy

import android.os.Message
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.storage.EventDao
import com.valvotro.moses2.support.converter.Backoff

@Suppress("MemberVisibilityCanBePrivate")
abstract class BatchStrategy : ConfigStrategy(),
        EventDispatcher.DispatchCallback,
        EventDispatcher.StateListener,
        MosesCore.DispatcherListener,
        MosesCore.StorageListener,
        MosesCore.Lifecycle {

    protected var isUploading = false
    /**
     * While true, attach and the core's register and unregister callbacks look up the dispatcher
     * by category; any assignment to uploader sets it false, which ends those lookups.
     */
    private var reporterEnabled = true
    private var storageEnabled = true

    var timer: Backoff? = null

    /**
     * Replacing the dispatcher moves the state listener and plugin registration from the old one
     * to the new one, then re-reads the running state so that onUploadingChanged fires if it
     * differs.
     */
    var uploader: EventDispatcher? = null
        set(value) {
            field.let {
                if (it != value) {
                    if (it != null) {
                        it.removeStateListener(this)
                        context?.unregisterPlugin(it)
                    }

                    field = value
                    reporterEnabled = false
                    if (value != null) {
                        value.addStateListener(this)
                        context?.registerPlugin(value)
                    }
                    updateUploadingState()
                }
            }
        }

    var storage: EventDao? = null
        set(value) {
            field.let {
                if (it != value) {
                    if (it != null) {
                        context?.unregisterPlugin(it)
                    }
                    field = value
                    storageEnabled = false
                    if (value != null) {
                        context?.registerPlugin(value)
                    }
                }
            }
        }

    override fun attach(mosesContext: MosesCore) {
        super.attach(mosesContext)

        // A dispatcher or DAO assigned before attach had no context to register with, so it is
        // registered here.
        uploader?.let(mosesContext::registerPlugin)
        storage?.let(mosesContext::registerPlugin)

        // This lookup assigns through the setter, which clears the flag, so later registrations
        // for the category no longer replace it.
        if (reporterEnabled) uploader = mosesContext.getDispatcher(describe())
        if (storageEnabled) storage = mosesContext.getDao(describe())

        mosesContext.addDispatcherListener(this)
        mosesContext.addStorageListener(this)
        mosesContext.addLifecycleListener(this)
    }

    override fun start() {
        super.start()
        uploader = null
        storage = null
        context?.removeDispatcherListener(this)
        context?.removeStorageListener(this)
        context?.removeLifecycleListener(this)
    }

    override fun onStateChanged(reporter: EventDispatcher, run: Boolean) {
        updateUploadingState()
    }

    override fun onSuccess(events: List<Event>) {
        postAppend(events)
    }

    override fun onFailure(events: List<Event>) {
        postRestore(events)
    }

    override fun onRegistered(category: String, storage: EventDao) {
        if (describe() == category && storageEnabled) this.storage = context?.getDao(category)
    }

    override fun onUnregistered(category: String, storage: EventDao) {
        if (describe() == category && storageEnabled) this.storage = context?.getDao(category)
    }

    override fun onDispatcherRegistered(category: String, reporter: EventDispatcher) {
        if (describe() == category && reporterEnabled) uploader = context?.getDispatcher(category)
    }

    override fun onDispatcherUnregistered(category: String, reporter: EventDispatcher) {
        if (describe() == category && reporterEnabled) uploader = context?.getDispatcher(category)
    }

    protected fun scheduleFlush(delay: Long) {
        runOnHandler { h ->
            if (h != null && !h.hasMessages(MSG_TICK)) {
                h.sendMessageDelayed(h.obtainMessage(MSG_TICK), delay)
            }
        }
    }

    protected fun cancelFlush() {
        runOnHandler { h ->
            h?.removeMessages(MSG_TICK)
        }
    }

    private fun postAppend(events: List<Event>) {
        runOnHandler { h ->
            h?.obtainMessage(MSG_APPEND, events)?.sendToTarget()
        }
    }

    private fun postRestore(events: List<Event>) {
        runOnHandler { h ->
            h?.obtainMessage(MSG_RESTORE, events)?.sendToTarget()
        }
    }

    private fun updateUploadingState() {
        // A missing dispatcher counts as not running.
        val running = uploader?.isRunning() ?: false
        if (running != isUploading) {
            isUploading = running
            onUploadingChanged(isUploading)
        }
    }

    protected abstract fun onUploadingChanged(uploading: Boolean)
    @Throws(IllegalAccessException::class)
    protected abstract fun upload(uploader: EventDispatcher)
    protected abstract fun appendEvents(events: List<Event>)
    protected abstract fun restoreEvents(events: List<Event>)

    @Throws(IllegalAccessException::class)
    override fun dispatchMessage(msg: Message) {
        super.dispatchMessage(msg)
        when (msg.what) {
            MSG_TICK -> uploader.let {
                // Ticks that arrive while the dispatcher is stopped or busy are dropped, and
                // nothing here reschedules them.
                if (it != null && it.isRunning() && !it.isBusy()) upload(it)
            }
            MSG_APPEND -> appendEvents(msg.obj as List<Event>)
            MSG_RESTORE -> restoreEvents(msg.obj as List<Event>)
        }
    }

    override fun onDestroy() {

    }

    companion object {
        const val MSG_TICK = 1
        const val MSG_APPEND = 2
        const val MSG_RESTORE = 3
    }
}

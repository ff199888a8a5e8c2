/*
 * Runs a remote request on the looper of the MosesCore, retrying under an optional backoff.
 * start() creates the handler, stop() posts an immediate fetch, and a subclass's fetch() reports
 * back from any thread through postResult or postRequestDone. Those calls become handler messages,
 * so delivery, retry scheduling and the reset in finish all run on that looper. After retry() the
 * handler is null, and posts and scheduling do nothing until start() runs again.
 */
package com.valvotro.moses2.support.config.remote

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.converter.Backoff
import com.valvotro.moses2.support.converter.Task
import okhttp3.OkHttpClient

abstract class BaseRemoteLoader<T>(mosesContext: MosesCore,
                                   private val cachePolicy: Backoff? = null)
    : Task<T> {
    companion object {
        const val MSG_DELAYED_REQUEST = 1

        const val MSG_RESULT = 2

        const val MSG_REQUEST_DONE = 3

        /**
         * One OkHttp client is shared by every loader, so all loaders use one connection pool and
         * dispatcher.
         */
        private val httpClient: OkHttpClient = OkHttpClient.Builder().build()

        fun getSharedHttpClient() = httpClient
    }

    private val mosesContext = mosesContext
    private var handler: LoaderHandler? = null
    private var configManager: RemoteConfigManager? = null
    private var callback: Task.Listener<T>? = null
    /**
     * stop() sets this flag when it posts a request, and finish() or retry() clears it. The guard
     * in stop() reads it, so repeated calls schedule only one request.
     */
    private var stopped = false

    fun getMosesContext() = mosesContext

    fun setConfigManager(mgr: RemoteConfigManager?) {
        this.configManager = mgr
    }

    fun getConfigManager() = configManager

    override val isActive get() = stopped

    override var listener: Task.Listener<T>?
        get() = callback
        set(value) {
            callback = value
        }

    override fun start() {
        // Must run before stop() or the post methods, because until then handler is null and they
        // do nothing.
        handler = LoaderHandler(mosesContext.looper)
    }

    override fun stop() {
        synchronized(this) {
            if (!stopped) {
                // A zero delay posts the fetch at once.
                handler?.scheduleDelayed(0, false)
                stopped = true
            }
        }
    }

    override fun retry() {
        synchronized(this) {
            // Passing null removes every pending message, so a scheduled retry or an undelivered
            // result is discarded.
            handler?.removeCallbacksAndMessages(null)
            handler = null
            stopped = false
        }
    }

    private fun startFetch(force: Boolean) {
        fetch()
    }

    protected open fun deliverResult(result: T) {
        listener?.onSuccess(result)
    }

    protected open fun deliverError() {
        listener?.onFailure()
    }

    private fun finishWithResult(result: T) {
        deliverResult(result)
        finish()
    }

    // With failed set the request is given up at once; otherwise it is retried after the backoff delay.
    private fun finishRequest(failed: Boolean) {
        if (failed) {
            deliverError()
            finish()
        } else {
            cachePolicy?.recordAttempt()
            // Without a backoff the delay is 0, so the failure is delivered at once. If
            // nextDelay() returns 2000, the fetch is posted again two seconds later.
            val delay = cachePolicy?.nextDelay() ?: 0L
            if (delay > 0) {
                synchronized(this) {
                    // After retry() the handler is null, so there is nothing to schedule on and
                    // the error is delivered instead.
                    if (handler != null) {
                        handler?.scheduleDelayed(delay, true)
                    } else {
                        deliverError()
                        finish()
                    }
                }
            } else {
                deliverError()
                finish()
            }
        }
    }

    private fun finish() {
        // Clears the backoff so the next request starts from its first attempt. Clearing stopped
        // lets stop() start a new request.
        cachePolicy?.reset()
        synchronized(this) {
            stopped = false
        }
    }

    protected abstract fun fetch()

    /**
     * Called from the thread that runs the fetch callback. The result is handed to the looper and
     * delivered there by finishWithResult.
     */
    protected fun postResult(result: T) {
        synchronized(this) {
            handler?.sendResult(result)
        }
    }

    protected fun postRequestDone(failed: Boolean) {
        synchronized(this) {
            handler?.sendRequestDone(failed)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inner class LoaderHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // arg1 carries the boolean flags as 1 or 0, as set by scheduleDelayed and
            // sendRequestDone.
            when (msg.what) {
                MSG_DELAYED_REQUEST -> startFetch(msg.arg1 == 1)
                MSG_RESULT -> finishWithResult(msg.obj as T)
                MSG_REQUEST_DONE -> finishRequest(msg.arg1 == 1)
            }
        }

        fun scheduleDelayed(delayMs: Long, force: Boolean) {
            sendMessageDelayed(obtainMessage(MSG_DELAYED_REQUEST, if (force) 1 else 0, 0), delayMs)
        }

        fun sendResult(result: T) {
            obtainMessage(MSG_RESULT, result).sendToTarget()
        }

        fun sendRequestDone(failed: Boolean) {
            obtainMessage(MSG_REQUEST_DONE, if (failed) 1 else 0, 0).sendToTarget()
        }
    }
}

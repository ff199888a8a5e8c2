/*
 * Gives strategies a category string and a private Handler bound to the core's looper, so that
 * work posted from any thread runs one message at a time on that looper. attach stores the core
 * and creates the handler; start drops pending messages and discards the handler, after which
 * sends and cancels made through runOnHandler do nothing. Subclasses post with sendMessageInternal
 * and receive each message in dispatchMessage, overriding it and calling super so that every level
 * in the chain sees each message.
 */
package com.valvotro.moses2.support.strategy

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.strategy.Strategy

abstract class BaseStrategy : Strategy {
    protected var context: MosesCore? = null
        private set
    /**
     * lateinit, so setCategory must run before describe, which otherwise throws.
     */
    private lateinit var category: String
    private var handler: StrategyHandler? = null
    /**
     * Empty array used only as a monitor, so creating, clearing and using the handler never
     * overlap across threads.
     */
    private val lock = ByteArray(0)

    override fun setCategory(category: String) {
        this.category = category
    }

    override fun describe(): String = category

    override fun attach(mosesContext: MosesCore) {
        context = mosesContext
        synchronized(lock) {
            handler = StrategyHandler(mosesContext.looper)
        }
    }

    override fun start() {
        synchronized(lock) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    /**
     * The callback runs while lock is held and gets null before attach or once start has run.
     */
    protected fun runOnHandler(call: (handler: Handler?) -> Unit) {
        synchronized(lock) {
            call(handler)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun sendMessageInternal(what: Int,
                                      arg1: Int? = null,
                                      arg2: Int? = null,
                                      obj: Any? = null) {
        runOnHandler { h ->
            if (arg1 == null && arg2 == null) {
                if (obj != null) {
                    h?.obtainMessage(what, obj)?.sendToTarget()
                } else {
                    h?.obtainMessage(what)?.sendToTarget()
                }
            } else if (obj != null) {
                h?.obtainMessage(what, arg1 ?: 0, arg2 ?: 0, obj)?.sendToTarget()
            } else {
                h?.obtainMessage(what, arg1 ?: 0, arg2 ?: 0)?.sendToTarget()
            }
        }
    }

    @Suppress("unused")
    protected fun cancelMessageInternal(what: Int? = null) {
        runOnHandler { h ->
            if (what != null) {
                h?.removeMessages(what)
            } else {
                h?.removeCallbacksAndMessages(null)
            }
        }
    }

    @Throws(IllegalAccessException::class)
    protected open fun dispatchMessage(msg: Message) {

    }

    private inner class StrategyHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                // Qualified so that the strategy's method is called, not Handler.dispatchMessage
                this@BaseStrategy.dispatchMessage(msg!!)
            } catch (e: Exception) {
                Log.e("moses", "Strategy handles message error: ${e.message}", e)
            }
        }
    }
}

/*
 * Keeps a bounded in-memory queue of events and, while the dispatcher runs, sends them one at a
 * time. A success resets the backoff and schedules the next send; a failure records an attempt and
 * puts the events back at the head of the queue.
 */
package com.valvotro.moses2.support.strategy

import android.os.SystemClock
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.event.Event
import java.util.Deque
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

/**
 * 缓存策略。
 */
class EventCacheStrategy(cacheSize: Int = DEFAULT_CACHE_SIZE) : BatchStrategy() {

    private val queue: Deque<Event> = LinkedList()
    /**
     * Clamped to the range 10 to 100: 5 becomes 10 and 500 becomes 100.
     */
    private val cacheSize: Int = min(max(MIN_CACHE_SIZE, cacheSize), MAX_CACHE_SIZE)

    override fun onUploadingChanged(run: Boolean) {
        if (run) {
            this.scheduleFlush(timer?.nextDelay() ?: 0 - SystemClock.elapsedRealtime())
        } else {
            this.cancelFlush()
            timer?.reset()
        }
    }

    override fun handle(event: Event) {
        // When the queue is full, the oldest events are dropped first; with a size of 30 and 30
        // events queued, one is polled before the new event is added.
        while (queue.size >= this.cacheSize) {
            queue.poll()
        }
        queue.offer(event)
        if (isUploading) {
            this.scheduleFlush(timer?.nextDelay() ?: 0 - SystemClock.elapsedRealtime())
        }
    }

    override fun upload(uploader: EventDispatcher) {
        queue.poll()?.let {
            val events = ArrayList<Event>()
            events.add(it)
            this.uploader?.dispatch(events, this)
        }
    }

    override fun appendEvents(events: List<Event>) {
        //Just reset Backoff, the events are not stored here.
        timer?.reset()
        this.scheduleIfNotEmpty()
    }

    override fun restoreEvents(events: List<Event>) {
        this.timer?.recordAttempt()
        val it = events.iterator()
        // Each event is placed at the head in turn, so [a, b] ends with b ahead of a; restoring
        // stops once the queue is full.
        while (it.hasNext() && queue.size < this.cacheSize) {
            queue.offerFirst(it.next())
        }
        this.scheduleIfNotEmpty()
    }

    override fun onDestroy() {

    }

    private fun scheduleIfNotEmpty() {
        if (queue.size > 0) {
            this.scheduleFlush(timer?.nextDelay() ?: 0 - SystemClock.elapsedRealtime())
        }
    }

    companion object {
        const val MIN_CACHE_SIZE = 10
        const val DEFAULT_CACHE_SIZE = 30
        const val MAX_CACHE_SIZE = 100
    }
}

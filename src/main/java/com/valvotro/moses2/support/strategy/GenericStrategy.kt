package com.valvotro.moses2.support.strategy

import android.os.SystemClock
import android.util.Log
import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.storage.QueryCondition

/**
 * Generic batch strategy with attempt delay.
 * <br/>
 * Moses will report events when total of events reached a certain threshold.
 * <p/>
 * It's similar to [PeriodicStrategy], but failed reports are retried with the delay computed by the report timer.
 * <br/>
 * for example:
 * <pre>
 *   By default, threshold is {@link GenericStrategy#DEFAULT_THRESHOLD }.
 *   By default, if the event stored in storage is less than threshold. It would not trig a report.
 * </pre>
 *  => If failed a report, then use the report timer to compute delay to retry.
 * <br/>
 * <br/>
 *  It works as below
 *  <pre>
 *   || Event1(T1)-----Upload(T2)
 *   ||                   |
 *   ||                Result(T3, retry at T4)
 *   ||                                   |
 *   ||                                Retry(T4)
 *   || ---------- T1 -------- T2 -------- T3 -------- T4 ---------------------------> t
 *  </pre>
 *
 * ## Customized settings:
 * * **reportThreshold** Report will be triggered once total of events reach this.
 * * **reportBatchSize** Number of events to upload in one time.
 *
 * @param threshold int, once total in storage reach this, do report
 * @param batchSize int, number of events in one single upload
 * @param reportOnlyOnNewEvent boolean, only scheduling delay task when new event comes. Otherwise, it will keep
 * scheduling reports till the reporting succeed
 */
open class GenericStrategy(
    threshold: Int = DEFAULT_THRESHOLD, batchSize: Int = DEFAULT_BATCH_SIZE,
    reportOnlyOnNewEvent: Boolean = false
) : BatchStrategy() {

    companion object {
        const val TAG = "moses-strategy-generic"

        /**
         * Default threshold for the batch upload stored events. See setting **reportThreshold**
         */
        const val DEFAULT_THRESHOLD = 10

        /**
         * Default batch size for one upload event batch <br></br>
         */
        const val DEFAULT_BATCH_SIZE = 100

        /**
         * Max batch size could be set. This is protection
         */
        const val MAX_BATCH_SIZE = 1000
    }

    /**
     * Set true in onDestroy so that upload ignores the threshold and drains storage batch after
     * batch; cleared only when a query comes back empty.
     */
    private var flushing: Boolean = false //< Whether it is flushing stored events

    /**
     * Non-positive thresholds fall back to the default, e.g. 0 -> 10 and 25 -> 25.
     */
    private var threshold: Int = clampThreshold(threshold)
    private var batchSize: Int = clampBatchSize(batchSize)

    private var reportOnlyOnNewEvent: Boolean = reportOnlyOnNewEvent

    private fun clampThreshold(value: Int): Int {
        return if (value <= 0) DEFAULT_THRESHOLD else value
    }

    /**
     * Values outside 1..1000 fall back to the default instead of the nearest bound, e.g. 1500 ->
     * 100, not 1000.
     */
    private fun clampBatchSize(value: Int): Int {
        return if (1 <= value && MAX_BATCH_SIZE >= value) value else DEFAULT_BATCH_SIZE
    }

    override fun onSettingsChanged(config: KeyValueStore) {
        // A missing key maps to 0, which clamps to the default, so an absent setting restores the
        // default rather than keeping the previous value.
        threshold = clampThreshold(config.findInt("reportThreshold") ?: 0)
        batchSize = clampBatchSize(config.findInt("reportBatchSize") ?: 0)
    }

    override fun onUploadingChanged(uploading: Boolean) {
        if (uploading) {
            // Uploading enabled, try to schedule a data-reporting.
            scheduleReport(false)
        } else {
            // Uploading disabled, cancel the pending report and reset the timer back.
            cancelFlush()
            // Reset pairs with recordAttempt in restoreEvents, so uploading starts again from a
            // reset timer when it is re-enabled.
            timer?.reset()
        }
    }

    override fun onDestroy() {
        // Set before scheduling so the scheduled upload skips the threshold check; if the
        // dispatcher is busy, its later appendEvents or restoreEvents call continues the flush.
        flushing = true

        // If currently it's uploading, schedule a report to do the flushing job.
        // Otherwise, do nothing.
        if (updateUploadingState()) {
            scheduleReport(false)
        }
    }

    override fun handle(event: Event) {
        Log.d(TAG, "Strategy(generic) handle event $event")

        // Stored before the uploading check, so events are kept while uploading is disabled or the
        // dispatcher is busy.
        storage?.insert(event)

        if (updateUploadingState()) {
            val delay = scheduleReport(false)// If event is coming, try to schedule a data-reporting.
            if (null != delay) {
                Log.d(TAG, "Schedule reporting after $delay ms")
            }
        }
    }

    override fun upload(uploader: EventDispatcher) {
        val eventStorage = storage ?: return
        val dispatcher = this.uploader ?: return

        Log.d(TAG, "Start reporting ...")

        // Checked again because the state may have changed between scheduling and running.
        if (!updateUploadingState()) {
            return
        }

        val totalOfStored = eventStorage.countByTopic(describe())
        Log.d(TAG, "Checking upload condition: total:$totalOfStored, threshold:$threshold, flushing:$flushing")
        // Below the threshold nothing is sent or rescheduled; the next handle call schedules
        // again.
        if (flushing || totalOfStored >= threshold) {
            val events = eventStorage.queryEvents(describe(), QueryCondition(true, batchSize))

            if (events.isNotEmpty()) {
                Log.d(TAG, "Preparing ${events.size} events for upload")

                // The dispatcher reports the result back through
                // this.appendEvents(List) or this.restoreEvents(List).
                dispatcher.dispatch(events, this)
            } else {
                // flushing completed, we are all done here.
                flushing = false
            }
        }
    }

    override fun appendEvents(events: List<Event>) {
        Log.d(TAG, "Reporting ${events.size} events succeed")

        // A success resets the timer so the next schedule uses the standard delay rather than a
        // retry delay.
        timer?.reset()

        // Events are deleted only on success; a failure leaves them stored for the retry.
        storage?.deleteAll(events)

        // initiative next reporting only if uploading, and if flushing or not waiting for new events
        if (updateUploadingState() && (flushing || !reportOnlyOnNewEvent)) {
            val delay = scheduleReport(false) // passed(success) data should start with standard delay

            delay?.let { Log.d(TAG, "Next report after $it ms because ${if (flushing) "flushing" else "reportOnlyOnNewEvent"}") }
        }
    }

    override fun restoreEvents(events: List<Event>) {

        Log.d(TAG, "Reporting ${events.size} events failed")

        // Records the failure so the timer's nextDelay reflects it for the retry below.
        timer?.recordAttempt()

        // initiative next retry only if uploading, and if flushing or not waiting for new events
        if (updateUploadingState() && (flushing || !reportOnlyOnNewEvent)) {
            val delay = scheduleReport(true) // failed data should start with retry delay

            delay?.let { Log.d(TAG, "Retry after $it ms because ${if (flushing) "flushing" else "reportOnlyOnNewEvent"}") }
        }
    }

    /**
     * Check whether another reporting job may be scheduled.
     *
     * @return true if it is uploading and current uploader is not busy. Or else return false.
     */
    private fun updateUploadingState(): Boolean {
        if (isUploading) {
            val dispatcher = uploader
            if (null != dispatcher && !dispatcher.isBusy()) {
                return true
            }
        }
        return false
    }

    /**
     * Schedule a data-reporting task that prepares stored data and uploads it.
     *
     * @return the delay of the scheduled data-reporting task. For a retry without a positive
     * timer delay, nothing is scheduled and *null* is returned.
     */
    private fun scheduleReport(retry: Boolean): Long? {
        val delay: Long

        if (retry) {
            /**
             * Only applicable in the failed reporting.
             */
            val nextDelay = timer?.nextDelay() ?: 0L
            // nextDelay is already counted from now. No timer or a non-positive value schedules
            // nothing, and events wait for the next handle call.
            if (nextDelay > 0) {
                delay = nextDelay
            } else {
                return null
            }
        } else {
            /**
             * Next event arrivals. Trying to do instant reporting.
             */
            val actualDelay = timer?.nextDelay() ?: 0 - SystemClock.elapsedRealtime()
            // schedule with custom delay.
            delay = actualDelay
        }

        scheduleFlush(delay)
        return delay
    }

}

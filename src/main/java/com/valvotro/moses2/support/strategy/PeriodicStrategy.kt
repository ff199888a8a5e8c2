package com.valvotro.moses2.support.strategy

import android.os.SystemClock
import android.util.Log
import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.storage.QueryCondition

/**
 * Periodic batch strategy.
 * time-period-check batch-reporting approach.
 * <br></br>
 * Moses will check storage and trying to report events periodically.
 * <p></p>
 * It's similar to {@link GenericStrategy }, but it does not care about success or failed.
 * <br></br>
 * In other word, the next report is scheduled *interval* ms after the last report, successful or not.
 * <br></br>
 * Moses will dump events to report according to the **reportPeriodicBatchSize**
 * in [.onSettingsChanged].
 * <br></br>
 * It works as below:
 * <pre>
 * || J ----- XX -- [T1] ----- XX ------------ XX --------------- X ---------- [T2] ---- XXX ------------ t
 * || |                                                                                                   |
 * ||  ------------------------ Report(T1+Interval ms)----------------------- Report(T2+Interval ms) ------
 * </pre>
 */
open class PeriodicStrategy(interval: Long = DEFAULT_INTERVAL,
                            batchSize: Int = DEFAULT_BATCH_SIZE) : BatchStrategy() {

    companion object {
        /**
         * Default interval for the periodic events check ms.
         */
        const val DEFAULT_INTERVAL = 3000L // ms
        /**
         * Default batch size for one upload event batch. See [com.valvotro.moses2.storage.QueryCondition]
         */
        const val DEFAULT_BATCH_SIZE = 30 // report events each time

        /**
         * Max batch size could be set. This is protection
         */
        const val MAX_BATCH_SIZE = 1000

    }

    // These fields are also customizable.
    private var interval: Long = clampInterval(interval)
    private var batchSize: Int = clampBatchSize(batchSize)
    /**
     * Starts at 0, so the first delay is interval minus uptime, e.g. 3000 - 60000 = -57000, which
     * means the report is already due.
     */
    private var lastUploadTime: Long = 0

    private fun clampInterval(value: Long): Long {
        // Non-positive intervals fall back to 3000 ms.
        return if (value <= 0) DEFAULT_INTERVAL else value
    }

    private fun clampBatchSize(value: Int): Int {
        // Values outside 1..1000 fall back to 30, not to the nearest bound.
        return if (1 <= value && MAX_BATCH_SIZE >= value) value else DEFAULT_BATCH_SIZE
    }

    override fun onSettingsChanged(config: KeyValueStore) {
        // A missing key maps to 0, which clamps to the default.
        interval = clampInterval(config.findLong("reportPeriodicInterval") ?: 0)
        batchSize = clampBatchSize(config.findInt("reportPeriodicBatchSize") ?: 0)
    }

    override fun onUploadingChanged(uploading: Boolean) {
        if (uploading) {
            updateUploadingState()
        } else {
            // Only the pending flush is cancelled; lastUploadTime is kept for the next schedule.
            cancelFlush()
        }
    }

    override fun handle(event: Event) {
        Log.d("moses", "Handle event $event")
        // insert a record directly.
        storage?.insert(event)

        // Reschedules only when the dispatcher is idle; a busy dispatcher reschedules through
        // appendEvents or restoreEvents.
        if (canReport()) {
            updateUploadingState()
        }
    }

    override fun upload(uploader: EventDispatcher) {
        // There is no threshold; any non-empty batch is sent.
        if (canReport()) {
            val events = storage?.queryEvents(describe(), QueryCondition(true, batchSize))

            if (null != events && events.isNotEmpty()) {
                this.uploader?.dispatch(events, this)
            }
        }
    }

    override fun appendEvents(events: List<Event>) {
        Log.d("moses", "Upload ${events.size} events success")
        lastUploadTime = SystemClock.elapsedRealtime()
        storage?.deleteAll(events)
        updateUploadingState()
    }

    override fun restoreEvents(events: List<Event>) {
        Log.d("moses", "Upload ${events.size} events failed")
        // Failed events stay stored, and the same interval applies as on success.
        lastUploadTime = SystemClock.elapsedRealtime()
        updateUploadingState()
    }

    /**
     * Schedule the next reporting *interval* ms after the last upload.
     *
     */
    private fun updateUploadingState() {
        // Example: last upload at 10000, interval 3000, now 11500 gives 1500 ms.
        val delay = lastUploadTime + interval - SystemClock.elapsedRealtime()
        scheduleFlush(delay)
    }

    /**
     * Check whether it can do event upload or not.
     *
     * @return true if it is uploading and current uploader is not busy. Or else return false.
     */
    private fun canReport(): Boolean {
        if (isUploading) {
            val dispatcher = uploader
            if (null != dispatcher && !dispatcher.isBusy()) {
                return true
            }
        }
        return false
    }

}

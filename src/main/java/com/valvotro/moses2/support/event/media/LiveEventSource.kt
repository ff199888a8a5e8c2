/*
 * Measures live watching time and reports it as timed segment events. start(extra) records a begin
 * time and notifies AppTracker; segments are timed only while the begin time is positive and the
 * page is visible. Visibility and buffering callbacks run checkState, which first opens or closes
 * the reporting window. If the window did not change, it reports the segment that just ended
 * whenever the stream switches between playing and buffering. While the window is open,
 * ReportHandler on the main looper also reports every reportInterval, so one watching stretch
 * arrives as consecutive stayTime pieces measured with elapsedRealtime.
 */
package com.valvotro.moses2.support.event.media

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.support.Moses
import com.valvotro.moses2.support.event.app.AppTracker

/**
 * 直播（专门做开始观看、结束观看上报，在直播开始，结束时上报）
 */
class LiveEventSource internal constructor() : EventSource(), EventTracker {
    private var context: MosesCore? = null
    private var handler: ReportHandler? = null

    /**
     * Wall-clock session start taken from the MosesCore options; zero means there is no open
     * session and keeps the reporting window shut.
     */
    private var beginTime: Long = 0
    /**
     * elapsedRealtime at the start of the current segment; each report measures stayTime from here
     * and then moves it forward.
     */
    private var lastChangeTime: Long = 0
    /**
     * True while a segment is being timed and a periodic report is pending.
     */
    private var reporting: Boolean = false
    /**
     * checkPlayState keeps this the opposite of buffering, and reportEvent turns it into the
     * segment status.
     */
    private var playing: Boolean = false
    private var visible: Boolean = false
    private var buffering: Boolean = false

    private var extra: Map<String, Any>? = null
    /**
     * The timer reports every 5000 ms.
     */
    private var reportInterval = 5 * 1000L

    override fun attach(mosesContext: MosesCore) {
        this.context = mosesContext
        this.handler = ReportHandler(Looper.getMainLooper())
    }

    /**
     * Drops the context and every pending report message, so no timed report fires afterwards.
     */
    override fun start() {
        context = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Timing begins only once visible is also true; until then checkDiscontinuity leaves the
     * window closed.
     */
    fun start(extra: Map<String, Any>) {
        this.beginTime = context?.options?.currentTime() ?: 0
        this.playing = true
        this.extra = if (extra.isNotEmpty()) HashMap(extra) else null

        reportStart(beginTime)
        checkState()
    }

    /**
     * The first argument is stored as visibility; a repeated value is ignored, so an unchanged
     * state does not cause an extra report.
     */
    override fun onPlayingChanged(playing: Boolean, position: Long) {
        if (this.visible != playing) {
            this.visible = playing
            checkState()
        }
    }

    override fun onProgress(position: Long) {}

    override fun onBufferStart(position: Long) {
        if (!buffering) {
            buffering = true
            checkState()
        }
    }

    override fun onBufferEnd(position: Long) {
        if (buffering) {
            buffering = false
            checkState()
        }
    }

    override fun onSeekStart(position: Long) {}

    override fun onSeekEnd(position: Long) {}

    override fun onSeekComplete(position: Long) {}

    override fun onPlayStop(position: Long) {}

    /**
     * beginTime is cleared before checkState so that checkDiscontinuity sees the closing condition
     * and reports the open segment. visible and buffering are cleared afterwards, and playing
     * keeps its value.
     */
    override fun onPlayReset(position: Long) {
        beginTime = 0 //放到最前面
        checkState()
        visible = false
        buffering = false
    }

    override fun onOperate(position: Long) {}

    /**
     * An opening or closing of the reporting window takes precedence; the play-state check runs
     * only when the window did not change in this call.
     */
    private fun checkState() {
        if (!checkDiscontinuity()) //观看状态没有改变，判断播放状态
        {
            checkPlayState()
        }
    }

    /**
     * Returns true when the window changed. An open window closes with a final report once the
     * session has ended or the page is hidden, and a closed window opens when both a session and
     * visibility exist. Example: visible at 10000 ms elapsed and hidden at 13500 ms gives one
     * event with stayTime 3500, and the pending timer is cancelled.
     */
    private fun checkDiscontinuity(): Boolean {
        var discontinuity = false
        Log.e("moses", "------------------------------------ checkDiscontinuity (reporting $reporting)")
        if (reporting && (beginTime <= 0 || !visible)) {
            handler?.cancelReport()
            Log.e("moses", "report  ->  form checkDiscontinuity " + SystemClock.elapsedRealtime() + " - " + lastChangeTime + " = " + (SystemClock.elapsedRealtime() - lastChangeTime))
            reportEvent(playing, SystemClock.elapsedRealtime() - lastChangeTime)
            Log.e("test", "------------------------------------ reporting -> $reporting")
            reporting = false
            discontinuity = true
        } else if (!reporting && beginTime > 0 && visible) {
            lastChangeTime = SystemClock.elapsedRealtime()
            handler?.scheduleReport()
            Log.e("moses", "------------------------------------ reporting -> $reporting")
            reporting = true
            discontinuity = true
        }

        return discontinuity
    }

    /**
     * When playing equals buffering, the stream has just switched. Example: playing is true and
     * onBufferStart comes 2000 ms after the segment began. The segment is reported as 2000 ms with
     * status "1", the segment and the 5 s timer restart, and playing flips to false.
     */
    private fun checkPlayState() {
        Log.e("moses", "------------------------------------ checkPlayState (playing $playing, buffering $buffering)")
        if (playing && buffering || !playing && !buffering) {
            if (reporting) //开始或者结束缓冲时上报
            {
                val currentTime = SystemClock.elapsedRealtime()
                Log.e("test", "report  ->  form checkPlayState " + SystemClock.elapsedRealtime() + " - " + lastChangeTime + " = " + (SystemClock.elapsedRealtime() - lastChangeTime))
                reportEvent(playing, currentTime - lastChangeTime)
                lastChangeTime = currentTime
                handler?.scheduleReport()
            }

            Log.e("moses", "------------------------------------ playing -> $playing")
            playing = !playing
        }
    }

    private fun reportStart(beginTime: Long) {
        context?.let { AppTracker.AppTrackerHolder.get(it).onMediaSessionStart(beginTime, EventTracker.TYPE_LIVE, extra) }
    }

    /**
     * The buffering parameter receives the playing flag, so status "1" marks a segment spent
     * playing and "0" one spent buffering.
     */
    private fun reportEvent(buffering: Boolean, stayTime: Long) {
        val event = LiveEvent()
        event.populate(context)
        event.status = if (buffering) "1" else "0"
        event.beginTime = "" + beginTime
        event.stayTime = "" + stayTime
        event.url = Moses.getAppEventFactory().getCurrentPageName()
        event.extra = extra ?: HashMap()
        val data = event.toMediaEvent() as Event
        notifyEvent(data)
    }

    /**
     * Runs on the main looper. Each MESSAGE_REPORT closes the current segment, starts a new one
     * and queues the next report, giving one event per interval while reporting stays on.
     */
    @SuppressLint("HandlerLeak")
    private inner class ReportHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg?.what == MESSAGE_REPORT) {
                val currentTime = SystemClock.elapsedRealtime()
                Log.e("moses", "report  ->  form handleMessage " + SystemClock.elapsedRealtime() + " - " + lastChangeTime + " = " + (SystemClock.elapsedRealtime() - lastChangeTime))
                reportEvent(playing, currentTime - lastChangeTime)
                lastChangeTime = currentTime
                scheduleNext()
            }
        }

        /**
         * Removes any queued report first, so at most one timer is pending after a restart.
         */
        fun scheduleReport() {
            removeMessages(MESSAGE_REPORT)
            sendEmptyMessageDelayed(MESSAGE_REPORT, reportInterval)
        }

        fun cancelReport() {
            removeMessages(MESSAGE_REPORT)
        }

        private fun scheduleNext() {
            sendEmptyMessageDelayed(MESSAGE_REPORT, reportInterval)
        }
    }

    companion object {
        private const val MESSAGE_REPORT = 1
    }
}

/*
 * Measures played time for video and fm sessions and reports it at fixed progress points, during
 * buffering and at the end. A resume position marks where counting restarts, and accumulatePlayed
 * adds the distance from it into playedTime. onSeekStart and onBufferStart stop counting;
 * onSeekComplete and onBufferEnd restart it at the new position. onProgress reports each time
 * playback reaches a new multiple of pointInterval, and PointHandler repeats buffering reports
 * every reportInterval. Stop or reset sends a final event, and each report empties playedTime into
 * stayTime.
 */
package com.valvotro.moses2.support.event.media

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.support.Moses
import com.valvotro.moses2.support.event.app.AppTracker
import kotlin.math.roundToInt

/**
 * 视频，fm（正常播放，拖动，缓冲，停止，播放暂停）
 */
class PlayEventSource internal constructor() : EventSource(), KeyValueStore.Observer, EventTracker {
    private var context: MosesCore? = null
    private var handler: PointHandler? = null

    /**
     * Wall-clock session start, sent as beginTime; zero after reset.
     */
    private var playStart: Long = 0
    /**
     * Session label; null after reset, which makes reportPoint send nothing.
     */
    private var playType: String? = null
    /**
     * Milliseconds of playback not yet reported.
     */
    private var playedTime: Long = 0
    /**
     * Index of the last reported point (seconds divided by the interval in seconds), used so each
     * point is reported once.
     */
    private var lastReportedPoint: Long = 0
    /**
     * Position where counting resumes; -1 means counting is paused and the next accumulatePlayed
     * adds nothing.
     */
    private var resumeTime = -1L

    private var buffering: Boolean = false

    private var extra: Map<String, Any>? = null

    private var pointInterval = DEFAULT_INTERVAL
    private var reportInterval = DEFAULT_REPORT_INTERVAL

    override fun attach(mosesContext: MosesCore) {
        this.context = mosesContext
        mosesContext.prefs.addObserver(this)
        this.handler = PointHandler(Looper.getMainLooper())
    }

    override fun start() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        context?.prefs?.removeObserver(this)
        context = null
    }

    override fun onChanged(config: KeyValueStore) {
        //TODO 获取配置更新触发时间, 哪些参数
    }

    fun start(playType: String, extra: Map<String, Any>) {
        this.playStart = context?.options?.currentTime() ?: 0
        this.playType = playType
        this.extra = if (extra.isNotEmpty()) HashMap(extra) else null

        // Counting starts at position 0 of the new session.
        markResume(0)
        reportPlayState(playStart)
    }

    /**
     * A point closes the counted stretch, reports it, and restarts counting at the same position,
     * so no time is lost or counted twice.
     */
    override fun onProgress(currentPosition: Long) {
        val point = checkPoint(currentPosition)
        if (point > 0) {
            accumulatePlayed(currentPosition)
            reportPoint(point, false)
            markResume(currentPosition)
        }
    }

    /**
     * Returns the position in whole seconds when it lands on a new interval multiple, else -1.
     * With 5000 ms, 10400 ms gives 10 s, 10 % 5 = 0 and point 2; if lastReportedPoint was 1 it
     * returns 10, and later calls within the same second return -1. 12000 ms leaves remainder 2
     * and returns -1.
     */
    private fun checkPoint(currentPosition: Long): Int {
        val current = currentPosition / 1000 //转换为秒
        val interval = pointInterval / 1000 //转换为秒
        Log.e("test", "@@@@@@@@@@@@ $current % $interval = ${current % interval}")
        if (current % interval == 0L) //时间点，大于某个值路过
        {
            val point = (current / interval) //整除加比较替代解决快速拖动时不会都占位问题（浮动因素）
            if (point >= 0 && point != lastReportedPoint) {
                lastReportedPoint = point
                return current.toInt()
            }
        }

        return -1
    }

    override fun onPlayingChanged(visible: Boolean, position: Long) {} //FIXME 这里的方法应该是多余的

    /**
     * Counting stops at the seek start so the jump is not added as played time; it resumes at
     * onSeekComplete, not at onSeekEnd.
     */
    override fun onSeekStart(beginPosition: Long) {
        Log.e("test", "******************** onSeekStart $beginPosition")
        accumulatePlayed(beginPosition) //accumulate play time before
    }

    override fun onSeekEnd(endPosition: Long) {}

    override fun onSeekComplete(seekCurrent: Long) {
        Log.e("test", "******************** onSeekComplete $seekCurrent")
        markResume(seekCurrent) //mark new play status
    }

    /**
     * Counting pauses and sendNow queues an immediate buffering report; the handler then repeats
     * one every reportInterval until onBufferEnd cancels the queue.
     */
    override fun onBufferStart(currentPosition: Long) {
        if (!buffering) {
            Log.e("test", "******************** onBufferStart $currentPosition")
            accumulatePlayed(currentPosition)
            //TODO report workaround
            handler?.sendNow()
            buffering = true
        }
    }

    override fun onBufferEnd(currentPosition: Long) {
        if (buffering) {
            Log.e("test", "******************** onBufferEnd $currentPosition")
            markResume(currentPosition)
            handler?.cancel()
            buffering = false
        }
    }

    /**
     * Example: a stop at 23400 ms rounds to point 23 and reports pointTime 3000, the part past the
     * last 5 s point. A stop at 25 s sends nothing here because the remainder is zero.
     */
    override fun onPlayStop(currentPosition: Long) {
        accumulatePlayed(currentPosition)
        //TODO report workaround
        reportPoint((currentPosition / 1000f).roundToInt(), false, true) //report stayTime
        reset()
    }

    /**
     * The final event has an empty pointId and a pointTime of one full interval.
     */
    override fun onPlayReset(loopPosition: Long) {
        accumulatePlayed(loopPosition)
        reportPoint(null, false)
        reset()
    }

    /**
     * Clearing playType makes later callbacks send nothing until the next start; playedTime and
     * resumeTime keep their values.
     */
    private fun reset() {
        playType = null
        playStart = 0
        lastReportedPoint = 0
        handler?.cancel()
        buffering = false
    }

    override fun onOperate(currentPosition: Long) {}

    /**
     * Any label other than "fm" is reported to AppTracker as video.
     */
    private fun reportPlayState(beginTime: Long) {
        context?.let {
            val type = when (playType) {
                "fm" -> EventTracker.TYPE_FM
                else -> EventTracker.TYPE_VIDEO
            }
            AppTracker.AppTrackerHolder.get(it).onMediaSessionStart(beginTime, type, extra)
        }
    }

    /**
     * Negative positions are ignored and the current resume point stays.
     */
    private fun markResume(position: Long) {
        if (position >= 0) {
            Log.e("test", ">>>>>>>>>>> $position")
            this.resumeTime = position
        }
    }

    /**
     * Adds the distance from the resume point, clamped at zero for a backward position, then
     * pauses counting so a second call cannot add it again. Example: resume at 10000 and current
     * 15200 adds 5200.
     */
    private fun accumulatePlayed(currentPosition: Long) {
        var trace = "<<<<<<<<<<<<<<<< $currentPosition"
        if (resumeTime >= 0) {
            val current = Math.max(0, currentPosition - resumeTime)
            val before = playedTime
            playedTime += current
            trace += " ($before + $current = $playedTime)"
            resumeTime = -1L
        }
        Log.e("test", trace)
    }

    /**
     * Reads and zeroes playedTime, so each counted millisecond is reported at most once.
     */
    private fun takePlayedTime(): Long {
        val result = this.playedTime
        this.playedTime = 0
        return result
    }

    /**
     * 上报某个点
     *
     */
    private fun reportPoint(currentPosition: Int?, buffering: Boolean, isEnd: Boolean = false)
    {
        Log.e("test", "------------------------------------- $currentPosition: $playedTime")
        val type = playType
        //正常不应该出现 stayTime = 0 存在上报必要, 防止 currentPosition 计算服务端入库造假
        val change = if (isEnd && currentPosition != null && currentPosition % (pointInterval / 1000) == 0L) true else false

        // An end report whose position lands exactly on a point is skipped; any other report needs
        // a session label.
        if (type != null && !change) {
            val event = PlayEvent(type)
            event.populate(context)
            // Status "2" marks timer reports sent while buffering. pointTime below is the
            // milliseconds past the last point for end reports, otherwise one full interval.
            event.stayTime = "" + takePlayedTime()
            event.status = if (buffering) "2" else "1"
            event.beginTime = "" + playStart
            event.pointId = "" + (currentPosition ?: "")
            //TODO duration and pointTime
            event.pointTime = ""+ (if (isEnd) ((currentPosition ?: 0) % (pointInterval / 1000)) * 1000 else pointInterval)
            event.url = Moses.getAppEventFactory().getCurrentPageName()
            event.extra = extra ?: HashMap()
            val data = event.toMediaEvent() as Event
            notifyEvent(data)
        }
    }

    /**
     * Runs on the main looper. Each MESSAGE_REPORT sends a buffering report and queues the next
     * one, so the reports repeat until cancel removes every message.
     */
    @SuppressLint("HandlerLeak")
    private inner class PointHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            if (msg?.what == MESSAGE_REPORT) {
                reportPoint(null, true)
                scheduleNext()
            }
        }

        /**
         * Queues the message without delay; the report runs when the looper handles it, not inside
         * this call.
         */
        fun sendNow() {
            val message = obtainMessage(MESSAGE_REPORT)
            message.sendToTarget()
        }

        fun cancel() {
            removeCallbacksAndMessages(null)
        }

        private fun scheduleNext() {
            sendEmptyMessageDelayed(MESSAGE_REPORT, reportInterval)
        }
    }

    /**
     * Both intervals are 5000 ms; checkPoint and reportPoint divide pointInterval by 1000 to work
     * in seconds.
     */
    companion object {
        private const val MESSAGE_REPORT = 1

        const val DEFAULT_INTERVAL = 5*1000L
        const val DEFAULT_REPORT_INTERVAL = 5*1000L
    }
}

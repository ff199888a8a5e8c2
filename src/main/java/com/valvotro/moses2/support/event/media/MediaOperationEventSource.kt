/*
 * Reports single player operations for one labelled session: play (1), pause (2), seek (3) and
 * other operations (4). start sets the label, and each report carries the session begin time, the
 * position range, the page name and the extra data. Without a label, the callbacks report nothing.
 * onPlayStop and onPlayReset clear the label and the state until the next start.
 */
package com.valvotro.moses2.support.event.media

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.support.Moses

/**
 * 用户媒体操作（播放、暂停，拖动seek历史）
 */
class MediaOperationEventSource internal constructor() : EventSource(), EventTracker {
    private var context: MosesCore? = null

    private var beginTime: Long = 0
    /**
     * Non-null only between start and a stop or reset, and acts as the switch that turns reporting
     * on.
     */
    private var operationType: String? = null
    /**
     * Position from the last onSeekStart; zero also means no seek is known, so a seek that starts
     * at position 0 is not reported.
     */
    private var seekStart: Long = 0
    private var playing: Boolean = false

    private var extra: Map<String, Any>? = null

    override fun attach(mosesContext: MosesCore) {
        this.context = mosesContext
    }

    override fun start() {
        context = null
    }

    fun start(operationType: String, extra: Map<String, Any>) {
        this.beginTime = context?.options?.currentTime() ?: 0
        this.operationType = operationType
        this.extra = if (extra.isNotEmpty()) HashMap(extra) else null
    }

    /**
     * Only a change of the flag is reported, and both range ends are the current position; because
     * the flag starts false, the first visible callback reports play.
     */
    override fun onPlayingChanged(playing: Boolean, position: Long) {
        if (operationType == null) return
        if (this.playing != playing) {
            this.playing = playing
            if (this.playing)  // 播放
            {
                reportOperation(operationType!!, 1, position, position)
            } else  // 暂停
            {
                reportOperation(operationType!!, 2, position, position)
            }
        }
    }

    override fun onProgress(position: Long) {}

    override fun onBufferStart(position: Long) {}

    override fun onBufferEnd(position: Long) {}

    override fun onSeekStart(position: Long) {
        seekStart = position
    }

    /**
     * The seek covers seekStart to the end position; seekStart is not cleared here, so it stays
     * until the next onSeekStart or a stop or reset.
     */
    override fun onSeekEnd(position: Long) {
        if (operationType != null && seekStart > 0) {
            // 拖动
            reportOperation(operationType!!, 3, seekStart, position)
        }
    }

    override fun onSeekComplete(position: Long) {}

    override fun onOperate(position: Long) {
        if (operationType != null) {
            // 操作
            reportOperation(operationType!!, 4, position, position)
        }
    }

    override fun onPlayStop(position: Long) {
        beginTime = 0
        operationType = null
        seekStart = 0
        playing = false
    }

    override fun onPlayReset(position: Long) {
        beginTime = 0
        operationType = null
        seekStart = 0
        playing = false
    }

    private fun reportOperation(type: String, actionType: Int, seekStart: Long, seekEnd: Long) {
        val event = MediaOperationEvent(type)
        event.populate(context)
        event.action = "" + actionType
        event.operationStart = "" + seekStart
        event.operationEnd = "" + seekEnd
        event.beginTime = "" + beginTime
        event.url = Moses.getAppEventFactory().getCurrentPageName()
        event.extra = extra ?: HashMap()
        val data = event.toMediaEvent() as Event
        notifyEvent(data)
    }
}

/*
 * Defines the player callbacks for live, video and fm media and builds the trackers that receive
 * them. The first call to create builds one LiveEventSource, one PlayEventSource and one
 * MediaOperationEventSource, registers them with MosesCore, and keeps them for every later call.
 * Each create call restarts the session state of the sources chosen for the type and wraps them in
 * a CompositeTracker. The CompositeTracker passes every player callback first to the timing source
 * and then to the operation source. Because the sources are shared, a new create call restarts the
 * same objects that an earlier tracker still forwards to.
 */
package com.valvotro.moses2.support.event.media

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.database.EventDatabase
import com.valvotro.moses2.support.reporter.MediaEventFormatter
import com.valvotro.moses2.support.reporter.OkHttpReporter
import com.valvotro.moses2.support.strategy.PeriodicStrategy

/**
 * 统计直播、点播、fm三种多媒体事件
 */
interface EventTracker {

    /**
     * 页面显示状态变更时调用
     *
     * @param visible 页面是否前台显示（实际是否可见）
     * @param position 当前已播放时间
     */
    fun onPlayingChanged(visible: Boolean, position: Long)

    /**
     * 播放进度更新时触发
     *
     * @param currentPosition 当前视频播放进度
     */
    fun onProgress(currentPosition: Long)


    /**
     * 拖动seekbar开始时
     *
     * @param beginPosition 拖动之前播放进度
     */
    fun onSeekStart(beginPosition: Long)

    /**
     * 拖动seekbar被确认
     *
     * @param endPosition 拖动停止时播放进度
     */
    fun onSeekEnd(endPosition: Long)

    /**
     * seek命令执行完成，即等待缓冲加载结束时，播放真正开始时间（不同于onSeekEnd时间点，因为seek命令执行需要时间）
     *
     * @param seekCurrent 真正开始播放时间
     */
    fun onSeekComplete(seekCurrent: Long)

    /**
     * 用户matk时，播放器缓冲加载时被调用
     *
     * @param currentPosition 当前播放进度
     */
    fun onBufferStart(currentPosition: Long)

    /**
     * 缓冲加载结束时被调用
     *
     * @param currentPosition 当前播放进度
     */
    fun onBufferEnd(currentPosition: Long)

    /**
     * 用户停止播放时被调用
     *
     * @param currentPosition 当前播放进度
     */
    fun onPlayStop(currentPosition: Long)


    /**
     * 播放器重置时被调用（如视频播放结束重新播放，fm播放循环）
     *
     * @param loopPosition 播放循环或重置时进度
     */
    fun onPlayReset(loopPosition: Long)

    /**
     * 视频播放时，用户操作
     *
     * @param currentPosition 当前播放进度
     */
    fun onOperate(currentPosition: Long)

    /**
     * These are the type codes that create accepts; the sources also pass TYPE_LIVE, TYPE_VIDEO or
     * TYPE_FM to AppTracker when a media session starts.
     */
    companion object {
        const val TYPE_LIVE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_FM = 3

        // This is set only after initSources returns, so setup runs once, and any MosesCore passed
        // to a later create is not used for setup.
        private var initialized: Boolean = false

        // initSources fills these singletons; reading them before the first create throws
        // UninitializedPropertyAccessException.
        private lateinit var liveEventSource: LiveEventSource
        private lateinit var playEventSource: PlayEventSource
        private lateinit var mediaOperationEventSource: MediaOperationEventSource

        /**
         * 根据事件源类型创建EventTracker
         *
         * @param mosesContext MosesCore实例
         * @param type TYPE_LIVE，TYPE_VIDEO，TYPE_FM
         * @return EventTracker 事件追踪器，请将该追踪器设置到对应的播放器
         */
        @Throws(Throwable::class)
        fun create(mosesContext: MosesCore, type: Int, extra: Map<String, Any>): EventTracker {
            // Setup runs on the first create whatever the type, even one that then throws; if
            // initSources throws, the flag stays false and the next create tries again.
            if (!initialized) {
                initSources(mosesContext)
                initialized = true
            }

            // Each branch starts the shared timing source with a session label and the extra data,
            // then starts the operation source with the matching label. For example, TYPE_FM
            // starts PlayEventSource as "fm" and the operation source as "fm_oper".
            when (type) {
                TYPE_LIVE -> {
                    liveEventSource.start(extra)
                    mediaOperationEventSource.start("live_oper", extra)
                    return CompositeTracker(liveEventSource, mediaOperationEventSource)
                }

                TYPE_VIDEO -> {
                    playEventSource.start("video", extra)
                    mediaOperationEventSource.start("video_oper", extra)
                    return CompositeTracker(playEventSource, mediaOperationEventSource)
                }

                TYPE_FM -> {
                    playEventSource.start("fm", extra)
                    mediaOperationEventSource.start("fm_oper", extra)
                    return CompositeTracker(playEventSource, mediaOperationEventSource)
                }

                else -> throw IllegalArgumentException()
            }
        }

        // Creates the three sources, hands them to MosesCore as event handlers, and only then
        // stores them in the companion fields.
        private fun initSources(context: MosesCore) {
            val liveEventSource = LiveEventSource()
            val playEventSource = PlayEventSource()
            val mediaOperationEventSource = MediaOperationEventSource()

            context.addEventHandler(liveEventSource)
            context.addEventHandler(playEventSource)
            context.addEventHandler(mediaOperationEventSource)

            // The media strategy, storage, dispatcher and serializer are registered under the
            // "media" key only when MosesCore is already running; otherwise this method registers
            // none of them.
            if (context.isRunning) { //MosesCore已经启动
                context.registerStrategy("media", PeriodicStrategy())
                context.registerDao("media", EventDatabase())
                context.registerDispatcher("media", OkHttpReporter())
                context.registerSerializer("media", MediaEventFormatter())
            }

            this.liveEventSource = liveEventSource
            this.playEventSource = playEventSource
            this.mediaOperationEventSource = mediaOperationEventSource
        }
    }

    /**
     * Passes each callback to the wrapped trackers in constructor order with the arguments
     * unchanged. It keeps no state of its own, so all filtering happens inside each source.
     */
    private class CompositeTracker(vararg trackers: EventTracker) : EventTracker {
        private val trackers: Array<out EventTracker> = trackers

        override fun onPlayingChanged(visible: Boolean, position: Long) {
            for (tracker in trackers){ tracker.onPlayingChanged(visible, position)}
        }

        override fun onProgress(currentPosition: Long) {
            for (tracker in trackers){ tracker.onProgress(currentPosition)}
        }

        override fun onSeekStart(beginPosition: Long) {
            for (tracker in trackers){ tracker.onSeekStart(beginPosition)}
        }

        override fun onSeekEnd(endPosition: Long) {
            for (tracker in trackers){ tracker.onSeekEnd(endPosition)}
        }

        override fun onSeekComplete(seekCurrent: Long) {
            for (tracker in trackers){ tracker.onSeekComplete(seekCurrent)}
        }

        override fun onBufferStart(currentPosition: Long) {
            for (tracker in trackers){ tracker.onBufferStart(currentPosition)}
        }

        override fun onBufferEnd(currentPosition: Long) {
            for (tracker in trackers){ tracker.onBufferEnd(currentPosition)}
        }

        override fun onPlayStop(currentPosition: Long) {
            for (tracker in trackers){ tracker.onPlayStop(currentPosition)}
        }

        override fun onPlayReset(loopPosition: Long) {
            for (tracker in trackers){ tracker.onPlayReset(loopPosition)}
        }

        override fun onOperate(currentPosition: Long) {
            for (tracker in trackers){ tracker.onOperate(currentPosition)}
        }
    }
}

/*
 * Singleton entry point that builds the core only once. It picks the host process name, starts a
 * dedicated HandlerThread, and creates a MosesContextImpl on that thread's looper. The context
 * gets a CompositeConfig fed by a remote loader and a local map. The fluent setters either write
 * into that map or change mosesContext, and those that touch mosesContext need initialize first.
 * start() then calls mosesContext.initialize().
 */
package com.valvotro.moses2.support

import android.app.ActivityManager
import android.content.Context
import android.os.HandlerThread
import android.os.Process
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.config.CompositeConfig
import com.valvotro.moses2.support.config.MapConfig
import com.valvotro.moses2.support.config.remote.RemoteConfigManager
import com.valvotro.moses2.support.config.remote.StrategyParamsLoader
import com.valvotro.moses2.support.event.EventTracker
import com.valvotro.moses2.support.event.app.AppEvent
import com.valvotro.moses2.support.event.app.AppTracker
import com.valvotro.moses2.support.event.media.MediaEvent

/**
 * 包装Moses服务的单例入口。
 *
 */
object Moses {

    /**
     * These are lateinit, so reading them before initialize throws.
     */
    lateinit var mosesContext: MosesCore
    lateinit var hostProcessName: String
    lateinit var launcher: Launcher

    /**
     * This map exists as soon as the object loads, so putConfig works even before initialize; it
     * is then registered as a config source.
     */
    private val configParams = createConfigParams()

    var isInitialized: Boolean = false

    fun initialize(context: android.content.Context, hostProcessName: String? = null) {
        // Double-checked: the outer check avoids the lock once setup is done, and the inner one
        // stops two callers from both running setup.
        if (!isInitialized) {
            synchronized(this) {
                if (!isInitialized) {
                    // Falls back to the package name when no host name is given.
                    val processName = hostProcessName ?: context.packageName
                    this.hostProcessName = processName

                    launcher = Launcher(context)

                    val config = CompositeConfig()
                    // mosesContext has to be assigned before createRemoteLoader, because
                    // StrategyParamsLoader reads it.
                    mosesContext = MosesContextImpl(context, launcher.mainThread.looper, config, isMainProcess())

                    config.addSource(createRemoteLoader(config))
                    config.addSource(configParams)

                    // The flag is set only after every step succeeds, so an exception leaves it
                    // false and a later call runs setup again.
                    isInitialized = true
                }
            }
        }
    }

    /**
     * If the pid was not found, launcher.processName is empty, and this is false for any non-empty
     * host name.
     */
    private fun isMainProcess() = hostProcessName == launcher.processName

    private fun createConfigParams(): MapConfig {
        return MapConfig()
    }

    private fun createRemoteLoader(config: CompositeConfig): RemoteConfigManager {
        val manager = RemoteConfigManager(config)
        manager.addLoader(StrategyParamsLoader(mosesContext))
        return manager
    }

    fun setAppSecret(secret: String?): Moses {
        // A null secret is stored as an empty string.
        mosesContext.options.appSecret = secret ?: ""
        return this
    }

    fun putConfig(key: String, value: Any?): Moses {
        // Writes into the same MapConfig instance that initialize registers as a config source.
        configParams[key] = value
        return this
    }

    fun withChannel(value: String?): Moses {
        return putConfig("channel", value)
    }
    fun withProductName(value: String?): Moses {
        return putConfig("productName", value)
    }

    fun withDebug(value: Boolean): Moses {
        return putConfig("debug", value)
    }

    fun withReportUrl(value: String?): Moses {
        return putConfig("reportUrl", value)
    }

    fun withRemoteConfUrl(value: String?): Moses {
        return putConfig("remoteConfUrl", value)
    }

    /**
     * Requires initialize first, since mosesContext is lateinit.
     */
    fun withAppSn(appSN: String): Moses {
        mosesContext.eventBus.registerSn(AppEvent::class.java, appSN)
        return this
    }

    /**
     * 创建一个应用事件跟踪器用于跟踪事件
     * @return 应用事件跟踪器
     */
    fun getAppEventFactory(): AppTracker = AppTracker.AppTrackerHolder.get(mosesContext)

    fun withMediaSn(mediaSN: String): Moses {
        mosesContext.eventBus.registerSn(MediaEvent::class.java, mediaSN)
        return this
    }


    /**
     * 创建一个媒体事件包装器用于跟踪事件
     * @param type 事件类型
     * @param extra 扩展参数
     * @return 媒体事件包装器
     */
    fun createMediaEvent(type: Int, extra: Map<String, Any>): com.valvotro.moses2.support.event.media.EventTracker =
            com.valvotro.moses2.support.event.media.EventTracker.create(mosesContext, type, extra)
    /**
     * 创建一个系统事件跟踪器用于跟踪事件
     * @return 系统事件跟踪器
     */
    fun getSystemEventFactory(): com.valvotro.moses2.support.event.EventTracker = com.valvotro.moses2.support.event.EventTracker.EventTrackerHolder.get(mosesContext)

    /**
     * Start running
     */
    fun start() {
        // Throws if initialize has not been called.
        mosesContext.initialize()
    }

    class Launcher(val context: Context) {
        val processName: String = resolveProcessName(context)
        /**
         * Started during construction, so the looper read in initialize comes from a running
         * thread.
         */
        val mainThread: HandlerThread = createMainThread()

        companion object {
            fun createMainThread(): HandlerThread {
                val thread = HandlerThread("Moses-Main", 1)
                thread.start()

                return thread
            }

            fun resolveProcessName(context: Context): String {
                val pid = Process.myPid()
                // If the service is unavailable, the safe cast gives null and the loop is skipped.
                val manager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (manager != null) {
                    // A null process list is treated as empty.
                    for (process in manager.runningAppProcesses ?: emptyList()) {
                        if (process.pid == pid) {
                            return process.processName
                        }
                    }
                }

                // Returns an empty string when no running process matches this pid.
                return ""
            }
        }
    }

}

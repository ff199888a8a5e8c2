/*
 * Declares the core that plugins share: app context, device info, KeyValueStore prefs, an event
 * category mapper and the looper it runs on. Keyed registries hold daos, serializers, dispatchers
 * and strategies, and plugins and event sources are added to or removed from the core. Listener
 * interfaces declare callbacks for the registration of dispatchers and daos and for the core's
 * destruction.
 */
package com.valvotro.moses2

import android.content.Context
import android.os.Looper
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.dispatch.EventSerializer
import com.valvotro.moses2.event.EventCategoryMapper
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.storage.EventDao
import com.valvotro.moses2.strategy.Strategy

/**
 * MosesCore对象，当前的基础核心，维护者系统的上下文和全局配置信息。
 * 所有插件之间的互相通信全部需要经过MosesCore对象来维护和更新
 */
interface MosesCore {

    /**
     * MosesCore是否启动
     */
    val isRunning: Boolean

    /**
     * 获取应用上下文
     */
    val context: Context

    /**
     * 获取设备信息提供者的对象
     */
    val options: DeviceInfoProvider

    /**
     * 获取存储相关的设置、属性
     */
    val prefs: KeyValueStore

    val eventBus: EventCategoryMapper

    /**
     * 返回当前运行MosesCore的线程
     */
    val looper: Looper

    /**
     * 注册事件数据访问对象，该对象用于事件数据的数据库增删改查操作。
     *
     * @param key 数据访问对象的唯一key
     * @param dao 事件访问对象，假如满足插入、查询、删除等操作的数据库逻辑
     */
    fun registerDao(key: String, dao: EventDao)

    /**
     * Serializers are keyed like daos and dispatchers, and getSerializer looks them up by the same
     * key.
     */
    fun registerSerializer(key: String, serializer: EventSerializer)

    fun getDao(key: String): EventDao?

    fun registerDispatcher(key: String, dispatcher: EventDispatcher)

    fun getSerializer(key: String): EventSerializer?

    fun getDispatcher(key: String): EventDispatcher?

    fun unregisterDao(key: String, dao: EventDao)

    /**
     * Unregister methods take both the key and the instance that was registered under it.
     */
    fun unregisterDispatcher(key: String, dispatcher: EventDispatcher)

    fun unregisterSerializer(key: String, serializer: EventSerializer)

    fun unregisterStrategy(key: String, strategy: Strategy)

    fun registerStrategy(key: String, strategy: Strategy)

    fun initialize()

    fun addStorageListener(listener: StorageListener)

    fun removeStorageListener(listener: StorageListener)

    /**
     * 监听MosesCore对象的生命周期，一般用于插件感知MosesCore对象生命周期的变化
     */
    fun addLifecycleListener(listener: Lifecycle)

    fun removeLifecycleListener(listener: Lifecycle)

    fun addDispatcherListener(listener: DispatcherListener)

    fun removeDispatcherListener(listener: DispatcherListener)

    /**
     * 注册具有[MosesPlugin]接口的插件
     */
    fun registerPlugin(plugin: MosesPlugin)
    fun unregisterPlugin(plugin: MosesPlugin)

    /**
     * 添加一个事件处理者
     *
     * @param handler 事件处理者
     */
    fun addEventHandler(handler: EventSource)

    fun removeEventHandler(handler: EventSource)


    /**
     * onDestroy is the only lifecycle callback declared.
     */
    interface Lifecycle {
        fun onDestroy()
    }

    /**
     * The callbacks take a key and dispatcher shaped like the arguments of registerDispatcher and
     * unregisterDispatcher.
     */
    interface DispatcherListener {
        fun onDispatcherRegistered(key: String, dispatcher: EventDispatcher)

        fun onDispatcherUnregistered(key: String, dispatcher: EventDispatcher)
    }

    /**
     * The dao counterpart of DispatcherListener, mirroring registerDao and unregisterDao.
     */
    interface StorageListener {
        fun onRegistered(key: String, dao: EventDao)

        fun onUnregistered(key: String, dao: EventDao)
    }
}

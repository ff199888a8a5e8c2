/*
 * Implements MosesCore as a registry that binds event sources, strategies, storages, dispatchers
 * and serializers to categories and counts how often each plugin is registered. Each register
 * method for these roles goes through registerPlugin, so a component registered more than once is
 * attached once, and each matching remove goes through unregisterPlugin. The EventCollector is
 * built with the strategy manager and a broadcast bridge, then given the enabled flag and started
 * in init. Storage and dispatcher changes are announced to listeners kept in copy-on-write lists,
 * so listeners can be added or removed while a notification loop runs.
 */
package com.valvotro.moses2.support

import android.content.Context
import android.os.Looper
import com.valvotro.moses2.DeviceInfoProvider
import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.MosesPlugin
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.dispatch.EventSerializer
import com.valvotro.moses2.event.EventCategoryMapper
import com.valvotro.moses2.event.EventCollector
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.storage.EventDao
import com.valvotro.moses2.strategy.Strategy
import com.valvotro.moses2.strategy.StrategyManager
import com.valvotro.moses2.support.converter.BroadcastEventBridge
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MosesContextImpl(
        context: Context,
        looper: Looper,
        private val config: KeyValueStore,
        private val enabled: Boolean
) : MosesCore {

    override val isRunning: Boolean
        get() = enabled

    /**
     * Keeps the application context, not the one passed in, so the core does not hold a
     * short-lived context such as an Activity.
     */
    override val context: Context = context.applicationContext
    override val looper: Looper = looper
    override val prefs
        get() = config
    override val options: DeviceInfoProvider
        get() = deviceInfo
    override val eventBus: EventCategoryMapper = DefaultEventCategoryMapper()

    /**
     * DeviceInfo only stores this reference during construction and reads the context later
     * through its lazy properties.
     */
    private val deviceInfo: DeviceInfoProvider = DeviceInfo(this)
    private val strategyRegistry = StrategyManager()
    /**
     * Maps each plugin to its number of live registrations; an entry exists only while that count
     * is above zero.
     */
    private val attachCounts = LinkedHashMap<MosesPlugin, Int>()
    private val storages = HashMap<String, EventDao?>()
    private val reporters = HashMap<String, EventDispatcher?>()
    private val parsers = HashMap<String, EventSerializer?>()
    private val lifecycleListeners = CopyOnWriteArrayList<MosesCore.Lifecycle>()
    private val storageListeners = CopyOnWriteArrayList<MosesCore.StorageListener>()
    private val reporterListeners = CopyOnWriteArrayList<MosesCore.DispatcherListener>()
    /**
     * Initializers run in declaration order before init, so strategyRegistry already exists here
     * and init sees a fully built collector.
     */
    private val eventDispatcher = EventCollector(this, BroadcastEventBridge(this), strategyRegistry)

    init {
        eventDispatcher.setEnabled(enabled)
        eventDispatcher.start()
    }

    // A component is attached on its first registration only; later registrations just raise its count.
    override fun registerPlugin(component: MosesPlugin) {
        // Example: first registration finds 0, attaches and stores 1; a second finds 1, skips
        // attach and stores 2.
        var count: Int = attachCounts[component] ?: 0
        if (count == 0) {
            component.attach(this)
        }
        count++
        attachCounts.put(component, count)
    }

    // The component is released once its last registration is removed.
    override fun unregisterPlugin(component: MosesPlugin) {
        val count: Int = attachCounts[component] ?: 0
        // Removing a plugin with no registrations throws only when the "debug" pref is true;
        // otherwise the call does nothing.
        if (count <= 0) {
            if (prefs.getBoolean("debug", false)) {
                throw IllegalStateException("Detach count doesn't match attach count")
            }
        } else {
            // Example: a count of 2 is stored as 1; a count of 1 reaches 0 and the entry is
            // removed.
            val c = count - 1

            if (c == 0) {
                component.start()
                attachCounts.remove(component)
            } else {
                attachCounts.put(component, c)
            }
        }
    }

    override fun addEventHandler(eventSource: EventSource) {
        // The plugin count is raised only when addSource returns true, so the count follows the
        // collector's own result.
        if (eventDispatcher.addSource(eventSource)) {
            registerPlugin(eventSource)
        }
    }

    override fun removeEventHandler(eventSource: EventSource) {
        if (eventDispatcher.removeSource(eventSource)) {
            unregisterPlugin(eventSource)
        }
    }

    override fun registerStrategy(category: String, strategy: Strategy) {
        // The count is changed only when the strategy manager reports success, matching
        // unregisterStrategy below.
        if (strategyRegistry.addStrategy(category, strategy)) {
            registerPlugin(strategy)
        }
    }

    override fun unregisterStrategy(category: String, strategy: Strategy) {
        if (strategyRegistry.removeStrategy(category, strategy)) {
            unregisterPlugin(strategy)
        }
    }

    override fun initialize() {
        for (c in lifecycleListeners) {
            c.onDestroy()
        }
    }

    override fun addLifecycleListener(listener: MosesCore.Lifecycle) {
        lifecycleListeners.add(listener)
    }

    override fun removeLifecycleListener(listener: MosesCore.Lifecycle) {
        lifecycleListeners.remove(listener)
    }

    override fun registerDao(category: String, storage: EventDao) {
        // Each category holds one storage; registering again throws even for the same instance.
        // Listeners are told after the storage is attached.
        if (storages.containsKey(category)) {
            throw IllegalArgumentException("Category $category has been registered with another event storage")
        } else {
            storages[category] = storage
            registerPlugin(storage)
            storageListeners.forEach { it.onRegistered(category, storage) }
        }
    }

    override fun unregisterDao(category: String, storage: EventDao) {
        // Acts only when the given storage is the one registered under category. Listeners are
        // told before it is detached and removed, so getDao still returns it during their
        // callbacks.
        if (storages[category] == storage) {
            storageListeners.forEach { it.onUnregistered(category, storage) }
            unregisterPlugin(storage)
            storages.remove(category)
        }
    }

    override fun getDao(category: String): EventDao? {
        return storages[category]
    }

    override fun addStorageListener(listener: MosesCore.StorageListener) {
        storageListeners.add(listener)
    }

    override fun removeStorageListener(listener: MosesCore.StorageListener) {
        storageListeners.remove(listener)
    }

    override fun registerDispatcher(category: String, reporter: EventDispatcher) {
        // Follows the same one-per-category rule and listener order as registerDao.
        if (reporters.containsKey(category)) {
            throw IllegalArgumentException("Category $category has been registered with another event reporter")
        } else {
            reporters[category] = reporter
            registerPlugin(reporter)
            reporterListeners.forEach { it.onDispatcherRegistered(category, reporter) }
        }
    }

    override fun unregisterDispatcher(category: String, reporter: EventDispatcher) {
        if (reporters[category] == reporter) {
            reporterListeners.forEach { it.onDispatcherUnregistered(category, reporter) }
            unregisterPlugin(reporter)
            reporters.remove(category)
        }
    }

    override fun getDispatcher(category: String): EventDispatcher? {
        return reporters[category]
    }

    override fun addDispatcherListener(listener: MosesCore.DispatcherListener) {
        reporterListeners.add(listener)
    }

    override fun removeDispatcherListener(listener: MosesCore.DispatcherListener) {
        reporterListeners.remove(listener)
    }

    override fun registerSerializer(category: String, parser: EventSerializer) {
        // Same one-per-category rule as storages, but no listeners are notified.
        if (parsers.containsKey(category)) {
            throw IllegalArgumentException("Category $category has been registered")
        } else {
            parsers[category] = parser
            registerPlugin(parser)
        }
    }

    override fun unregisterSerializer(category: String, parser: EventSerializer) {
        // A serializer that does not match the registered one for the category is ignored.
        if (parsers[category] == parser) {
            unregisterPlugin(parser)
            parsers.remove(category)
        }
    }

    /**
     * Returns null when no serializer is registered for the category.
     */
    override fun getSerializer(category: String): EventSerializer? {
        return parsers[category]
    }
}

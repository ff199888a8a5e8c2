/*
 * Sends each event to every strategy bound to the event's category string. Strategies sit in a
 * HashSet per category, so their order within a category is not defined. Events whose class has no
 * category are logged and skipped.
 */
package com.valvotro.moses2.strategy

import android.util.Log
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventHandler

/**
 * 采集策略管理器
 *
 *
 * 根据事件信息廾队到具体的策略
 *
 *
 */
class StrategyManager : EventHandler {

    private val strategiesByCategory = HashMap<String, MutableSet<Strategy>>()

    override fun handle(event: Event) {
        val category = event.getCategory()
        if (category == null) {
            Log.w("", "No category is defined for event type <${event::class}>")
            return
        }
        // A category with no bound strategies is ignored without any logging.
        val strategies = strategiesByCategory[category] ?: return
        strategies.forEach {
            it.handle(event)
        }
    }

    /**
     * 增加一个策略
     *
     * @param category 策略绑定的目标事件分类
     * @param strategy 要绑定的策略
     * @return 绑定成功为true, 否则fasle
     */
    fun addStrategy(category: String, strategy: Strategy): Boolean {
        var strategies = strategiesByCategory[category]
        if (strategies == null) {
            strategies = HashSet()
            strategiesByCategory[category] = strategies
        }
        // A duplicate throws, and HashSet.add can only return false for a duplicate, so this
        // method either returns true or throws.
        if (strategies.contains(strategy)) {
            throw IllegalArgumentException("Duplicate strategy is added to category $category")
        }
        val added = strategies.add(strategy)
        if (added) {
            strategy.setCategory(category)
        }
        return added
    }

    /**
     * 移除一个策略
     *
     * @param category 策略绑定的目标事件分类
     * @param strategy 要解绑的策略
     * @return 解绑成功为true, 否则fasle
     */
    fun removeStrategy(category: String, strategy: Strategy): Boolean {
        // An unknown category returns false. Removing a strategy leaves its category setting in
        // place and keeps the set even when it becomes empty.
        val strategies = strategiesByCategory[category]
        return strategies?.remove(strategy) ?:false
    }
}

package com.valvotro.moses2.event

/**
 * <p>
 *   描述事件与分类, sn等信息的映射关系
 * <p/>
 *
 */
interface EventCategoryMapper {
    /**
     * 获取给定事件所属的分类标签，如果不存在则返回null
     * @param event 要查询的事件对象
     * @return 事件分类标签
     */
    fun categoryOf(event: Event): String?

    /**
     * 获取给定分类标签涵盖的所有事件类型
     * @param category 要查询的事件分类标签
     * @return 涵盖的所有事件类型
     */
    fun eventTypesOf(category: String): Set<Class<out Event>>

    /**
     * 获取给定事件的sn
     * @param event 要查询的事件
     * @return 事件对应的sn
     */
    fun snOf(event: Event): String?

    /**
     * 设置给定事件的sn
     * @param eventType 要设置sn的事件类型
     * @param sn 要设置的sn
     */
    fun registerSn(eventType: Class<out Event>, sn: String)

    /**
     * 设置给定事件的分类
     * @param eventType 要设置分类的事件类型
     * @param category 要设置的分类标签
     */
    fun registerCategory(eventType: Class<out Event>, category: String)
}

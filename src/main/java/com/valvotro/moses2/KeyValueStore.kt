package com.valvotro.moses2

/**
 * 具有全局属性的存储对象
 */
interface KeyValueStore {

    /**
     * 给定key查找对应的属性值，如果查找不到返回null, 否则强制类型转换为[T]类型
     *
     * @throws ClassCastException
     */
    fun <T> findValue(key: String): T?

    /**
     * 查找key对应的Boolean属性值，如果属性不存在返回null
     */
    fun findBoolean(key: String): Boolean?

    /**
     * 查找key对应的字符串属性值，如果属性不存在返回null
     */
    fun findString(key: String): String?

    /**
     * 查找key对应的Integer属性值，如果属性不存在返回null
     */
    fun findInt(key: String): Int?

    /**
     * 查找key对应的Long属性值，如果属性不存在返回null
     */
    fun findLong(key: String): Long?

    /**
     * 查找key对应的属性值，如果属性不存在就返回默认值
     */
    fun <T : Any> getObject(key: String, defValue: T): T

    /**
     * 查找key对应的Boolean属性值，如果属性不存在就返回默认值
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean

    /**
     * 查找key对应的String属性值，如果属性不存在就返回默认值
     */
    fun getString(key: String, defValue: String): String

    /**
     * 查找key对应的Int属性值，如果属性不存在就返回默认值
     */
    fun getInt(key: String, defValue: Int): Int

    /**
     * 查找key对应的Long属性值，如果属性不存在就返回默认值
     */
    fun getLong(key: String, defValue: Long): Long

    /**
     * 判断给定key对应的属性是否包含在Settings中
     */
    fun contains(key: String): Boolean

    /**
     * 添加[KeyValueStore]属性修改观察者
     */
    fun addObserver(observer: KeyValueStore.Observer)

    /**
     * 删除[KeyValueStore]属性修改观察者
     */
    fun removeObserver(observer: KeyValueStore.Observer)

    /**
     * 监听Settings中属性改变的接口，当Settings中的属性更改
     * 就回调该接口方法
     */
    interface Observer {
        /**
         * [KeyValueStore]中的属性值被修改或者删除时就调用该方法
         *
         * @param store key-value存储
         */
        fun onChanged(store: KeyValueStore)
    }
}

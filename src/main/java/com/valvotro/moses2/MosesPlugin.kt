package com.valvotro.moses2

/**
 * 所有插件的抽象接口
 */
interface MosesPlugin {

    /**
     * 把插件附着在[MosesCore]上
     */
    fun attach(core: MosesCore)


    /**
     * 启动插件的工作任务，如果插件依赖MosesCore对象的Context等对象，推荐
     * 在这个方法中使用。
     */
    fun start()
}

/*
 * Returns the library's subdirectory under the app cache dir, creating it when absent and
 * replacing a plain file of the same name. It returns null when the cache root is missing or the
 * directory cannot be created.
 */
package com.valvotro.moses2.support.converter

import com.valvotro.moses2.MosesCore
import java.io.File

/**
 * 缓存目录相关辅助方法
 */
object CacheDirectory {
    private const val DIR_NAME = "moses"
    /**
     * 取得缓存目录，没有就自动创建
     */
    fun dirFor(mosesContext: MosesCore): File? {
        mosesContext.context.cacheDir?.let { filesRoot ->
            if (!filesRoot.exists()) {
                return null
            }

            val cacheDir = File(filesRoot, DIR_NAME)
            val createDir: Boolean
            if (cacheDir.exists()) {
                if (!cacheDir.isDirectory) {
                    // The result of delete is unchecked, so a failed delete surfaces as mkdir
                    // returning false and the method returning null.
                    cacheDir.delete()
                    createDir = true
                } else {
                    createDir = false
                }
            } else {
                createDir = true
            }

            if (!createDir || cacheDir.mkdir()) {
                return cacheDir
            }
        }
        return null
    }
}

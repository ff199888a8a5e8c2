/*
 * Produces random version-4 UUIDs as canonical 36-character hyphenated strings.
 */
package com.valvotro.moses2.support.converter

import java.util.UUID

/**
 * 生成随机uuid
 */
object UuidGenerator {
    /**
     * 生成随机uuid
     */
    fun randomId(): String {
        return UUID.randomUUID().toString()
    }
}

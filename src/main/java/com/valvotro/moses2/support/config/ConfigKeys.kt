/*
 * Gathers the names of the configuration keys as compile-time string constants for lookups against
 * a KeyValueStore. Each constant's value equals its own name, so "debug" is the key for debug.
 */
package com.valvotro.moses2.support.config

/**
 * Names of configuration keys.
 */

object ConfigKeys {

    const val debug = "debug"

    const val logLevel = "logLevel"

    const val reportUrl = "reportUrl"

    const val remoteConfUrl = "remoteConfUrl"

    const val productName = "productName"

    const val channel = "channel"

    const val blackList = "blackList"

    const val reportThreshold = "reportThreshold"

    const val reportBatchSize = "reportBatchSize"

    const val reportPeriodicBatchSize = "reportPeriodicBatchSize"

    const val reportPeriodicInterval = "reportPeriodicInterval"

    const val playSliceDuration = "playSliceDuration"
}

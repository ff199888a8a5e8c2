package com.valvotro.moses2

/**
 * 设备与应用信息的提供者，事件填充公共字段时从这里读取。
 */
interface DeviceInfoProvider {
    val platform: String
    val osVersion: String
    val sdkVersion: String
    val uuid: String
    val deviceModel: String
    val deviceBrand: String
    var userId: String
    var userName: String
    val appVersion: String
    val phoneNumber: String
    val imei: String
    val imsi: String
    val resolution: String
    val carrier: String
    val language: String
    val channel: String

    /**
     * The app passes the current user's id as its secret, so it is kept as [userId].
     */
    var appSecret: String
        get() = userId
        set(value) {
            userId = value
        }

    fun getTimestamp(): Long

    fun currentTime(): Long = getTimestamp()
}

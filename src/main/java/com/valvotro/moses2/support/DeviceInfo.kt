/*
 * Supplies the device, app and user properties a MosesCore reports, built from Android Build
 * constants, DeviceUtils lookups and the core's context and prefs. Plain values are fixed at
 * construction, context-based values are computed once on first read, and channel is read from
 * prefs on each access.
 */
package com.valvotro.moses2.support

import android.os.Build
import com.valvotro.moses2.DeviceInfoProvider
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.converter.DeviceUtils
import com.valvotro.moses2.support.converter.UuidGenerator

class DeviceInfo(val mosesContext: MosesCore) : DeviceInfoProvider {

    override val platform = "Android"
    /**
     * Prefixing "" makes the result a String; a null RELEASE would become the text "null".
     */
    override val osVersion = "" + Build.VERSION.RELEASE
    override val sdkVersion = "2.0.28"
    /**
     * Evaluated once at construction, so the id stays the same for the life of this instance.
     */
    override val uuid = UuidGenerator.randomId()
    override val deviceModel = Build.MODEL ?: ""
    override val deviceBrand = Build.BRAND ?: ""
    /**
     * Both start empty and are mutable so callers can set them after construction.
     */
    override var userId: String = ""
    override var userName: String = ""

    // Device details are read lazily on first access.
    override val appVersion: String by lazy { DeviceUtils.getAppVersionName(mosesContext.context) }
    override val phoneNumber: String by lazy { DeviceUtils.getPhoneNumber(mosesContext.context) }
    override val imei: String by lazy { DeviceUtils.getDeviceId5(mosesContext.context) }
    override val imsi: String by lazy { DeviceUtils.getSubscriberId4(mosesContext.context) }
    override val resolution: String by lazy { DeviceUtils.getScreenResolution(mosesContext.context) }
    override val carrier: String by lazy { DeviceUtils.getCarrierName(mosesContext.context) }
    override val language: String by lazy { DeviceUtils.getLanguage(mosesContext.context) }

    override fun getTimestamp(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Has no backing field, so each read queries prefs with "" as the default and picks up a
     * channel saved later.
     */
    override val channel: String
        get() = mosesContext.prefs.getString("channel", "")
}

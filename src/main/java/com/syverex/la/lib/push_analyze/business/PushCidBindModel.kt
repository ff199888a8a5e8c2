/*
 * Sends a BindDeviceEvent through MosesFacade.sendManually, but only when both the push token and
 * the device id are non-empty.
 */
package com.syverex.la.lib.push_analyze.business

import android.text.TextUtils
import com.syverex.la.lib.push_analyze.entity.BindDeviceEvent
import com.valvotro.moses.MosesFacade

internal class PushCidBindModel : ICidBindContract.IPushCidBindModel {
    override fun bindCid(pushToken: String?, deviceId: String?) {
        // TextUtils.isEmpty treats null and "" alike, so a missing value skips the send without
        // error.
        if (TextUtils.isEmpty(pushToken)) return
        if (TextUtils.isEmpty(deviceId)) return
        MosesFacade.sendManually(BindDeviceEvent(pushToken, deviceId))
    }
}

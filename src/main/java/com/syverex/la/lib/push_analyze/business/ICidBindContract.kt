/*
 * Pairs a model that binds a push token to a device id with a presenter driven by start and resume
 * calls.
 */
package com.syverex.la.lib.push_analyze.business

internal interface ICidBindContract {
    interface IPushCidBindModel {
        /**
         * @param pushToken 推送token
         * @param deviceId 统一设备id
         */
        fun bindCid(pushToken: String?, deviceId: String?)
    }

    interface IPushCidBindPresenter {
        fun onResume()
        fun onStart()
    }
}

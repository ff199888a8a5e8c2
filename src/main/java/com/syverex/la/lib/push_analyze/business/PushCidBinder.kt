/*
 * Binds the push token to the analytics device id on each start or resume, reading both from
 * PushBindingManager at call time. Nothing happens until both are non-empty, and every later call
 * with both present sends the event again.
 */
package com.syverex.la.lib.push_analyze.business

import android.text.TextUtils
import com.syverex.la.lib.push_analyze.config.PushBindingManager
import com.syverex.la.lib.push_analyze.entity.BindDeviceEvent
import com.valvotro.moses2.support.Moses

/**
 * Description:绑定，推送token，设备统一标识
 */
internal object PushCidBinder : ICidBindContract.IPushCidBindPresenter {
    // 首次创建绑定模型前先登记 sn
    private val bindModelDelegate = lazy {
        // Runs once, when the first call with both values present reaches bindModel. This makes
        // sure the sn is registered for BindDeviceEvent before the first send. A null sn skips
        // registration, but the model is still built.
        postBindDeviceEvent()
        PushCidBindModel()
    }
    private val bindModel get() = bindModelDelegate.value

    private fun postBindDeviceEvent() {
        val sn = PushBindingManager.sn
        sn?.let {
            Moses.mosesContext.eventBus.registerSn(BindDeviceEvent::class.java, sn)
        }
    }

    override fun onStart() {
        bindIfReady()
    }

    override fun onResume() {
        bindIfReady()
    }


    private val pushToken get() = PushBindingManager.pushInfo?.text
    private val deviceId get() = PushBindingManager.analyzeInfo?.id

    /**
     * Values are read into locals once, so the checks and the bind use the same token and id even
     * if the config changes in between.
     */
    private fun bindIfReady() {
        // 已经获取到token
        val pToken = pushToken
        if (TextUtils.isEmpty(pToken)) return
        // 已经获取到 分析唯一id
        val dId = deviceId
        if (TextUtils.isEmpty(dId)) return
        // 执行绑定
        bindModel.bindCid(pushToken = pToken, deviceId = dId)
    }
}

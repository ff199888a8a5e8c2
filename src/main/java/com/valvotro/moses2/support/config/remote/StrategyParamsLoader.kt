/*
 * Fetches four numeric parameters from the remote config service and stores them in the
 * RemoteConfigManager under report keys. fetch() posts a form to the base URL plus getGlobalConf
 * on the shared client. The callback passes a parsed StrategyParams to postResult, or calls
 * postRequestDone so the base class gives up or retries under the backoff. deliverResult then runs
 * on the looper, writes the values and notifies listeners. A JSON copy of the params can also be
 * kept in preferences: saveParams writes it and finish reads it back.
 */
package com.valvotro.moses2.support.config.remote

import android.support.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.converter.Backoff
import com.valvotro.moses2.support.converter.DeviceUtils
import com.valvotro.moses2.support.converter.JsonUtils
import com.valvotro.moses2.support.converter.PreferenceStore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class StrategyParamsLoader(mosesContext: MosesCore, cachePolicy: Backoff? = null) :
        BaseRemoteLoader<StrategyParamsLoader.StrategyParams>(mosesContext, cachePolicy) {
    companion object {
        const val globalConfPath = "getGlobalConf"
    }

    @Keep
    class StrategyParams {
        @Expose
        var pageRowLimit: Int = 0

        @Expose
        var batchPageRowLimit: Int = 0

        @Expose
        var intervalTime: Long = 0

        @Expose
        var batchVideoRowLimit: Int = 0
    }

    override fun deliverResult(result: StrategyParamsLoader.StrategyParams) {
        super.deliverResult(result)
        val config = getConfigManager()
        // Without a manager, the listener still receives the result but nothing is stored.
        if (config != null) {
            config.putValue("reportThreshold", result.pageRowLimit)
            config.putValue("reportBatchSize", result.batchPageRowLimit)
            config.putValue("reportPeriodicInterval", result.intervalTime)
            config.putValue("reportPeriodicBatchSize", result.batchVideoRowLimit)
            config.notifyListeners()
        }
    }

    override fun fetch() {
        // The URL comes from the core's prefs, not from the manager's provider. Only a null URL
        // ends the request here, and postRequestDone(true) then skips any backoff retry.
        val remoteUrl = getMosesContext().prefs.findString("remoteConfUrl")
        if (remoteUrl == null) {
            postRequestDone(true)
        } else {
            val builder = FormBody.Builder()
            // A missing product name or version name is replaced by the literal "unkown" and sent
            // as is.
            val serviceLine = getMosesContext().prefs.findString("productName") ?: "unkown"
            val clientVersion = DeviceUtils.getAppVersionName(getMosesContext().context) ?: "unkown"
            builder.add("serviceLine", serviceLine)
                .add("clientVersion", clientVersion)
                .add("appType", "android")
                .add("token", "123")
            val request = Request.Builder()
                .url(remoteUrl + (if (remoteUrl.endsWith("/")) "" else "/") + globalConfPath)
                .post(builder.build())
                .build()
            getSharedHttpClient().newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val respData: RemoteResp<StrategyParams>? =
                            JsonUtils.fromJson(response.body()!!.string(),
                                object : TypeToken<RemoteResp<StrategyParams>>() {}.type)
                        if (respData != null) {
                            val params = respData.resultObject
                            if (params != null) {
                                // The return skips the retry call below, and the result later
                                // reaches deliverResult on the looper.
                                postResult(params)
                                return
                            }
                        }
                        // A reply that parses to null, or that has no resultObject, is handled
                        // like a network failure and goes through the backoff.
                        postRequestDone(false)
                    } else {
                        response.close()
                        postRequestDone(false)
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Network errors also go through the backoff and do not end the request.
                    postRequestDone(false)
                }
            })
        }
    }

    private fun saveParams(params: StrategyParams?) {
        // A null params writes nothing, so any value stored earlier stays in place.
        val inst = params ?: return
        PreferenceStore.prefsFor(getMosesContext()).edit()
            .putString("strategyParams", JsonUtils.toJson(inst))
            .apply()
    }

    // Reads the params stored by saveParams; null when missing or unparsable.
    private fun finish(): StrategyParams? {
        val json = PreferenceStore.prefsFor(getMosesContext()).getString("strategyParams", null)
        if (!json.isNullOrBlank()) {
            try {
                return JsonUtils.fromJson(json, StrategyParams::class.java)
            } catch(e: Exception) {
            }
        }
        return null
    }
}

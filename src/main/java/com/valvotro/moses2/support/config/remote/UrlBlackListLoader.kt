/*
 * Fetches a list of URL strings from the remote config service and stores it in the
 * RemoteConfigManager under "blackList". It follows the same flow as StrategyParamsLoader. fetch()
 * posts a form to the base URL plus getUrlBlackList. A non-null resultObject goes to postResult,
 * and any other outcome goes to postRequestDone. A file in the core's cache directory can hold the
 * list one entry per line: writeBlackListFile writes it and finish reads it back.
 */
package com.valvotro.moses2.support.config.remote

import com.google.gson.reflect.TypeToken
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.converter.Backoff
import com.valvotro.moses2.support.converter.CacheDirectory
import com.valvotro.moses2.support.converter.DeviceUtils
import com.valvotro.moses2.support.converter.JsonUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class UrlBlackListLoader(mosesContext: MosesCore, cachePolicy: Backoff? = null) :
        BaseRemoteLoader<List<String>>(mosesContext, cachePolicy) {
    companion object {
        const val blackListPath = "getUrlBlackList"
        const val blackListFileName = "blacklist.txt"
    }

    override fun deliverResult(result: List<String>) {
        super.deliverResult(result)
        val config = getConfigManager()
        if (config != null) {
            // An empty list from the server is still stored and replaces the previous value.
            config.putValue("blackList", result)
            config.notifyListeners()
        }
    }

    override fun fetch() {
        val remoteUrl = getMosesContext().prefs.findString("remoteConfUrl")
        // Only a null URL ends the request here, and postRequestDone(true) delivers the error
        // without a backoff retry.
        if (remoteUrl == null) {
            postRequestDone(true)
        } else {
            val builder = FormBody.Builder()
            val serviceLine = getMosesContext().prefs.findString("productName") ?: "unkown"
            val clientVersion = DeviceUtils.getAppVersionName(getMosesContext().context) ?: "unkown"
            builder.add("serviceLine", serviceLine)
                .add("clientVersion", clientVersion)
                .add("appType", "android")
                .add("token", "123")
            val request = Request.Builder()
                .url(remoteUrl + (if (remoteUrl.endsWith("/")) "" else "/") + blackListPath)
                .post(builder.build())
                .build()
            getSharedHttpClient().newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val respData: RemoteResp<ArrayList<String>>? =
                            JsonUtils.fromJson<RemoteResp<ArrayList<String>>>(response.body()!!.string(),
                                object : TypeToken<RemoteResp<ArrayList<String>>>() {}.type)
                        // A null parse or a missing resultObject leaves result null, and the
                        // request falls to the retry path below.
                        val result = respData?.resultObject
                        if (result != null) {
                            postResult(result)
                            return
                        }
                        postRequestDone(false)
                    } else {
                        response.close()
                        // An unsuccessful status goes through the backoff like a network error.
                        postRequestDone(false)
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    postRequestDone(false)
                }
            })
        }
    }

    private fun writeBlackListFile(data: ArrayList<String>?) {
        val path = CacheDirectory.dirFor(getMosesContext())
        if (path != null) {
            val file = File(path, blackListFileName)
            // The old file is deleted first, so a null list leaves no file behind.
            if (file.exists()) {
                file.delete()
            }
            // createNewFile returns false when a file is still there, so if the delete above
            // fails, nothing is written.
            if (data != null && file.createNewFile()) {
                BufferedWriter(FileWriter(file)).use { writer ->
                    for (item in data) {
                        // Every entry, the last one included, ends with a newline, so ["a", "b"]
                        // is stored as "a\nb\n".
                        writer.write(item)
                        writer.write("\n")
                    }
                    writer.flush()
                }
            }
        }
    }

    // Reads the black list stored by writeBlackListFile, one entry per line.
    private fun finish(): ArrayList<String> {
        val items = ArrayList<String>()
        val path = CacheDirectory.dirFor(getMosesContext())
        // Without a cache directory the result is an empty list.
        if (path != null) {
            val file = File(path, blackListFileName)
            // The file must exist: the FileReader constructor throws FileNotFoundException when it
            // does not, and the exception reaches the caller.
            val reader = BufferedReader(FileReader(file), 1024)
            // useLines closes the reader. The final newline adds no empty entry, so "a\nb\n" reads
            // back as ["a", "b"].
            reader.useLines { it.forEach { items.add(it) } }
        }
        return items
    }
}

/*
 * Sends event batches as an HTTP form POST with OkHttp, on top of the connectivity and busy gating
 * in AbstractReporter. The target address is read from the core's prefs under reportUrl in attach
 * and is refreshed whenever the prefs notify this observer, and start removes the observer again.
 * Each batch is serialized by one serializer chosen from its first event's category and posted
 * asynchronously, and clearSending and the callback run when OkHttp answers.
 */
package com.valvotro.moses2.support.reporter

import android.util.Log
import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.dispatch.EventDispatcher
import com.valvotro.moses2.dispatch.EventSerializer
import com.valvotro.moses2.event.Event
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpReporter : AbstractReporter(), KeyValueStore.Observer {

    private var reportUrl: String? = null
    private val httpClient = OkHttpClient.Builder().build()

    override fun attach(mosesContext: MosesCore) {
        super.attach(mosesContext)
        reportUrl = mosesContext.prefs.findString("reportUrl")
        mosesContext.prefs.addObserver(this)
    }

    override fun start() {
        super.start()
        getContext()?.prefs?.removeObserver(this)
    }

    override fun onChanged(config: KeyValueStore) {
        reportUrl = config.findString("reportUrl")
    }

    override fun doReport(events: List<Event>, listener: EventDispatcher.DispatchCallback?) {
        val url = reportUrl
        val ctx = getContext()

        if (ctx == null || url == null) {
            clearSending()
            listener?.onFailure(events)

        } else {
            // events[0] cannot fail because dispatch never calls doReport with an empty list, and
            // the sn of the first event is sent for the whole batch.
            val sn = ctx.eventBus.snOf(events[0])
            val parser = resolveParser(ctx, events)
            val request = if (sn != null && parser != null) buildRequest(url, events, sn, parser) else null

            // This branch covers a missing sn, a category with no serializer, and a serializer
            // that threw.
            if (request == null) {
                // Nothing can be sent for this batch, so it counts as handled
                clearSending()
                listener?.onSuccess(events)
            } else {
                httpClient.newCall(request).enqueue(object : Callback {
                    // Any HTTP response, error statuses included, arrives here and counts as
                    // success, and closing it releases the connection. Both callbacks run on
                    // OkHttp's threads.
                    override fun onResponse(call: Call, response: Response) {
                        response.close()
                        Log.d("moses", "Success")
                        clearSending()
                        listener?.onSuccess(events)
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        Log.d("moses", "Failed")
                        clearSending()
                        listener?.onFailure(events)
                    }
                })
            }
        }
    }

    private fun resolveParser(ctx: MosesCore, list: List<Event>): EventSerializer? {
        var parser: EventSerializer? = null
        if (list.isNotEmpty()) {
            val category = list[0].getCategory()
            if (category != null) {
                // A serializer added to this reporter takes precedence over the one the core holds
                // for the category.
                parser = getParser(category)
                if (parser == null) {
                    parser = ctx.getSerializer(category)
                }
            }
        }
        return parser
    }

    private fun buildRequest(url: String, list: List<Event>, sn: String?, parser: EventSerializer?): Request? {
        if (parser != null) {
            var s: String? = null
            try {
                // A throwing serializer is only logged, so s stays null and the method returns
                // null.
                s = parser.serialize(list)
            } catch (e: Exception) {
                Log.d("moses", "Parse events error:", e)
            }

            if (s != null) {

                Log.d("moses", "Reporting to $url -> $s")

                // The payload goes out as two form fields, the sn and the serialized text under
                // log.
                val body = FormBody.Builder()
                        .add("sn", sn)
                        .add("log", s)
                        .build()

                return Request.Builder()
                        .url(url)
                        .post(body)
                        .build()
            }
        }

        return null
    }

}

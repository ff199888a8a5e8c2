/*
 * Gives the app one facade for page, click and generic behaviour events, fanning each call out to
 * one of three event sources that the holder registers with MosesCore. The holder builds
 * everything on the first get and adds the page tracker, click source and generic source as
 * handlers. When the core is running, it also wires strategy, database, dispatcher and formatter
 * under the key "app". Page names read back through the facade come from the page tracker.
 */
package com.valvotro.moses2.support.event.app

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.converter.Backoff
import com.valvotro.moses2.support.database.EventDatabase
import com.valvotro.moses2.support.reporter.AppEventFormatter
import com.valvotro.moses2.support.reporter.OkHttpReporter
import com.valvotro.moses2.support.strategy.GenericStrategy

interface AppTracker {

    fun onPageStart(page: Any)

    fun onPageEnd(page: Any)

    fun onClick(clickIdRes: Int, extra: Map<String, Any>? = null)

    fun onClick(clickId: String, extra: Map<String, Any>? = null)

    fun onMediaSessionStart(startTime: Long, type: Int, extra: Map<String, Any>? = null)

    fun onSearchComplete(keywords: String, resultCount: Int, duration: Long, extra: Map<String, Any>? = null)

    fun onFilterComplete(resultCount: Int, duration: Long, extra: Map<String, Any>? = null)

    fun getCurrentPageName(): String?

    fun getPreviousPageName(): String?

    class AppTrackerImpl(
            private val pageSource: PageTracker,
            private val clickSource: ClickEventSource,
            private val genericSource: GenericAppEventSource
    ) : AppTracker {

        override fun getCurrentPageName(): String? {
            return pageSource.currentPageName()
        }

        override fun getPreviousPageName(): String? {
            return pageSource.lastPageName()
        }

        // A String page is treated as an H5 page name and any other object as a view; for example
        // onPageStart("detail") goes to onH5Page, while a non-String page object goes to
        // onViewStart.
        override fun onPageStart(page: Any) {
            if (page is String) {
                pageSource.onH5Page(page)
            } else {
                pageSource.onViewStart(page)
            }
        }

        // Must match the type passed to onPageStart: a String end goes to the H5 path, so ending a
        // view by a name string would not reach onViewEnd.
        override fun onPageEnd(page: Any) {
            if (page is String) {
                pageSource.onH5PageEnd(page)
            } else {
                pageSource.onViewEnd(page)
            }
        }


        // The Int is an Android string resource id that the click source resolves to the click id
        // before tracking.
        override fun onClick(clickIdRes: Int, extra: Map<String, Any>?) {
            clickSource.trackClickById(clickIdRes, extra)
        }

        override fun onClick(clickId: String, extra: Map<String, Any>?) {
            clickSource.trackClick(clickId, extra)
        }

        override fun onMediaSessionStart(startTime: Long, type: Int, extra: Map<String, Any>?) {
            genericSource.trackMediaSessionStart(startTime, type, extra)
        }

        override fun onSearchComplete(keywords: String, resultCount: Int, duration: Long, extra: Map<String, Any>?) {
            genericSource.trackSearch(keywords, resultCount, duration, extra)
        }

        override fun onFilterComplete(resultCount: Int, duration: Long, extra: Map<String, Any>?) {
            genericSource.trackFilter(resultCount, duration, extra)
        }
    }

    companion object AppTrackerHolder {

        private var initialized = false
        private lateinit var tracker: AppTracker

        /**
         * The first call builds the tracker from this mosesContext; later calls return the same
         * instance and ignore the argument.
         */
        fun get(mosesContext: MosesCore): AppTracker {
            if (!initialized) {
                init(mosesContext)
                initialized = true
            }
            return tracker
        }

        private fun init(mosesContext: MosesCore) {
            val pageTracker: PageTracker = PageTracker()

            val clickSource = ClickEventSource()
            val genericEventSource = GenericAppEventSource()
            mosesContext.addEventHandler(pageTracker)
            mosesContext.addEventHandler(clickSource)
            mosesContext.addEventHandler(genericEventSource)

            // Handlers are added even when the core is not running, but the pipeline under "app"
            // is registered only while it runs.
            if (mosesContext.isRunning) {
                val strategy = GenericStrategy()
                strategy.timer = (
                        Backoff(
                                5000L,
                                10000L,
                                300000L,
                                -1
                        )
                )
                mosesContext.registerStrategy("app", strategy)
                mosesContext.registerDao("app", EventDatabase())
                mosesContext.registerDispatcher("app", OkHttpReporter())
                mosesContext.registerSerializer("app", AppEventFormatter())
            }


            tracker = AppTracker.AppTrackerImpl(pageTracker, clickSource, genericEventSource)
        }

    }
}

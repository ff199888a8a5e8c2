/*
 * Turns activity, view or fragment, and H5 (web URL) page lifecycles into "page", "app_start" and
 * "app_end" events sent through notifyEvent. Each public entry point works out the page name and
 * ignore status in the process hosting the page. It then either handles the event directly when
 * the MosesCore is running, or broadcasts it within the app package so that ipcReceiver in the
 * running process replays it into the same internal handlers. Session state (page depth, the
 * started page, lastPage used as each event's reference, and start times keyed by hash code or
 * URL) is therefore updated by those internal handlers. attach must come first, because every
 * entry point returns early while context is null; start() detaches the observer and lifecycle
 * callbacks and clears the context.
 */
package com.valvotro.moses2.support.event.app

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import com.valvotro.moses.ExtrasProvider
import com.valvotro.moses.NameProvider
import com.valvotro.moses.StateListener
import com.valvotro.moses.annotation.AliasName
import com.valvotro.moses.annotation.PageIgnore
import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.support.Moses
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registered as a prefs observer so the black list follows configuration changes, and as an
 * EventSource whose notifyEvent carries every page event built here.
 */
class PageTracker : EventSource(), KeyValueStore.Observer {

    /**
     * Null before attach and after start(); every entry point and event builder returns early
     * while it is null, so nothing is tracked or broadcast.
     */
    private var context: MosesCore? = null

    /**
     * Activity starts minus activity ends, counted only by the internal handlers; views and H5
     * pages leave it alone. When onActivityEnd brings it back to 0, finishAppIfIdle closes the
     * session, and the next onActivityStart at 0 adopts the sender's launch type.
     */
    private var pageDepth: Int = 0

    /**
     * Either "home" or "notification" from classifyLaunch. It is set once by resolveLaunchType and
     * overwritten at the start of each session, but finishAppIfIdle does not clear it.
     */
    private var launchType: String? = null

    /**
     * Name of the page that triggered app_start. A non-null value marks the session as open, so
     * startAppOnce fires once until finishAppIfIdle resets it.
     */
    private var startedPage: String? = null

    /**
     * Name or URL of the last non-ignored page that ended; finishAppIfIdle passes it to app_end as
     * the reference.
     */
    private var currentPage: String? = null

    /**
     * Reference for the next page event: the launch type right after app_start, then the name or
     * URL of the last reported page.
     */
    private var lastPage: String? = null
    /**
     * Set on every activity or view start, including ignored ones, in whichever process hosts the
     * page; currentPageName() returns it.
     */
    private var activityPageName: String? = null
    /**
     * URL of the H5 page currently open, set by onH5Start and cleared by recordH5End.
     */
    private var h5Url: String? = null

    /**
     * SystemClock.elapsedRealtime() at start, keyed by the page's hashCode. Activities and views
     * share this map, and each entry is removed once its duration is computed.
     */
    private val activityStartTimes = HashMap<Int, Long>()
    /**
     * Start times of H5 pages keyed by URL, so opening the same URL twice before it ends keeps
     * only the later time.
     */
    private val h5StartTimes = HashMap<String, Long>()
    private val lifecycleCallbacks = LifecycleCallbacks()
    /**
     * Copy-on-write so isPageIgnored can iterate over it while onChanged replaces the contents.
     */
    private val blackList = CopyOnWriteArrayList<String>()

    /**
     * The core's context must be the Application, because the cast below is unchecked. The
     * lifecycle callbacks then drive onPageStart and onPageStop for every activity.
     */
    override fun attach(mosesContext: MosesCore) {
        context = mosesContext
        mosesContext.prefs.addObserver(this)
        // Only the running process listens for broadcasts, so it alone holds the session state fed
        // by processes that are not running.
        if (mosesContext.isRunning) {
            registerIpcReceiver()
        }
        (mosesContext.context as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun start() {
        // Safe calls make this a no-op when attach never ran; once context is nulled, later calls
        // return at once.
        context?.prefs?.removeObserver(this)
        (context?.context as? Application)?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        context = null
    }

    /**
     * Replaces the whole black list with the "blackList" value; a missing or non-list value leaves
     * the list empty.
     */
    override fun onChanged(config: KeyValueStore) {
        blackList.clear()
        @Suppress("UNCHECKED_CAST")
        (config.findValue("blackList") as? List<String>)?.let {
            blackList.addAll(it)
        }
    }

    /**
     * Runs on every activity start via LifecycleCallbacks. Name, hash and ignore status are
     * computed here because the receiving process gets only these plain values.
     */
    fun onPageStart(page: Activity) {
        val moses = context ?: return
        val ignored = isPageIgnored(page)
        val pageName = pageNameOf(page)
        val pageHash = page.hashCode()

        // Must precede the dispatch: for an Activity, classifyLaunch always returns a string, so
        // launchType!! below cannot fail.
        resolveLaunchType(page)
        activityPageName = pageName

        showPage(page)

        if (moses.isRunning) {
            onActivityStart(ignored, pageName, pageHash, launchType!!)
        } else {
            broadcastActivityStart(ignored, pageName, pageHash, launchType!!)
        }
    }

    /**
     * Broadcast activity start to the running process via IPC.
     */
    private fun broadcastActivityStart(ignored: Boolean, pageName: String, pageHash: Int, startRef: String) {
        // handleActivityStart reads back every extra set here, the strings with !!, so all four
        // must be present.
        val intent = Intent(INTENT_IPC_ACTIVITY_START)
        intent.putExtra(EXTRA_IGNORED, ignored)
        intent.putExtra(EXTRA_PAGE_NAME, pageName)
        intent.putExtra(EXTRA_HASH_CODE, pageHash)
        intent.putExtra(EXTRA_START_REF, startRef)
        broadcastIntent(intent)
    }

    /**
     * Send the app start event once per app session.
     */
    private fun startAppOnce(ignored: Boolean, pageName: String) {
        // Ignored pages never open a session. For example, an ignored splash screen followed by
        // MainActivity gives app_start with url MainActivity.
        if (startedPage == null && !ignored) {
            sendAppStartEvent(pageName, launchType)
            startedPage = pageName
        }
    }

    /**
     * Resolve the launch type from the page's activity if it is not known yet.
     */
    private fun resolveLaunchType(page: Any) {
        // Only the first classified page fixes the launch type, and later calls are no-ops. A
        // fragment without an activity leaves it null; other types, such as the URL string from
        // onH5Page, leave it unchanged.
        if (launchType == null) {
            if (page is Fragment) {
                launchType = page.activity?.let { classifyLaunch(it) }
            } else if (page is Activity) {
                launchType = classifyLaunch(page)
            }
        }
    }

    /**
     * Internal: process activity start in a running moses instance.
     */
    private fun onActivityStart(ignored: Boolean, pageName: String, pageHash: Int, startRef: String) {
        // A depth of 0 means a new session, so the launch type resolved in the page's own process
        // (passed as startRef) replaces the local one before app_start uses it.
        if (pageDepth == 0) {
            launchType = startRef
        }

        startAppOnce(ignored, pageName)

        // Incremented for ignored pages too, matching the unconditional decrement in
        // onActivityEnd.
        pageDepth++

        if (!TextUtils.isEmpty(lastPage)) {
            // An activity opening over an H5 page ends that page. When the last reported page is a
            // web URL and an H5 URL is still open, onH5PageEnd reports its duration and clears
            // h5Url.
            val url = h5Url
            if (!url.isNullOrBlank() && (lastPage!!.startsWith("http") || lastPage!!.startsWith("https"))) {
                onH5PageEnd(url)
            }
        }

        // Ignored pages record no start time; their end event is skipped as well.
        if (!ignored) {
            recordActivityStart(pageHash)
        }
    }

    /**
     * Runs on every activity stop. Extras are gathered here because the page object exists only in
     * this process, and they cross a broadcast as a Serializable map.
     */
    fun onPageStop(page: Activity) {
        val moses = context ?: return
        val ignored = isPageIgnored(page)
        val pageName = pageNameOf(page)
        val pageHash = page.hashCode()
        val extraMap = collectExtras(page)

        // A StateListener page is stopped before its end event is built or sent.
        hidePage(page)

        if (moses.isRunning) {
            onActivityEnd(ignored, pageName, pageHash, extraMap)
        } else {
            broadcastActivityEnd(ignored, pageName, pageHash, extraMap)
        }
    }

    /**
     * Merge extras from the page, its parent fragments and the hosting activity.
     */
    private fun collectExtras(page: Any): HashMap<String, Any>? {
        // putAll makes later sources win on duplicate keys: the page first, then each parent
        // fragment outward, then the hosting activity. For example, page {a=1} and parent {a=2,
        // b=3} give {a=2, b=3}.
        val extraMap = HashMap<String, Any>()
        if (page is ExtrasProvider) {
            page.getExtras()?.let { extraMap.putAll(it) }
        }
        if (page is Fragment) {
            var frag: Fragment = page
            var parent = frag.parentFragment
            // Walks up to the outermost fragment, so frag ends as the top fragment, whose activity
            // hosts the whole chain.
            while (parent != null) {
                if (parent is ExtrasProvider) {
                    parent.getExtras()?.let { extraMap.putAll(it) }
                }
                frag = parent
                parent = parent.parentFragment
            }
            val owner = frag.activity
            if (owner != null && owner is ExtrasProvider) {
                owner.getExtras()?.let { extraMap.putAll(it) }
            }
        }
        // Returns null rather than an empty map, so the event keeps its default extra.
        return if (extraMap.size > 0) extraMap else null
    }

    /**
     * Broadcast activity end to the running process via IPC.
     */
    private fun broadcastActivityEnd(ignored: Boolean, pageName: String, pageHash: Int, extraMap: HashMap<String, Any>?) {
        val intent = Intent(INTENT_IPC_ACTIVITY_END)
        intent.putExtra(EXTRA_IGNORED, ignored)
        intent.putExtra(EXTRA_PAGE_NAME, pageName)
        intent.putExtra(EXTRA_HASH_CODE, pageHash)
        // HashMap is Serializable, but its values must be serializable too for the intent to be
        // written.
        intent.putExtra(EXTRA_START_EXTRA, extraMap as Serializable?)
        broadcastIntent(intent)
    }

    /**
     * Internal: process activity end in a running moses instance.
     */
    private fun onActivityEnd(ignored: Boolean, pageName: String, pageHash: Int, extraMap: HashMap<String, Any>?) {
        Log.e("test", "onActivityEnd $pageName -> $ignored")
        val moses = context ?: return

        // Decremented before the ignore check, so starts and stops stay paired for every activity.
        pageDepth--

        if (!ignored) {
            // Only non-ignored pages update currentPage, so app_end names the last reported page
            // even when an ignored page closes the session.
            currentPage = pageName
            // For example, a start recorded at 10000 ms and an end at 13500 ms give 3500; with no
            // recorded start the duration is 0.
            val duration = computeActivityDuration(pageHash)
            val appEvent = PageEvent("page")
            appEvent.populate(moses)
            appEvent.url = pageName
            // Right after app_start this is the launch type, for example "home"; after that it is
            // the previous page.
            appEvent.reference = lastPage
            appEvent.duration = duration
            if (extraMap != null) {
                appEvent.extra = extraMap
            }
            Log.e("test", "onActivityEnd notifyEvent $appEvent")
            notifyEvent(appEvent.toAppEvent())
            // Updated after the event is sent, so the event's reference stays the page before this
            // one.
            lastPage = pageName
        }

        // Checked for ignored pages too, since they also decremented pageDepth.
        finishAppIfIdle(currentPage)
    }

    /**
     * The URL serves as both the page name and the timing key. H5 pages are never checked against
     * the black list and never counted in pageDepth.
     */
    fun onH5Page(url: String) {
        val moses = context ?: return
        resolveLaunchType(url)

        if (moses.isRunning) {
            onH5Start(url)
        } else {
            broadcastH5Start(url)
        }
    }

    /**
     * Internal: process H5 page start in a running moses instance.
     */
    private fun onH5Start(url: String) {
        // An H5 page can open the session itself, with app_start's url being the URL.
        startAppOnce(false, url)
        h5Url = url
        recordH5Start(url)
    }

    /**
     * Sends only the URL, which handleH5Start reads with !!.
     */
    private fun broadcastH5Start(url: String) {
        val intent = Intent(INTENT_IPC_H5_START)
        intent.putExtra(EXTRA_PAGE_NAME, url)
        broadcastIntent(intent)
    }

    /**
     * Called by outside callers, and by onActivityStart when an activity covers an open H5 page.
     */
    fun onH5PageEnd(url: String) {
        val moses = context ?: return
        if (moses.isRunning) {
            recordH5End(url)
        } else {
            broadcastH5End(url)
        }
    }

    /**
     * Internal: process H5 page end in a running moses instance.
     */
    private fun recordH5End(url: String) {
        // Unlike an activity end, this never touches pageDepth or calls finishAppIfIdle, so an H5
        // page alone never produces app_end.
        val moses = context ?: return
        // Returns 0 when no onH5Start for this URL was handled in this process.
        val duration = computeH5Duration(url)
        currentPage = url

        val appEvent = PageEvent("page")
        appEvent.populate(moses)
        appEvent.url = url
        appEvent.reference = lastPage
        appEvent.duration = duration
        notifyEvent(appEvent.toAppEvent())
        // Clearing h5Url keeps onActivityStart from ending the same page a second time.
        h5Url = null
        lastPage = url
    }

    private fun broadcastH5End(url: String) {
        val intent = Intent(INTENT_IPC_H5_END)
        intent.putExtra(EXTRA_PAGE_NAME, url)
        broadcastIntent(intent)
    }

    /**
     * Tracks a view or fragment as a page. It does not count in pageDepth, so view pages never end
     * the session.
     */
    fun onViewStart(page: Any) {
        val moses = context ?: return
        val ignored = isPageIgnored(page)
        val pageHash = page.hashCode()

        // For a fragment, the hosting activity decides the launch type if it is not set yet.
        resolveLaunchType(page)

        val pageName = pageNameOf(page)
        activityPageName = pageName
        showPage(page)

        if (moses.isRunning) {
            handleViewStart(ignored, pageHash, pageName)
        } else {
            broadcastViewStart(ignored, pageHash, pageName)
        }
    }

    /**
     * Internal: process view start in a running moses instance.
     */
    private fun handleViewStart(ignored: Boolean, pageHash: Int, pageName: String) {
        // No depth change and no startRef: a view that starts first opens the session with
        // whatever launchType this process holds.
        startAppOnce(ignored, pageName)

        if (!ignored) {
            recordActivityStart(pageHash)
        }
    }

    /**
     * Unlike the activity start broadcast, this carries no launch type.
     */
    private fun broadcastViewStart(ignored: Boolean, pageHash: Int, pageName: String) {
        val intent = Intent(INTENT_IPC_VIEW_START)
        intent.putExtra(EXTRA_IGNORED, ignored)
        intent.putExtra(EXTRA_PAGE_NAME, pageName)
        intent.putExtra(EXTRA_HASH_CODE, pageHash)
        broadcastIntent(intent)
    }

    /**
     * Must follow onViewStart for the same object, because the duration is keyed by its hashCode.
     */
    fun onViewEnd(page: Any) {
        val moses = context ?: return
        val ignored = isPageIgnored(page)
        val pageName = pageNameOf(page)
        val pageHash = page.hashCode()
        val extraMap = collectExtras(page)

        hidePage(page)

        if (moses.isRunning) {
            recordViewEnd(ignored, pageName, pageHash, extraMap)
        } else {
            broadcastViewEnd(ignored, pageName, pageHash, extraMap)
        }
    }

    /**
     * Builds the same page event as onActivityEnd, but leaves pageDepth alone and never calls
     * finishAppIfIdle.
     */
    private fun recordViewEnd(ignored: Boolean, pageName: String, pageHash: Int, extraMap: HashMap<String, Any>?) {
        val moses = context ?: return
        if (!ignored) {
            currentPage = pageName
            val duration = computeActivityDuration(pageHash)

            val appEvent = PageEvent("page")
            appEvent.populate(moses)
            appEvent.url = pageName
            appEvent.reference = lastPage
            appEvent.duration = duration
            if (extraMap != null) {
                appEvent.extra = extraMap
            }
            notifyEvent(appEvent.toAppEvent())
            lastPage = pageName
        }
    }

    /**
     * Mirrors broadcastActivityEnd; handleViewEnd unpacks the same extras.
     */
    private fun broadcastViewEnd(ignored: Boolean, pageName: String, pageHash: Int, extraMap: HashMap<String, Any>?) {
        val intent = Intent(INTENT_IPC_VIEW_END)
        intent.putExtra(EXTRA_IGNORED, ignored)
        intent.putExtra(EXTRA_PAGE_NAME, pageName)
        intent.putExtra(EXTRA_HASH_CODE, pageHash)
        intent.putExtra(EXTRA_START_EXTRA, extraMap as Serializable?)
        broadcastIntent(intent)
    }

    /**
     * The launch type becomes both the event's reference and lastPage, so the first page event
     * afterwards also points back to "home" or "notification". A null type gives "" in this event.
     */
    private fun sendAppStartEvent(url: String, reference: String?) {
        val moses = context ?: return
        val appEvent = PageEvent("app_start")
        appEvent.populate(moses)
        appEvent.url = url
        lastPage = reference
        appEvent.reference = reference ?: ""
        notifyEvent(appEvent.toAppEvent())
    }

    /**
     * Defaults to "home" when there is no context or intent, when the task was relaunched from
     * history, or when this intent was already classified.
     */
    private fun classifyLaunch(activity: Activity): String {
        var result = "home"
        val moses = context ?: return result
        val intent = activity.intent ?: return result
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
            || intent.getBooleanExtra(INTENT_ACTION_DEAL, false)
        ) {
            return result
        }

        // Marks the intent so that classifying the same activity again returns "home" instead of
        // counting the launch a second time.
        intent.putExtra(INTENT_ACTION_DEAL, true)

        // Compare the source bounds width with the screen size to determine whether the app is
        // launched from notification bar.
        val bounds = intent.sourceBounds
        if (bounds != null) {
            val resources = moses.context.resources
            // For example, on a 1080-pixel-wide screen the limit is 864: source bounds 200 wide
            // give "home", and 1000 wide give "notification".
            val width = (resources.displayMetrics.widthPixels * 0.8)
            if (width >= bounds.width()) {
                result = "home"
            } else {
                result = "notification"
            }
        } else {
            // Missing source bounds also count as "notification".
            result = "notification"
        }
        return result
    }

    /**
     * app_end is sent only with a known reference (currentPage), but Moses.start() is called
     * either way.
     */
    private fun sendAppEnd(reference: String?) {
        val moses = context ?: return
        if (reference != null) {
            val appEvent = PageEvent("app_end")
            appEvent.populate(moses)
            appEvent.url = "home"
            appEvent.reference = reference
            notifyEvent(appEvent.toAppEvent())
        }
        Moses.start()
    }

    /**
     * Finish the app session once no page is left.
     */
    private fun finishAppIfIdle(reference: String?) {
        // Resets what the next session's app_start and references rely on; launchType and
        // activityPageName carry over.
        if (pageDepth == 0) {
            sendAppEnd(reference)
            startedPage = null
            currentPage = null
            lastPage = null
            h5Url = null
        }
    }

    /**
     * Priority is NameProvider.label, then the AliasName value, then the fully qualified class
     * name. A null or blank label falls back to the class name rather than the alias, and a null
     * page gives "".
     */
    private fun pageNameOf(page: Any?): String {
        if (page == null) return ""
        val annotation = page.javaClass.getAnnotation(AliasName::class.java)
        var name = annotation?.value
        if (page is NameProvider) {
            name = page.label
        }
        if (name == null || name.isBlank()) {
            name = page.javaClass.name
        }
        return name
    }

    private fun isPageIgnored(page: Any): Boolean {
        // The PageIgnore annotation decides before any name is computed.
        if ((page::class.java).isAnnotationPresent(PageIgnore::class.java)) {
            return true
        }
        val name = pageNameOf(page)
        // Items are checked in order, and the first exact or regex match ignores the page.
        for (item in blackList) {
            if (name == item) {
                return true
            }
            // A black-list item wrapped in backticks is used as a regular expression
            if (item.startsWith("`") && item.endsWith("`") && item.length > 2) {
                // A length above 2 keeps empty patterns out. Regex.matches needs the whole name to
                // match: `.*Splash.*` matches com.example.SplashActivity, but `Splash` does not. A
                // malformed pattern throws PatternSyntaxException.
                val regex = item.substring(1, item.length - 1)
                if (Regex(regex).matches(name)) {
                    return true
                }
            }
        }
        return false
    }

    private fun recordActivityStart(hash: Int) {
        // A second start for the same hash overwrites the first time.
        activityStartTimes[hash] = SystemClock.elapsedRealtime()
    }

    private fun getActivityStart(hash: Int): Long? {
        return activityStartTimes[hash]
    }

    /**
     * Keyed by hashCode, so distinct pages with equal hashes share one entry.
     */
    private fun computeActivityDuration(hash: Int): Long {
        var duration = 0L
        val origin = getActivityStart(hash)
        if (origin != null && origin > 0) {
            duration = SystemClock.elapsedRealtime() - origin
            activityStartTimes.remove(hash)
        }
        return duration
    }

    /**
     * StateListener pages are told when they become visible, in the process hosting them.
     */
    private fun showPage(page: Any) {
        if (page is StateListener) {
            page.start();
        }
    }

    private fun hidePage(page: Any) {
        if (page is StateListener) {
            page.stop()
        }
    }

    private fun recordH5Start(url: String) {
        h5StartTimes[url] = SystemClock.elapsedRealtime()
    }

    private fun getH5StartTime(url: String): Long? {
        return h5StartTimes[url]
    }

    /**
     * Same rule as computeActivityDuration, keyed by URL.
     */
    private fun computeH5Duration(url: String): Long {
        var duration: Long = 0L
        val startTime = getH5StartTime(url)
        if (startTime != null && startTime > 0) {
            duration = SystemClock.elapsedRealtime() - startTime
            h5StartTimes.remove(url)
        }
        return duration
    }

    /**
     * Called only from attach when the core is running, so only that process handles the six
     * actions below.
     */
    private fun registerIpcReceiver() {
        val moses = context ?: return
        val intentFilter = IntentFilter()
        intentFilter.addAction(INTENT_IPC_ACTIVITY_START)
        intentFilter.addAction(INTENT_IPC_ACTIVITY_END)
        intentFilter.addAction(INTENT_IPC_H5_START)
        intentFilter.addAction(INTENT_IPC_H5_END)
        intentFilter.addAction(INTENT_IPC_VIEW_START)
        intentFilter.addAction(INTENT_IPC_VIEW_END)
        // From Android 13, this flag keeps broadcasts from other apps from reaching the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            moses.context.registerReceiver(ipcReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            moses.context.registerReceiver(ipcReceiver, intentFilter)
        }
    }

    /**
     * Each handler unpacks the extras set by its broadcast counterpart and calls the same internal
     * method that the running path calls directly. A missing string extra throws from !!, and a
     * missing hash reads as 0.
     */
    private val ipcReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                INTENT_IPC_ACTIVITY_START -> handleActivityStart(intent)
                INTENT_IPC_ACTIVITY_END -> handleActivityEnd(intent)
                INTENT_IPC_H5_START -> handleH5Start(intent)
                INTENT_IPC_H5_END -> handleH5End(intent)
                INTENT_IPC_VIEW_START -> handleViewStart(intent)
                INTENT_IPC_VIEW_END -> handleViewEnd(intent)
            }
        }

        private fun handleActivityStart(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)!!
            val pageHash = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            val startRef = intent.getStringExtra(EXTRA_START_REF)!!
            onActivityStart(ignored, pageName, pageHash, startRef)
        }

        private fun handleActivityEnd(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)!!
            val pageHash = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            @Suppress("UNCHECKED_CAST")
            val extraMap = intent.getSerializableExtra(EXTRA_START_EXTRA) as HashMap<String, Any>?
            onActivityEnd(ignored, pageName, pageHash, extraMap)
        }

        private fun handleH5Start(intent: Intent) {
            val url = intent.getStringExtra(EXTRA_PAGE_NAME)!!
            onH5Start(url)
        }

        private fun handleH5End(intent: Intent) {
            val url = intent.getStringExtra(EXTRA_PAGE_NAME)!!
            recordH5End(url)
        }

        private fun handleViewStart(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageHash = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)!!
            handleViewStart(ignored, pageHash, pageName)
        }

        private fun handleViewEnd(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)!!
            val pageHash = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            @Suppress("UNCHECKED_CAST")
            val extraMap = intent.getSerializableExtra(EXTRA_START_EXTRA) as HashMap<String, Any>?
            recordViewEnd(ignored, pageName, pageHash, extraMap)
        }
    }

    /**
     * setPackage limits delivery to receivers in this app's own package, so other processes of the
     * app get the intent but other apps do not.
     */
    private fun broadcastIntent(intent: Intent) {
        val moses = context ?: return
        intent.setPackage(moses.context.packageName)
        moses.context.sendBroadcast(intent)
    }

    /**
     * Name of the most recently started page.
     */
    fun currentPageName(): String? = activityPageName

    /**
     * Name of the last reported page.
     */
    fun lastPageName(): String? = lastPage

    companion object {
        /**
         * Extra put on an activity's intent by classifyLaunch to mark that intent as classified.
         */
        private const val INTENT_ACTION_DEAL = "com.valvotro.moses2_INTENT_ACTION_DEAL"

        // IPC intent actions for cross-process page tracking
        private const val INTENT_IPC_ACTIVITY_START = "com.valvotro.moses2_INTENT_IPC_ACTIVITY_START"
        private const val INTENT_IPC_ACTIVITY_END = "com.valvotro.moses2_INTENT_IPC_ACTIVITY_END"
        private const val INTENT_IPC_VIEW_START = "com.valvotro.moses2_INTENT_IPC_VIEW_START"
        private const val INTENT_IPC_VIEW_END = "com.valvotro.moses2_INTENT_IPC_VIEW_END"
        private const val INTENT_IPC_H5_START = "com.valvotro.moses2_INTENT_IPC_H5_START"
        private const val INTENT_IPC_H5_END = "com.valvotro.moses2_INTENT_IPC_H5_END"

        // IPC intent extras
        private const val EXTRA_IGNORED = "com.valvotro.moses2_EXTRA_IGNORED"
        private const val EXTRA_PAGE_NAME = "com.valvotro.moses2_EXTRA_PAGE_NAME"
        private const val EXTRA_HASH_CODE = "com.valvotro.moses2_EXTRA_HASH_CODE"
        private const val EXTRA_START_REF = "com.valvotro.moses2_EXTRA_START_REF"
        /**
         * Key for the Serializable extras map sent by the end broadcasts.
         */
        private const val EXTRA_START_EXTRA = "com.valvotro.moses2_EXTRA_START_EXTRA"
    }

    /**
     * Only started and stopped are forwarded, so activity pages are timed from onStart to onStop.
     */
    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            onPageStart(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            onPageStop(activity)
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }
    }
}

/*
 * Stores and queries events in a greenDAO database, picking the DAO for each category from the
 * event types the event bus registers for it. attach must run first: it opens the database and
 * creates the session. Without a session, or when a category has no registered type, the lookup
 * gives null and writes do nothing, counts return 0 and queries return an empty list. Batch calls
 * resolve the DAO from their first event only.
 */
package com.valvotro.moses2.support.database

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.gen.DaoMaster
import com.valvotro.moses2.gen.DaoSession
import com.valvotro.moses2.storage.EventDao
import com.valvotro.moses2.storage.QueryCondition
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.Property

class EventDatabase(databaseName: String? = null) : EventDao {

    companion object {
        const val defaultName = "moses2"
        /**
         * Raising schemaVersion makes DatabaseHelper.onUpgrade drop and recreate all tables.
         */
        const val schemaVersion = 6
    }

    private var mosesContext: MosesCore? = null
    private var databaseName: String
    private var daoSession: DaoSession? = null

    init {
        // A null name falls back to defaultName.
        this.databaseName = databaseName ?: defaultName
    }

    override fun attach(mosesContext: MosesCore) {
        this.mosesContext = mosesContext
        val helper = DatabaseHelper(mosesContext.context, this.databaseName, schemaVersion)
        // writableDb opens the database on the calling thread and creates or upgrades it as
        // needed.
        daoSession = DaoMaster(helper.writableDb).newSession()
    }

    override fun start() {
        daoSession = null
    }

    override fun countByTopic(eventCategory: String): Long {
        daoFor(eventCategory)?.apply {
            // This counts every row in the category's table.
            return count()
        }
        return 0
    }

    override fun queryEvents(eventCategory: String, condition: QueryCondition): List<Event> {
        daoFor(eventCategory)?.apply {
            queryBuilder()?.let { builder ->
                timestampProperty(this)?.let { tp ->
                    if (condition.timeAsc) {
                        builder.orderAsc(tp)
                    } else {
                        builder.orderDesc(tp)
                    }
                }
                // A limit of 0 or less means no limit.
                if (condition.limit > 0) {
                    builder.limit(condition.limit)
                }
                return builder.build().list() as List<Event>
            }
        }
        return emptyList()
    }

    override fun insert(event: Event) {
        daoFor(event.getCategory())?.insert(event)
    }

    override fun insertAll(events: List<Event>) {
        if (events.isEmpty()) {
            return
        }
        // Every event is written through the DAO of the first event's category, so a batch must
        // share one category.
        daoFor(events[0].getCategory())?.apply {
            for (e in events) {
                insert(e)
            }
        }
    }

    override fun delete(event: Event) {
        daoFor(event.getCategory())?.delete(event)
    }

    override fun deleteAll(events: List<Event>) {
        if (events.isEmpty()) {
            return
        }
        // As with insertAll, the first event's category picks the DAO for the whole list.
        daoFor(events[0].getCategory())?.apply {
            for (e in events) {
                delete(e)
            }
        }
    }

    override fun deleteByTopic(eventCategory: String) {
        // This removes every row of the category's table.
        daoFor(eventCategory)?.deleteAll()
    }

    // Only the first entity type registered for the category is used
    private fun daoFor(eventCategory: String?): AbstractDao<Any, Any>? {
        // A null category, or a missing context, yields null.
        eventCategory?.let {
            mosesContext?.let { ctx ->
                ctx.eventBus.eventTypesOf(eventCategory)?.forEach { c ->
                    val dao = daoSession?.getDao(c)
                    // The loop returns on the first type even when it has no DAO, so later types
                    // are never tried.
                    return if (dao is AbstractDao<*, *>) {
                        dao as AbstractDao<Any, Any>
                    } else {
                        null
                    }
                }
            }
        }
        return null
    }

    // Looks up the generated Properties.timestamp column of the DAO by reflection
    private fun timestampProperty(dao: AbstractDao<Any, Any>): Property? {
        // The value stays null when there is no nested Properties class or no timestamp field.
        var property: Property? = null
        dao.javaClass.declaredClasses?.forEach({
            if (it.simpleName.equals("Properties")) {
                it.declaredFields?.forEach({
                    if (it.name.equals("timestamp")) {
                        // get(null) reads a static field, which the generated Properties constants
                        // are; a value that is not a Property becomes null.
                        property = it.get(null) as? Property
                    }
                })
            }
        })
        return property
    }
}

/*
 * Gives each session its own copy of every DAO config, so identity caches are kept per session.
 * The constructor clones the three configs from the master's map, sets up a scope of the requested
 * type on each, builds the DAOs over those copies and registers each DAO with its entity class.
 * clear() empties the three caches.
 */
package com.valvotro.moses2.gen;

import com.valvotro.moses2.support.event.DummyEvent;
import com.valvotro.moses2.support.event.app.AppEvent;
import com.valvotro.moses2.support.event.media.MediaEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, registered so that getDao(entityClass) finds it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appEventDaoConfig;
    private final DaoConfig dummyEventDaoConfig;
    private final DaoConfig mediaEventDaoConfig;

    private final AppEventDao appEventDao;
    private final DummyEventDao dummyEventDao;
    private final MediaEventDao mediaEventDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning comes before initIdentityScope. Without it, the scope would be set on the config
        // held in the master's shared map, and every session from that master would share one
        // cache. A DAO class missing from daoConfigMap makes get return null and throws
        // NullPointerException here.
        appEventDaoConfig = daoConfigMap.get(AppEventDao.class).clone();
        appEventDaoConfig.initIdentityScope(type);
        dummyEventDaoConfig = daoConfigMap.get(DummyEventDao.class).clone();
        dummyEventDaoConfig.initIdentityScope(type);
        mediaEventDaoConfig = daoConfigMap.get(MediaEventDao.class).clone();
        mediaEventDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, built over the session's own cloned config.
        appEventDao = new AppEventDao(appEventDaoConfig, this);
        dummyEventDao = new DummyEventDao(dummyEventDaoConfig, this);
        mediaEventDao = new MediaEventDao(mediaEventDaoConfig, this);

        // Links each entity class to its DAO, so the base class's generic methods, such as
        // insert(entity), choose the DAO by the entity's class.
        registerDao(AppEvent.class, appEventDao);
        registerDao(DummyEvent.class, dummyEventDao);
        registerDao(MediaEvent.class, mediaEventDao);
    }

    /**
     * Drops only cached objects, so later loads read fresh from the database. Stored rows are not
     * touched.
     */
    public void clear() {
        appEventDaoConfig.clearIdentityScope();
        dummyEventDaoConfig.clearIdentityScope();
        mediaEventDaoConfig.clearIdentityScope();
    }

    public AppEventDao getAppEventDao() {
        return appEventDao;
    }

    public DummyEventDao getDummyEventDao() {
        return dummyEventDao;
    }

    public MediaEventDao getMediaEventDao() {
        return mediaEventDao;
    }
}

/*
 * Sets up the event database for three entity DAOs. The constructor registers AppEventDao,
 * DummyEventDao and MediaEventDao with the base class, which keeps a config for each in
 * daoConfigMap. newSession passes that map to a DaoSession, which builds the DAOs themselves. The
 * static helpers create or drop the same three tables, so a new entity needs a line in each of the
 * three lists.
 */
package com.valvotro.moses2.gen;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs and creates or drops their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to AbstractDaoMaster together with the database as this schema's version.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppEventDao.createTable(db, ifNotExists);
        DummyEventDao.createTable(db, ifNotExists);
        MediaEventDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppEventDao.dropTable(db, ifExists);
        DummyEventDao.dropTable(db, ifExists);
        MediaEventDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw SQLiteDatabase in StandardDatabase so that both constructors share one path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppEventDao.class);
        registerDaoClass(DummyEventDao.class);
        registerDaoClass(MediaEventDao.class);
    }

    /**
     * Uses the Session identity scope, so within one session, loading the same key twice returns
     * the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}

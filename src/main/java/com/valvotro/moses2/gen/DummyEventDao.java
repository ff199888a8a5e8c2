/*
 * Maps DummyEvent objects to the three-column DUMMY_EVENT table for greenDAO. bindValues writes
 * id, greeting and timestamp into parameters 1 to 3, readEntity reads them back from cursor offset
 * plus 0 to 2, and updateKeyAfterInsert stores the generated id in the entity. Only timestamp is
 * required; id and greeting may be null.
 */
package com.valvotro.moses2.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotro.moses2.support.event.DummyEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DummyEventDao extends AbstractDao<DummyEvent, Long> {

    public static final String TABLENAME = "DUMMY_EVENT";

    /**
     * Properties of entity DummyEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets, and each bind parameter is its ordinal plus one.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property greeting = new Property(1, String.class, "greeting", false, "GREETING");
        public final static Property timestamp = new Property(2, String.class, "timestamp", false, "TIMESTAMP");
    }

    public DummyEventDao(DaoConfig config) {
        super(config);
    }

    public DummyEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIMESTAMP is NOT NULL while GREETING is nullable, so a DummyEvent must carry a timestamp
        // before it is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"DUMMY_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GREETING\" TEXT," + // 1: greeting
                "\"TIMESTAMP\" TEXT NOT NULL );"); // 2: timestamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DUMMY_EVENT\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DummyEvent entity) {
        // Clearing first lets an unset id or greeting bind as NULL rather than reuse the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String greeting = entity.getGreeting();
        if (greeting != null) {
            stmt.bindString(2, greeting);
        }
        // timestamp is bound without a null check because its column is NOT NULL.
        stmt.bindString(3, entity.getTimestamp());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DummyEvent entity) {
        // This overload uses the same mapping as the DatabaseStatement overload, so keep their
        // parameter numbers in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String greeting = entity.getGreeting();
        if (greeting != null) {
            stmt.bindString(2, greeting);
        }
        stmt.bindString(3, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id at offset gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DummyEvent readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order id, greeting, timestamp, as the DummyEvent constructor
        // expects.
        DummyEvent entity = new DummyEvent( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // greeting
                cursor.getString(offset + 2) // timestamp
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DummyEvent entity, int offset) {
        // Overwrites all three fields of an existing instance in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGreeting(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DummyEvent entity, long rowId) {
        // Stores the SQLite rowid in the entity, so hasKey turns true after insert.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DummyEvent entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DummyEvent entity) {
        // Requires a non-null entity and is true only when an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

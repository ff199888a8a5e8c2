/*
 * Maps AppEvent objects to rows of the APP_EVENT SQLite table for greenDAO, which calls these
 * methods while inserting, updating and loading. On writes, bindValues copies each field into the
 * statement parameter numbered one higher than its column ordinal. It leaves optional fields that
 * are null unbound and turns the extra map into JSON text. On reads, readEntity takes the same
 * columns from a cursor, starting at an offset the caller supplies, and parses the JSON back into
 * a map. After an insert, updateKeyAfterInsert writes the generated row id into the entity, and
 * getKey and hasKey then report it; both directions share one MapConverter.
 */
package com.valvotro.moses2.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotro.moses2.support.converter.MapConverter;
import com.valvotro.moses2.support.event.app.AppEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppEventDao extends AbstractDao<AppEvent, Long> {

    /**
     * greenDAO uses this table name, and it must stay equal to the quoted name that createTable
     * and dropTable spell out literally.
     */
    public static final String TABLENAME = "APP_EVENT";

    /**
     * Properties of entity AppEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal. readEntity reads the column
         * at cursor offset plus that ordinal, and bindValues binds it at ordinal plus one, so
         * timestamp (12) is read from offset + 12 and bound to parameter 13. Only id is marked as
         * primary key, and it maps to the _id column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property appVersion = new Property(1, String.class, "appVersion", false, "APP_VERSION");
        public final static Property mosesVersion = new Property(2, String.class, "mosesVersion", false, "MOSES_VERSION");
        public final static Property platform = new Property(3, String.class, "platform", false, "PLATFORM");
        public final static Property platformVersion = new Property(4, String.class, "platformVersion", false, "PLATFORM_VERSION");
        public final static Property phoneNumber = new Property(5, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property imei = new Property(6, String.class, "imei", false, "IMEI");
        public final static Property imsi = new Property(7, String.class, "imsi", false, "IMSI");
        public final static Property eventType = new Property(8, String.class, "eventType", false, "EVENT_TYPE");
        public final static Property url = new Property(9, String.class, "url", false, "URL");
        public final static Property reference = new Property(10, String.class, "reference", false, "REFERENCE");
        public final static Property netType = new Property(11, String.class, "netType", false, "NET_TYPE");
        public final static Property timestamp = new Property(12, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property userId = new Property(13, String.class, "userId", false, "USER_ID");
        public final static Property uuid = new Property(14, String.class, "uuid", false, "UUID");
        public final static Property deviceId = new Property(15, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property brand = new Property(16, String.class, "brand", false, "BRAND");
        public final static Property channel = new Property(17, String.class, "channel", false, "CHANNEL");
        public final static Property resolution = new Property(18, String.class, "resolution", false, "RESOLUTION");
        public final static Property carrier = new Property(19, String.class, "carrier", false, "CARRIER");
        public final static Property model = new Property(20, String.class, "model", false, "MODEL");
        public final static Property language = new Property(21, String.class, "language", false, "LANGUAGE");
        /**
         * On the entity, extra is a map, but it is stored in a string column and passes through
         * extraConverter in both directions.
         */
        public final static Property extra = new Property(22, String.class, "extra", false, "EXTRA");
    }

    /**
     * One converter per DAO serves both the bind path and the read path, so it parses back the
     * same JSON form it writes.
     */
    private final MapConverter extraConverter = new MapConverter();

    public AppEventDao(DaoConfig config) {
        super(config);
    }

    /**
     * This variant is bound to a session; both constructors pass the configuration to AbstractDao
     * unchanged.
     */
    public AppEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "APP_EVENT", so
        // running it against an existing table does nothing. With false, it fails when the table
        // is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nine columns are NOT NULL (APP_VERSION, MOSES_VERSION, PLATFORM, PLATFORM_VERSION,
        // NET_TYPE, TIMESTAMP, UUID, DEVICE_ID, EXTRA), matching the fields that bindValues binds
        // without a null check and readEntity reads without isNull. Declaring _id as INTEGER
        // PRIMARY KEY makes it the SQLite rowid, so a row inserted with _id unbound is assigned a
        // new id.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_VERSION\" TEXT NOT NULL ," + // 1: appVersion
                "\"MOSES_VERSION\" TEXT NOT NULL ," + // 2: mosesVersion
                "\"PLATFORM\" TEXT NOT NULL ," + // 3: platform
                "\"PLATFORM_VERSION\" TEXT NOT NULL ," + // 4: platformVersion
                "\"PHONE_NUMBER\" TEXT," + // 5: phoneNumber
                "\"IMEI\" TEXT," + // 6: imei
                "\"IMSI\" TEXT," + // 7: imsi
                "\"EVENT_TYPE\" TEXT," + // 8: eventType
                "\"URL\" TEXT," + // 9: url
                "\"REFERENCE\" TEXT," + // 10: reference
                "\"NET_TYPE\" TEXT NOT NULL ," + // 11: netType
                "\"TIMESTAMP\" TEXT NOT NULL ," + // 12: timestamp
                "\"USER_ID\" TEXT," + // 13: userId
                "\"UUID\" TEXT NOT NULL ," + // 14: uuid
                "\"DEVICE_ID\" TEXT NOT NULL ," + // 15: deviceId
                "\"BRAND\" TEXT," + // 16: brand
                "\"CHANNEL\" TEXT," + // 17: channel
                "\"RESOLUTION\" TEXT," + // 18: resolution
                "\"CARRIER\" TEXT," + // 19: carrier
                "\"MODEL\" TEXT," + // 20: model
                "\"LANGUAGE\" TEXT," + // 21: language
                "\"EXTRA\" TEXT NOT NULL );"); // 22: extra
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present fails instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_EVENT\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppEvent entity) {
        // Statements are reused across entities. Clearing first makes every parameter skipped
        // below end up NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the next rowid on insert; an id that is set
        // writes that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These four columns are NOT NULL and are bound without a check, so the entity must supply
        // non-null values for them.
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
        stmt.bindString(4, entity.getPlatform());
        stmt.bindString(5, entity.getPlatformVersion());

        String phoneNumber = entity.getPhoneNumber();
        // Every optional column follows the same pattern: bind it only when it is non-null,
        // otherwise the cleared parameter stays NULL.
        if (phoneNumber != null) {
            stmt.bindString(6, phoneNumber);
        }

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(7, imei);
        }

        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(8, imsi);
        }

        String eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(9, eventType);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }

        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(11, reference);
        }
        // netType and timestamp fill required columns and are bound directly.
        stmt.bindString(12, entity.getNetType());
        stmt.bindString(13, entity.getTimestamp());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
        // uuid and deviceId fill required columns in the same way.
        stmt.bindString(15, entity.getUuid());
        stmt.bindString(16, entity.getDeviceId());

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(17, brand);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(18, channel);
        }

        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(19, resolution);
        }

        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(20, carrier);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(21, model);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(22, language);
        }

        // Parameter 23 is the EXTRA column. The map is stored as JSON text produced by the shared
        // converter, and the column rejects NULL.
        stmt.bindString(23, extraConverter.toJson(entity.getExtra()));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppEvent entity) {
        // This overload applies the same mapping to the Android SQLiteStatement type. Its
        // parameter numbers and null handling must stay identical to the DatabaseStatement
        // overload, since greenDAO may call either one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
        stmt.bindString(4, entity.getPlatform());
        stmt.bindString(5, entity.getPlatformVersion());

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(6, phoneNumber);
        }

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(7, imei);
        }

        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(8, imsi);
        }

        String eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(9, eventType);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }

        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(11, reference);
        }
        stmt.bindString(12, entity.getNetType());
        // As in the other overload, timestamp goes to parameter 13 unchecked because its column is
        // NOT NULL.
        stmt.bindString(13, entity.getTimestamp());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
        stmt.bindString(15, entity.getUuid());
        stmt.bindString(16, entity.getDeviceId());

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(17, brand);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(18, channel);
        }

        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(19, resolution);
        }

        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(20, carrier);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(21, model);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(22, language);
        }

        // The extra map is serialized here exactly as in the DatabaseStatement overload, so rows
        // written by either path read back the same.
        stmt.bindString(23, extraConverter.toJson(entity.getExtra()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row block that starts at offset; a NULL _id yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AppEvent readEntity(Cursor cursor, int offset) {
        // Arguments must follow the AppEvent constructor, whose order matches columns 0 to 22.
        // Required columns are read directly, while optional ones go through isNull first.
        AppEvent entity = new AppEvent( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // appVersion
                cursor.getString(offset + 2), // mosesVersion
                cursor.getString(offset + 3), // platform
                cursor.getString(offset + 4), // platformVersion
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phoneNumber
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imei
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imsi
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // eventType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reference
                cursor.getString(offset + 11), // netType
                cursor.getString(offset + 12), // timestamp
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userId
                cursor.getString(offset + 14), // uuid
                cursor.getString(offset + 15), // deviceId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // brand
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // channel
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // resolution
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // carrier
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // model
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // language
                extraConverter.fromJson(cursor.getString(offset + 22)) // extra
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AppEvent entity, int offset) {
        // Refills an existing instance from the same column layout and overwrites every field,
        // including id, so no stale value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppVersion(cursor.getString(offset + 1));
        entity.setMosesVersion(cursor.getString(offset + 2));
        entity.setPlatform(cursor.getString(offset + 3));
        entity.setPlatformVersion(cursor.getString(offset + 4));
        entity.setPhoneNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImei(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImsi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEventType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReference(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNetType(cursor.getString(offset + 11));
        entity.setTimestamp(cursor.getString(offset + 12));
        entity.setUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUuid(cursor.getString(offset + 14));
        entity.setDeviceId(cursor.getString(offset + 15));
        entity.setBrand(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setResolution(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCarrier(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModel(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLanguage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The old extra reference is replaced by the map parsed from the stored JSON, not merged
        // with it.
        entity.setExtra(extraConverter.fromJson(cursor.getString(offset + 22)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AppEvent entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // reach the same row; the returned value becomes the key that greenDAO records.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AppEvent entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppEvent entity) {
        // Unlike getKey, this dereferences entity, so entity must be non-null. An entity counts as
        // keyed only once its id is set, for example after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that AppEvent objects can be modified, which the key
        // write-back and the in-place readEntity rely on.
        return true;
    }

}

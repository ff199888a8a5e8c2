/*
 * Converts MediaEvent objects to and from rows of the MEDIA_EVENT table for greenDAO. Properties
 * names the 23 columns with their ordinals, and createTable writes the matching schema. The two
 * bindValues overloads fill a statement, and readKey and the two readEntity forms rebuild objects
 * from a cursor. These places must stay aligned: property ordinal n is statement parameter n + 1
 * and cursor column offset + n. Nullable columns are skipped when null and checked with isNull on
 * read, and the extra field passes through one MapConverter as JSON text.
 */
package com.valvotro.moses2.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotro.moses2.support.converter.MapConverter;
import com.valvotro.moses2.support.event.media.MediaEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of MediaEvent onto table MEDIA_EVENT, keyed by a Long id stored in column _id.
 * Written in the style of AppEventDao; extra is stored as JSON text through MapConverter.
 */
public class MediaEventDao extends AbstractDao<MediaEvent, Long> {

    /**
     * createTable and dropTable write the table name out as a literal rather than reading this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MEDIA_EVENT";

    /**
     * Column metadata for greenDAO queries. The first argument is the ordinal that fixes the
     * column's place in statements and cursors, the third is the Java property name, the fourth
     * marks the primary key, and the last is the SQL column name.
     */
    public static class Properties {
        /**
         * The only key property. It maps to column _id, declared INTEGER PRIMARY KEY, so SQLite
         * fills in a new rowid whenever the bound value is NULL.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property appVersion = new Property(1, String.class, "appVersion", false, "APP_VERSION");
        public final static Property mosesVersion = new Property(2, String.class, "mosesVersion", false, "MOSES_VERSION");
        public final static Property userId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property platform = new Property(4, String.class, "platform", false, "PLATFORM");
        public final static Property platformVersion = new Property(5, String.class, "platformVersion", false, "PLATFORM_VERSION");
        public final static Property phoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property imei = new Property(7, String.class, "imei", false, "IMEI");
        public final static Property imsi = new Property(8, String.class, "imsi", false, "IMSI");
        public final static Property deviceId = new Property(9, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property netType = new Property(10, String.class, "netType", false, "NET_TYPE");
        public final static Property url = new Property(11, String.class, "url", false, "URL");
        public final static Property online = new Property(12, String.class, "online", false, "ONLINE");
        public final static Property type = new Property(13, String.class, "type", false, "TYPE");
        /**
         * Held and stored as text rather than as a number, so ordering by this column in SQL
         * compares strings: "900" sorts after "1000".
         */
        public final static Property timestamp = new Property(14, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property uuid = new Property(15, String.class, "uuid", false, "UUID");
        public final static Property brand = new Property(16, String.class, "brand", false, "BRAND");
        public final static Property channel = new Property(17, String.class, "channel", false, "CHANNEL");
        public final static Property resolution = new Property(18, String.class, "resolution", false, "RESOLUTION");
        public final static Property carrier = new Property(19, String.class, "carrier", false, "CARRIER");
        public final static Property model = new Property(20, String.class, "model", false, "MODEL");
        public final static Property language = new Property(21, String.class, "language", false, "LANGUAGE");
        /**
         * Declared as String because the column holds the JSON text that extraConverter produces,
         * not the object getExtra returns.
         */
        public final static Property extra = new Property(22, String.class, "extra", false, "EXTRA");
    }

    /**
     * One converter per DAO instance serves both directions: toJson when binding and fromJson when
     * reading.
     */
    private final MapConverter extraConverter = new MapConverter();

    public MediaEventDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes itself so that the DAO belongs to that session.
     */
    public MediaEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists the statement does nothing when MEDIA_EVENT already exists; without it, an
     * existing table makes execSQL fail. The NOT NULL columns are exactly the fields bindValues
     * binds without a null check: app version, moses version, platform, platform version, device
     * id, net type, timestamp, uuid and extra.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For true the prefix is "IF NOT EXISTS " with a trailing space, giving CREATE TABLE IF
        // NOT EXISTS "MEDIA_EVENT" (...; for false it is empty, giving CREATE TABLE "MEDIA_EVENT"
        // (....
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_VERSION\" TEXT NOT NULL ," + // 1: appVersion
                "\"MOSES_VERSION\" TEXT NOT NULL ," + // 2: mosesVersion
                "\"USER_ID\" TEXT," + // 3: userId
                "\"PLATFORM\" TEXT NOT NULL ," + // 4: platform
                "\"PLATFORM_VERSION\" TEXT NOT NULL ," + // 5: platformVersion
                "\"PHONE_NUMBER\" TEXT," + // 6: phoneNumber
                "\"IMEI\" TEXT," + // 7: imei
                "\"IMSI\" TEXT," + // 8: imsi
                "\"DEVICE_ID\" TEXT NOT NULL ," + // 9: deviceId
                "\"NET_TYPE\" TEXT NOT NULL ," + // 10: netType
                "\"URL\" TEXT," + // 11: url
                "\"ONLINE\" TEXT," + // 12: online
                "\"TYPE\" TEXT," + // 13: type
                "\"TIMESTAMP\" TEXT NOT NULL ," + // 14: timestamp
                "\"UUID\" TEXT NOT NULL ," + // 15: uuid
                "\"BRAND\" TEXT," + // 16: brand
                "\"CHANNEL\" TEXT," + // 17: channel
                "\"RESOLUTION\" TEXT," + // 18: resolution
                "\"CARRIER\" TEXT," + // 19: carrier
                "\"MODEL\" TEXT," + // 20: model
                "\"LANGUAGE\" TEXT," + // 21: language
                "\"EXTRA\" TEXT NOT NULL );"); // 22: extra
    }

    /**
     * ifExists adds IF EXISTS, so dropping an absent table is not an error. The table's rows are
     * lost either way.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_EVENT\"");
    }

    /**
     * Fills a prepared insert or update statement from the entity. Parameters are 1-based, so
     * property ordinal n lands at index n + 1: id at 1, extra at 23. clearBindings runs first
     * because a nullable field that is null is simply not bound. Without clearing, a reused
     * statement would keep the previous entity's value in that slot instead of writing NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaEvent entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A new event has a null id, which leaves parameter 1 as NULL so SQLite assigns the rowid;
        // updateKeyAfterInsert then copies that rowid back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These fields must not be null: they are bound without a check, Android's
        // SQLiteStatement.bindString throws IllegalArgumentException for null, and their columns
        // are NOT NULL as well.
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindString(5, entity.getPlatform());
        stmt.bindString(6, entity.getPlatformVersion());
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(8, imei);
        }
        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(9, imsi);
        }
        stmt.bindString(10, entity.getDeviceId());
        stmt.bindString(11, entity.getNetType());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
        String online = entity.getOnline();
        if (online != null) {
            stmt.bindString(13, online);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
        stmt.bindString(15, entity.getTimestamp());
        stmt.bindString(16, entity.getUuid());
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
        // extra is always bound, as the JSON text of getExtra(). The column is NOT NULL, so the
        // converter's output for the entity's value must not be null.
        stmt.bindString(23, extraConverter.toJson(entity.getExtra()));
    }

    /**
     * The same binding for a plain SQLiteStatement. The two overloads must stay identical
     * parameter for parameter; a change made in only one would write different rows depending on
     * which statement type the base class passes in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaEvent entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindString(5, entity.getPlatform());
        stmt.bindString(6, entity.getPlatformVersion());
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(8, imei);
        }
        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(9, imsi);
        }
        stmt.bindString(10, entity.getDeviceId());
        stmt.bindString(11, entity.getNetType());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
        String online = entity.getOnline();
        if (online != null) {
            stmt.bindString(13, online);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
        stmt.bindString(15, entity.getTimestamp());
        stmt.bindString(16, entity.getUuid());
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
        stmt.bindString(23, extraConverter.toJson(entity.getExtra()));
    }

    /**
     * offset is where this entity's columns start in the cursor. It is 0 for a plain query and
     * larger when these columns follow others in the same row. The key is at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new MediaEvent through its 23-argument constructor, passing columns in ordinal
     * order, so that constructor's parameter order must match Properties. Nullable columns are
     * checked with isNull first, and NOT NULL columns are read directly. Example: at offset 4,
     * appVersion comes from column 5 and extra from column 26.
     */
    @Override
    public MediaEvent readEntity(Cursor cursor, int offset) {
        return new MediaEvent( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // appVersion
                cursor.getString(offset + 2), // mosesVersion
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
                cursor.getString(offset + 4), // platform
                cursor.getString(offset + 5), // platformVersion
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imei
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imsi
                cursor.getString(offset + 9), // deviceId
                cursor.getString(offset + 10), // netType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // online
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // type
                cursor.getString(offset + 14), // timestamp
                cursor.getString(offset + 15), // uuid
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // brand
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // channel
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // resolution
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // carrier
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // model
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // language
                extraConverter.fromJson(cursor.getString(offset + 22)) // extra
        );
    }

    /**
     * Refreshes an existing object in place through its setters instead of building a new one. It
     * reads the same columns at the same offsets as the constructor form above, and the two must
     * change together.
     */
    @Override
    public void readEntity(Cursor cursor, MediaEvent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppVersion(cursor.getString(offset + 1));
        entity.setMosesVersion(cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatform(cursor.getString(offset + 4));
        entity.setPlatformVersion(cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImei(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImsi(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceId(cursor.getString(offset + 9));
        entity.setNetType(cursor.getString(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOnline(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTimestamp(cursor.getString(offset + 14));
        entity.setUuid(cursor.getString(offset + 15));
        entity.setBrand(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setResolution(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCarrier(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModel(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLanguage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The JSON text is turned back into the entity's extra value by the same converter that
        // wrote it.
        entity.setExtra(extraConverter.fromJson(cursor.getString(offset + 22)));
    }

    /**
     * After an insert, the rowid SQLite assigned is stored in the entity so later updates and
     * deletes address that row; it is also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MediaEvent entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key here.
     */
    @Override
    public Long getKey(MediaEvent entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this reads from the entity directly, so a null entity throws
     * NullPointerException. An entity that has not yet been inserted reports false.
     */
    @Override
    public boolean hasKey(MediaEvent entity) {
        return entity.getId() != null;
    }

    /**
     * true tells the base class it may write loaded values into an existing MediaEvent, which the
     * setter form of readEntity does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * Maps Server objects to the SQLite table SERVER through greenDAO's AbstractDao. Properties gives
 * each field an ordinal and a column. createTable declares the columns in that ordinal order. Each
 * bindValues writes a field at index ordinal + 1, and both readEntity forms read it at cursor
 * column offset + ordinal, so all four must stay in step when a column is added or moved. A null
 * id is left unbound so SQLite assigns one, and updateKeyAfterInsert copies the new row id back
 * into the entity.
 */
package com.quavavel.free.vpn.gratis.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SERVER".
*/
public class ServerDao extends AbstractDao<Server, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SERVER";

    /**
     * Properties of entity Server.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary key, stored in column "_id". As a Long, a null value means the row
         * has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HostName = new Property(1, String.class, "hostName", false, "HOST_NAME");
        public final static Property Ip = new Property(2, String.class, "ip", false, "IP");
        public final static Property Score = new Property(3, String.class, "score", false, "SCORE");
        public final static Property Ping = new Property(4, String.class, "ping", false, "PING");
        public final static Property Speed = new Property(5, String.class, "speed", false, "SPEED");
        public final static Property CountryLong = new Property(6, String.class, "countryLong", false, "COUNTRY_LONG");
        public final static Property CountryShort = new Property(7, String.class, "countryShort", false, "COUNTRY_SHORT");
        public final static Property NumVpnSessions = new Property(8, String.class, "numVpnSessions", false, "NUM_VPN_SESSIONS");
        public final static Property Uptime = new Property(9, String.class, "uptime", false, "UPTIME");
        public final static Property TotalUsers = new Property(10, String.class, "totalUsers", false, "TOTAL_USERS");
        public final static Property TotalTraffic = new Property(11, String.class, "totalTraffic", false, "TOTAL_TRAFFIC");
        public final static Property LogType = new Property(12, String.class, "logType", false, "LOG_TYPE");
        public final static Property Operator = new Property(13, String.class, "operator", false, "OPERATOR");
        public final static Property Message = new Property(14, String.class, "message", false, "MESSAGE");
        public final static Property ConfigData = new Property(15, String.class, "configData", false, "CONFIG_DATA");
        /**
         * Primitive int fields such as quality and type are declared INTEGER NOT NULL and are read
         * without a null check.
         */
        public final static Property Quality = new Property(16, int.class, "quality", false, "QUALITY");
        /**
         * LoaderActivity's CSV parser sets none of city, regionName, lat or lon.
         */
        public final static Property City = new Property(17, String.class, "city", false, "CITY");
        public final static Property Type = new Property(18, int.class, "type", false, "TYPE");
        public final static Property RegionName = new Property(19, String.class, "regionName", false, "REGION_NAME");
        public final static Property Lat = new Property(20, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(21, double.class, "lon", false, "LON");
    }


    public ServerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes a session in addition to the configuration; the other constructor takes the
     * configuration alone.
     */
    public ServerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) produces CREATE TABLE IF NOT EXISTS "SERVER" (...);
        // the trailing space keeps the words apart.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, and the bind indexes and cursor offsets rely on
        // that order. AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST_NAME\" TEXT," + // 1: hostName
                "\"IP\" TEXT," + // 2: ip
                "\"SCORE\" TEXT," + // 3: score
                "\"PING\" TEXT," + // 4: ping
                "\"SPEED\" TEXT," + // 5: speed
                "\"COUNTRY_LONG\" TEXT," + // 6: countryLong
                "\"COUNTRY_SHORT\" TEXT," + // 7: countryShort
                "\"NUM_VPN_SESSIONS\" TEXT," + // 8: numVpnSessions
                "\"UPTIME\" TEXT," + // 9: uptime
                "\"TOTAL_USERS\" TEXT," + // 10: totalUsers
                "\"TOTAL_TRAFFIC\" TEXT," + // 11: totalTraffic
                "\"LOG_TYPE\" TEXT," + // 12: logType
                "\"OPERATOR\" TEXT," + // 13: operator
                "\"MESSAGE\" TEXT," + // 14: message
                "\"CONFIG_DATA\" TEXT," + // 15: configData
                "\"QUALITY\" INTEGER NOT NULL ," + // 16: quality
                "\"CITY\" TEXT," + // 17: city
                "\"TYPE\" INTEGER NOT NULL ," + // 18: type
                "\"REGION_NAME\" TEXT," + // 19: regionName
                "\"LAT\" REAL NOT NULL ," + // 20: lat
                "\"LON\" REAL NOT NULL );"); // 21: lon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) builds DROP TABLE IF EXISTS "SERVER", and with false a
        // missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Server entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // An unset id stays unbound, so the insert writes NULL into the INTEGER PRIMARY KEY column
        // and SQLite assigns the next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hostName = entity.getHostName();
        if (hostName != null) {
            stmt.bindString(2, hostName);
        }
 
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(3, ip);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String ping = entity.getPing();
        if (ping != null) {
            stmt.bindString(5, ping);
        }
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(6, speed);
        }
 
        String countryLong = entity.getCountryLong();
        if (countryLong != null) {
            stmt.bindString(7, countryLong);
        }
 
        String countryShort = entity.getCountryShort();
        if (countryShort != null) {
            stmt.bindString(8, countryShort);
        }
 
        String numVpnSessions = entity.getNumVpnSessions();
        if (numVpnSessions != null) {
            stmt.bindString(9, numVpnSessions);
        }
 
        String uptime = entity.getUptime();
        if (uptime != null) {
            stmt.bindString(10, uptime);
        }
 
        String totalUsers = entity.getTotalUsers();
        if (totalUsers != null) {
            stmt.bindString(11, totalUsers);
        }
 
        String totalTraffic = entity.getTotalTraffic();
        if (totalTraffic != null) {
            stmt.bindString(12, totalTraffic);
        }
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(13, logType);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(14, operator);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(15, message);
        }
 
        String configData = entity.getConfigData();
        if (configData != null) {
            stmt.bindString(16, configData);
        }
        // Primitive fields have no null case, so they are always bound. Index 17 is quality's
        // ordinal 16 plus 1.
        stmt.bindLong(17, entity.getQuality());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }
        stmt.bindLong(19, entity.getType());
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(20, regionName);
        }
        // Lat and lon are always bound at 21 and 22, matching their REAL NOT NULL columns.
        stmt.bindDouble(21, entity.getLat());
        stmt.bindDouble(22, entity.getLon());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Server entity) {
        // Same binding as the DatabaseStatement form above, but for
        // android.database.sqlite.SQLiteStatement. The two must be changed together or inserts
        // will differ by path.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hostName = entity.getHostName();
        if (hostName != null) {
            stmt.bindString(2, hostName);
        }
 
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(3, ip);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String ping = entity.getPing();
        if (ping != null) {
            stmt.bindString(5, ping);
        }
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(6, speed);
        }
 
        String countryLong = entity.getCountryLong();
        if (countryLong != null) {
            stmt.bindString(7, countryLong);
        }
 
        String countryShort = entity.getCountryShort();
        if (countryShort != null) {
            stmt.bindString(8, countryShort);
        }
 
        String numVpnSessions = entity.getNumVpnSessions();
        if (numVpnSessions != null) {
            stmt.bindString(9, numVpnSessions);
        }
 
        String uptime = entity.getUptime();
        if (uptime != null) {
            stmt.bindString(10, uptime);
        }
 
        String totalUsers = entity.getTotalUsers();
        if (totalUsers != null) {
            stmt.bindString(11, totalUsers);
        }
 
        String totalTraffic = entity.getTotalTraffic();
        if (totalTraffic != null) {
            stmt.bindString(12, totalTraffic);
        }
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(13, logType);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(14, operator);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(15, message);
        }
 
        String configData = entity.getConfigData();
        if (configData != null) {
            stmt.bindString(16, configData);
        }
        stmt.bindLong(17, entity.getQuality());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }
        stmt.bindLong(19, entity.getType());
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(20, regionName);
        }
        stmt.bindDouble(21, entity.getLat());
        stmt.bindDouble(22, entity.getLon());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. NULL maps to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Server readEntity(Cursor cursor, int offset) {
        // The arguments follow Server's all-fields constructor order. The offset allows reading
        // from a cursor whose Server columns do not start at 0, such as a joined query.
        Server entity = new Server(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hostName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ip
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // score
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ping
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // speed
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // countryLong
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // countryShort
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // numVpnSessions
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uptime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // totalUsers
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // totalTraffic
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // logType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // operator
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // message
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // configData
            cursor.getInt(offset + 16), // quality
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // city
            cursor.getInt(offset + 18), // type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // regionName
            cursor.getDouble(offset + 20), // lat
            cursor.getDouble(offset + 21) // lon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Server entity, int offset) {
        // Fills an existing object instead of creating one, with the same column mapping and null
        // rules as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHostName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPing(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpeed(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountryLong(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountryShort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNumVpnSessions(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUptime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalUsers(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTotalTraffic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLogType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOperator(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMessage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setConfigData(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // getInt and getDouble would return 0 for NULL, but these columns are NOT NULL, so that
        // case does not arise from rows this table holds.
        entity.setQuality(cursor.getInt(offset + 16));
        entity.setCity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setType(cursor.getInt(offset + 18));
        entity.setRegionName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLat(cursor.getDouble(offset + 20));
        entity.setLon(cursor.getDouble(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Server entity, long rowId) {
        // After an insert, SQLite's new row id becomes the entity's id, so later update or delete
        // calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Server entity) {
        // Null input returns null instead of throwing, and an entity that has never been inserted
        // also returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Server entity) {
        // Unlike getKey, this requires a non-null entity and throws NullPointerException
        // otherwise.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that Server objects are mutable, which is why updateKeyAfterInsert
        // may write the id back into them.
        return true;
    }
    
}

/*
 * Checks ServerDao against the App session's real database. It covers every column surviving
 * insert, update and reload, delete removing rows, unset primitives reading back as zero, and the
 * table helpers obeying their if-exists flags. Each read goes through reload, so the comparisons
 * test what was actually stored.
 */
package com.quavavel.free.vpn.gratis.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavavel.free.vpn.gratis.App;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerDaoTest {

    private ServerDao dao;

    @Before
    public void setUp() {
        dao = ((App) RuntimeEnvironment.getApplication()).getDaoSession().getServerDao();
    }

    /**
     * Lists every field in constructor order. ints and doubles are boxed, so assertArrayEquals
     * compares them with equals, which is exact for doubles.
     */
    private static Object[] columns(Server s) {
        return new Object[]{s.getId(), s.getHostName(), s.getIp(), s.getScore(), s.getPing(), s.getSpeed(),
                s.getCountryLong(), s.getCountryShort(), s.getNumVpnSessions(), s.getUptime(), s.getTotalUsers(),
                s.getTotalTraffic(), s.getLogType(), s.getOperator(), s.getMessage(), s.getConfigData(),
                s.getQuality(), s.getCity(), s.getType(), s.getRegionName(), s.getLat(), s.getLon()};
    }

    /** Reads the row again from the database, not from the session's identity scope. */
    private Server reload(long id) {
        dao.detachAll();
        return dao.load(id);
    }

    @Test
    public void everyColumnRoundTripsAndRowsAreUpdatedAndDeleted() {
        Server server = new Server(null, "host", "198.51.100.7", "score", "ping", "speed", "Japan", "JP",
                "sessions", "uptime", "users", "traffic", "log", "operator", "message", "config", 2, "Tokyo", 1,
                "Kanto", 35.5, 139.25);
        // insert returns the new key and also sets it on the entity.
        long id = dao.insert(server);
        assertEquals(id, (long) server.getId());
        Server read = reload(id);
        // Compares, field by field, the new object built from the row with the original.
        assertArrayEquals(columns(server), columns(read));

        read.setCity("Osaka");
        read.setLat(-1.5);
        // update writes every column of the row that has read's id.
        dao.update(read);
        assertArrayEquals(columns(read), columns(reload(id)));

        dao.delete(read);
        // After delete, loading that id finds no row and returns null.
        assertNull(reload(id));

        dao.insert(new Server());
        dao.insert(new Server());
        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void unsetPrimitiveColumnsReadBackAsZero() {
        Server read = reload(dao.insert(new Server()));
        assertEquals(0, read.getQuality());
        assertEquals(0, read.getType());
        assertEquals(0.0, read.getLat(), 0.0);
        assertEquals(0.0, read.getLon(), 0.0);
        assertNull(read.getHostName());
    }

    @Test
    public void tablesAreCreatedAndDroppedOnlyWhenAskedIfTheyExist() {
        Database db = dao.getDatabase();
        dao.insert(new Server());
        // With ifNotExists true the call leaves the existing table alone, so the row survives and
        // the count stays 1.
        ServerDao.createTable(db, true);
        assertEquals(1, dao.count());

        // The first drop removes the table, and the second, with ifExists true, does not fail on
        // the missing table. createTable with false then succeeds because no table exists, and the
        // new table is empty.
        ServerDao.dropTable(db, false);
        ServerDao.dropTable(db, true);
        ServerDao.createTable(db, false);
        assertEquals(0, dao.count());
    }
}

/*
 * Runs LoaderActivity, the launcher, against a MockWebServer that answers with one queued
 * response, whose address is put in the url system property. The first test checks that a good
 * list replaces the stored rows and rates each kept server, and that once the counter reaches 100%
 * the loader starts HomeActivity. The other two check that an HTTP error shows the network error
 * text, and that destroying the loader early stops the counter. tearDown shuts the server and
 * clears both properties so they do not carry into the next test.
 */
package com.quavavel.free.vpn.gratis.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.quavavel.free.vpn.gratis.App;
import com.quavavel.free.vpn.gratis.R;
import com.quavavel.free.vpn.gratis.model.Server;
import com.quavavel.free.vpn.gratis.model.ServerDao;
import com.quavavel.free.vpn.gratis.util.ConnectionQuality;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LoaderActivityTest {

    /**
     * fast has speed 20000000, 5 sessions and ping 10, which is three points and HIGH. busy has
     * 100 sessions, which is two points and MEDIUM. short lacks the Config field and is expected
     * to be left out.
     */
    private static final String CSV = "*vpn_servers\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,"
            + "NumVpnSessions,Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,Config\n"
            + "fast,198.51.100.1,100,10,20000000,Japan,JP,5,1,2,3,log,op,msg,cfg\n"
            + "busy,198.51.100.2,90,10,20000000,Germany,DE,100,1,2,3,log,op,msg,cfg\n"
            + "short,198.51.100.3,80,10,20000000,Brazil,BR,5,1,2,3,log,op,msg\n*\n";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same session as the activity's, so rows written by the loader are visible
     * through this DAO.
     */
    private final ServerDao dao = ((App) app).getDaoSession().getServerDao();
    private final MockWebServer listServer = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        listServer.shutdown();
        System.clearProperty("url");
        System.clearProperty("interstitial_id");
    }

    /**
     * Only one response is queued, so the mock server answers just the first request. The assert
     * checks that the manifest's launch intent names LoaderActivity.
     */
    private ActivityController<LoaderActivity> launch(MockResponse list) {
        listServer.enqueue(list);
        System.setProperty("url", listServer.url("/api/data.txt").toString());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoaderActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoaderActivity.class, launcher).setup();
    }

    /** Lets the timer's and the download's messages run, each in turn, until done or 30 s. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The 30 s deadline is computed once; the assert fails the test instead of letting it
        // hang.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background threads time to post their messages before idle runs
            // them.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static String text(LoaderActivity loader, int id) {
        return ((TextView) loader.findViewById(id)).getText().toString();
    }

    @Test
    public void storesTheListCountsTo100AndOpensHomeAfterTheAd() throws Exception {
        // A blank row stored before the load; the count of 2 below shows the load removed it.
        dao.insert(new Server());
        System.setProperty("interstitial_id", "test-unit");
        LoaderActivity loader = launch(new MockResponse().setBody(CSV)).get();
        assertEquals("0%", text(loader, R.id.progress_text));
        FirebaseDatabase.getInstance().getReference("interstitial_id").setValue("next-unit");
        // The main thread falls behind: the ticks pass 100 before the first one is handled.
        Thread.sleep(13000);
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(loader).getNextStartedActivity()) != null);

        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // Although the ticks passed 100 before the first was handled, the text must read exactly
        // 100%.
        assertEquals("100%", text(loader, R.id.progress_text));
        // detachAll clears the identity scope, so loadAll builds fresh entities from the database
        // instead of returning cached ones.
        dao.detachAll();
        List<Server> servers = dao.loadAll();
        // Two rows, not three or four: the blank row is gone and the row without Config was not
        // stored.
        assertEquals(2, servers.size());
        Server fast = servers.get(0);
        assertEquals("fast", fast.getHostName());
        assertEquals("198.51.100.1", fast.getIp());
        assertEquals("JP", fast.getCountryShort());
        assertEquals("cfg", fast.getConfigData());
        assertEquals(0, fast.getType());
        assertEquals(ConnectionQuality.HIGH, fast.getQuality());
        assertEquals("busy", servers.get(1).getHostName());
        assertEquals(ConnectionQuality.MEDIUM, servers.get(1).getQuality());
    }

    @Test
    public void aFailedDownloadShowsTheNetworkError() throws Exception {
        // A 404 response makes the download fail.
        ActivityController<LoaderActivity> controller = launch(new MockResponse().setResponseCode(404));
        LoaderActivity loader = controller.get();
        idleUntil(() -> !text(loader, R.id.comments_text).isEmpty());
        assertEquals(loader.getString(R.string.network_error), text(loader, R.id.comments_text));
        // The loader is destroyed so its counter does not run on after the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingBeforeTheEndStopsTheCounter() throws Exception {
        ActivityController<LoaderActivity> controller = launch(new MockResponse().setBody(CSV));
        // Destroyed at once, before any tick has been handled.
        controller.pause().stop().destroy();
        Thread.sleep(6500);
        // Runs whatever was posted during the wait; the text must still read 0%, so no tick
        // reached the view after destroy.
        shadowOf(getMainLooper()).idle();
        assertEquals("0%", text(controller.get(), R.id.progress_text));
    }
}

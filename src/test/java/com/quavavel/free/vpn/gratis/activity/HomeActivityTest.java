/*
 * Fills the App's real database with three servers, opens HomeActivity in Robolectric and checks
 * that the rows appear in insert order with their country names. It also checks that the second
 * row's flag carries its code, and that clicking that row shows its server. The expected names
 * assume an English locale, since they come from Locale.getDisplayCountry.
 */
package com.quavavel.free.vpn.gratis.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavavel.free.vpn.gratis.App;
import com.quavavel.free.vpn.gratis.R;
import com.quavavel.free.vpn.gratis.model.Server;
import com.quavavel.free.vpn.gratis.model.ServerDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Server server(String countryShort, String ip) {
        Server server = new Server();
        server.setCountryShort(countryShort);
        server.setIp(ip);
        return server;
    }

    @Test
    public void listsTheStoredServersAndShowsTheClickedOne() {
        // This is the same session BaseActivity reads, so these rows are what the activity's
        // loadAll returns.
        ServerDao dao = ((App) app).getDaoSession().getServerDao();
        dao.insert(server("JP", "198.51.100.1"));
        dao.insert(server("DE", "198.51.100.2"));
        dao.insert(server("BR", "198.51.100.3"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class))
                .setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.server_list);
        String[] names = {"Japan", "Germany", "Brazil"};
        // All three rows fit on screen, so each is laid out as a child of the list.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.country_text)).getText());
        }
        View second = list.getChildAt(1);
        assertEquals("DE", second.findViewById(R.id.country_flag).getContentDescription());

        // performClick runs the click listener at once, so selected_text is already set by the
        // next line.
        second.findViewById(R.id.country_cont).performClick();
        // The expected text is built from the same format string, so the check does not depend on
        // its wording.
        assertEquals(home.getString(R.string.selected_server, "Germany", "198.51.100.2"),
                ((TextView) home.findViewById(R.id.selected_text)).getText().toString());
    }
}

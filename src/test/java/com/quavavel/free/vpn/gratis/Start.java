/*
 * Runs the whole app against a local list server. It reads the URL from remote config, serves a
 * CSV there, then opens the launcher activity and polls it every 10 ms until that activity starts
 * another one. It opens that next activity and prints its rows. progress and comments carry the
 * last seen texts between turns, so only changes are printed. The finally block stops the server
 * even when a screen or the loop throws.
 */
package com.quavavel.free.vpn.gratis;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.file.Paths;

import listserver.ListServer;

/**
 * Not a test: the README's start command. Starts the list server's replacement with stubs/sample.csv
 * (or the file given as -Dcsv=..., none with -Dcsv=none) at the remote config's url, then starts the
 * app as Android does, inside Robolectric: the manifest's launcher activity, then the activity that
 * it starts, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        URI url = URI.create(FirebaseRemoteConfig.getInstance().getString("url"));
        String csv = System.getProperty("csv", "stubs/sample.csv");
        // With -Dcsv=none no server is started here and server stays null, which the finally block
        // checks.
        HttpServer server = csv.equals("none") ? null : ListServer.start(url, Paths.get(csv));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity loader = open(launcher);
            String progress = "";
            String comments = "";
            Intent next = null;
            // There is no time limit: the loop ends only once the loader has started another
            // activity.
            while (next == null) {
                Thread.sleep(10);
                // Runs the main-thread messages posted since the last turn, such as download
                // progress handed back from the background thread.
                shadowOf(getMainLooper()).idle();
                String nowProgress = text(loader, R.id.progress_text);
                String nowComments = text(loader, R.id.comments_text);
                // && binds tighter than ||, so a line prints when the comment changes, or when the
                // progress changes to a value ending in 0%. For example, 37% is skipped and 40% is
                // printed.
                if (!nowComments.equals(comments) || !nowProgress.equals(progress) && nowProgress.endsWith("0%")) {
                    System.out.println("  " + nowProgress + "  " + nowComments);
                }
                progress = nowProgress;
                comments = nowComments;
                // Returns the intent the loader passed to startActivity, not a running activity,
                // which is why open builds it next.
                next = shadowOf(loader).getNextStartedActivity();
            }
            Activity home = open(next);
            shadowOf(getMainLooper()).idle();
            RecyclerView list = home.findViewById(R.id.server_list);
            // getChildCount counts only the rows the RecyclerView has laid out, so a list longer
            // than the screen prints only the visible rows.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("  [flag " + row.findViewById(R.id.country_flag).getContentDescription() + "] "
                        + text(row, R.id.country_text));
            }
        } finally {
            if (server != null) {
                server.stop(0);
            }
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println(intent.getComponent().getShortClassName() + ":");
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create and resume, and makes it
        // visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View screen, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

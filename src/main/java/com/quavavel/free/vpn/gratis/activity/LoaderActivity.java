/*
 * Shows a loading screen that reloads the local server table from a downloaded CSV file while a
 * timed percentage counter runs, then opens HomeActivity, first showing an interstitial ad if one
 * is ready. onCreate starts three independent flows. The first is a database listener that builds
 * and loads a new interstitial whenever the stored ad unit id changes. The second downloads the
 * file named by the remote-config key "url" into the cache directory, and on completion
 * parseCSVFile replaces every row in serverDao with the valid rows of that file. The third is the
 * counter, and it alone decides when the screen moves on: at 100 the handler calls toHome without
 * checking whether the download or parsing has finished.
 */
package com.quavavel.free.vpn.gratis.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quavavel.free.vpn.gratis.R;
import com.quavavel.free.vpn.gratis.model.Server;
import com.quavavel.free.vpn.gratis.util.ConnectionQuality;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class LoaderActivity extends BaseActivity {

    private final String BASE_URL = "https://api.vpnlist.example/api/data.txt";

    /**
     * Name of the file under getCacheDir() that the download writes and the parser reads. Both
     * sides use this same constant, so the two always refer to the same file.
     */
    private final String BASE_FILE_NAME = "vpn.csv";
    /**
     * The instance created in onCreate never gets a unit id and is never loaded. Until the
     * database delivers a value, toHome therefore starts HomeActivity directly. Each later value
     * replaces this field, and toHome uses whichever instance is current when it runs.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept as fields so that onDestroy can detach exactly the listener that onCreate attached to
     * this reference.
     */
    private DatabaseReference interRef;
    private ValueEventListener interListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader);
        mInterstitialAd = new InterstitialAd(this);
        // Points at the top-level "interstitial_id" node of the default Firebase Realtime
        // Database.
        interRef = FirebaseDatabase.getInstance().getReference("interstitial_id");
        // This listener stays attached until onDestroy, so every change to "interstitial_id" sets
        // the unit id on a new ad, as an ad takes its unit id once only, and starts a new load.
        interListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String id = dataSnapshot.getValue(String.class);
                mInterstitialAd = new InterstitialAd(LoaderActivity.this);
                mInterstitialAd.setAdUnitId(id);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // This listener reloads the ad after each close, so it stays ready for the next
                // show. toHome replaces it with a listener that opens HomeActivity instead, so
                // after that show the ad is not reloaded.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }

            // A failed or denied read leaves mInterstitialAd as it is, so toHome simply finds no
            // loaded ad.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // A value listener fires once with the current value and again on every change, so the
        // first ad load starts as soon as the database answers.
        interRef.addValueEventListener(interListener);
        // Both views are looked up before the download and the counter start, because their
        // callbacks write to them.
        progressText = findViewById(R.id.progress_text);
        commentsText = findViewById(R.id.comments_text);
        // The address is read from Firebase Remote Config at this moment, so it reflects whatever
        // config values are currently active. The file is saved under BASE_FILE_NAME in the cache
        // directory.
        downloadCSVFile(FirebaseRemoteConfig.getInstance().getString("url"), BASE_FILE_NAME);
        showProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops later database changes from touching the ad once the screen is
        // gone, and cancelling the timer keeps the counter from opening HomeActivity later.
        interRef.removeEventListener(interListener);
        timer.cancel();
    }

    private int percentDownload = 0;
    /**
     * Written only by the timer thread after showProgress; the UI reads the value carried in each
     * message, not this field.
     */
    private int count = 0;
    private TextView progressText;
    private TextView commentsText;
    /**
     * One java.util.Timer serves the whole activity. A cancelled Timer throws
     * IllegalStateException if scheduled again, so showProgress can run only once per activity
     * instance.
     */
    Timer timer = new Timer();

    private void showProgress(){

        progressText.setText(count + "%");
        // The counter is not tied to the download. It waits 6000 ms, then adds 1 every 60 ms, so
        // it reaches 100 about 6000 + 100 × 60 = 12000 ms after start. Ticks run on the timer
        // thread, so the text is updated through mHandler, each message carrying its own count.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // Message code 1 is the one that removeMessages(1) clears. arg1 carries the
                // incremented value, so the main thread never reads count while the timer thread
                // changes it.
                mHandler.obtainMessage(1, ++count, 0).sendToTarget();
            }
        }, 6000, 60);
    }

    /**
     * Created with no Looper during construction, which runs on the main thread, so handleMessage
     * runs there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            progressText.setText(msg.arg1 + "%");
            // Each value is sent once, so the exact match fires only once. For example, a tick of
            // 99 only updates the text, while 100 cancels the timer and leaves the screen.
            if(msg.arg1 == 100){
                // Cancelling first stops further ticks, and ticks already queued are dropped,
                // before leaving the screen.
                timer.cancel();
                removeMessages(1);
                toHome();
            }
        }
    };

    /**
     * Starts HomeActivity either right away or when the shown ad is closed. This activity is not
     * finished here.
     */
    private void toHome(){
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            // The listener is attached after show(), but it still receives the close. It replaces
            // the reload listener set in onDataChange.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(LoaderActivity.this, HomeActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent(LoaderActivity.this, HomeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds an OkHttp client with 60-second connect, read and write timeouts and installs it in
     * AndroidNetworking on every call, then downloads url into the cache directory as outputFile.
     * On failure, only commentsText changes; the counter keeps running and still leaves the screen
     * at 100.
     */
    private void downloadCSVFile(String url, String outputFile) {

        final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(getApplicationContext(),okHttpClient);

        AndroidNetworking.download(url, getCacheDir().getPath(), outputFile)
                .setTag("downloadCSV")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                        // When the server reports no length, totalBytes is 0 or negative, and the
                        // fixed 1800000 becomes the divisor so the division stays defined. For
                        // example, 900000 bytes gives 900000 × 100 / 1800000 = 50. A larger body
                        // can push the value above 100.
                        if (totalBytes <= 0) totalBytes = 1800000;
                        percentDownload = (int) ((bytesDownloaded * 100) / totalBytes);
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Uses the constant rather than outputFile. The one caller passes that
                        // same constant, so the parsed file is the one just written.
                        parseCSVFile(BASE_FILE_NAME);
                    }

                    @Override
                    public void onError(ANError anError) {
                        commentsText.setText(R.string.network_error);
                    }

                });
    }

    /**
     * Replaces every row of serverDao with the valid rows of the cached file. A row is kept only
     * if it splits into exactly 15 comma-separated fields. City, region name, latitude and
     * longitude are not set here.
     */
    private void parseCSVFile(String fileName) {

        BufferedReader bufferedReader = null;

        try {
            // FileNotFoundException is an IOException, so a missing file lands in the catch below
            // and leaves bufferedReader null.
            bufferedReader = new BufferedReader(new FileReader(getCacheDir().getPath().concat("/").concat(fileName)));
        } catch (IOException e) {
            e.printStackTrace();
            // This text is overwritten by the next counter tick, because the handler also writes
            // progressText.
            progressText.setText(getString(R.string.csv_file_error));
        }
        if (bufferedReader != null) {
            try {
                // The table is emptied before any line is read. A file with no valid rows
                // therefore leaves it empty, and an exception partway through keeps only the rows
                // inserted so far.
                serverDao.deleteAll();
                String line;
                int cont = 0;
                // The first two lines of the file are headers
                while ((line = bufferedReader.readLine()) != null) {
                    if(cont >= 2){
                        // String.split drops trailing empty strings. A row whose last field is
                        // empty yields 14 parts and is skipped, and so is any row whose text holds
                        // extra commas.
                        String[] data = line.split(",");
                        if(data.length == 15) {
                            Server server = new Server();
                            server.setHostName(data[0]);
                            server.setIp(data[1]);
                            server.setScore(data[2]);
                            server.setPing(data[3]);
                            server.setSpeed(data[4]);
                            server.setCountryLong(data[5]);
                            server.setCountryShort(data[6]);
                            server.setNumVpnSessions(data[7]);
                            server.setUptime(data[8]);
                            server.setTotalUsers(data[9]);
                            server.setTotalTraffic(data[10]);
                            server.setLogType(data[11]);
                            server.setOperator(data[12]);
                            server.setMessage(data[13]);
                            server.setConfigData(data[14]);
                            // Every row loaded from this file gets type 0.
                            server.setType(0);
                            // Arguments go in the order speed (field 4), sessions (field 7), ping
                            // (field 3), all as raw strings from the file.
                            server.setQuality(ConnectionQuality.getConnectionQuality(data[4], data[7], data[3]));
                            serverDao.insert(server);
                        }
                    }
                    cont++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                commentsText.setText(R.string.csv_file_error_parsing);
            } finally {
                try {
                    // bufferedReader is known to be non-null here, because this block runs only
                    // inside the null check.
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

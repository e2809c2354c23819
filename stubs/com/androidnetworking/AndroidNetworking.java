// Replacement of the download library's entry point (the library is not served); see README.
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

/** Entry point: keeps the OkHttpClient that downloads run on. */
public class AndroidNetworking {

    static OkHttpClient client;

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Starts building a download of url into the file dirPath/fileName. */
    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}

// Stand-in for the download library's listener (the library is not served); see README.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Told on the main thread how a download ended. */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}

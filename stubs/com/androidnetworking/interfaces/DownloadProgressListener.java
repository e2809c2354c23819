// Stand-in for the download library's progress listener (the library is not served); see README.
package com.androidnetworking.interfaces;

/** Told on the main thread how far a download is; totalBytes is -1 when the size is unknown. */
public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
